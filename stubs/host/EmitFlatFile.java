// Stand-in for the SCA runtime: deploys the component and calls it once.
package host;

import com.ibm.j2ca.base.AdapterBOUtil;
import com.ibm.websphere.sca.ServiceManager;

import commonj.sdo.DataObject;
import commonj.sdo.helper.XSDHelper;

import sca.component.java.impl.Component1Impl;

public class EmitFlatFile {
    public static void main(String[] args) throws Exception {
        deploy();
        new Component1Impl().emitFlatFile(request(args[0], args[1].getBytes()));
    }

    public static void deploy() {
        for (String schema : new String[] {"/FlatFileBG.xsd", "/UnstructuredContent.xsd"}) {
            XSDHelper.INSTANCE.define(EmitFlatFile.class.getResourceAsStream(schema), schema);
        }
        ServiceManager.INSTANCE.wire("FlatFileOutboundInterfacePartner", new FlatFileAdapter());
    }

    public static DataObject request(String fileName, byte[] bytes) throws Exception {
        DataObject request = AdapterBOUtil.createBusinessObject(
                "http://www.ibm.com/xmlns/prod/websphere/j2ca/flatfile/flatfilebg", "FlatFileBG");
        DataObject flatFile = request.createDataObject("FlatFile");
        flatFile.set("fileName", fileName);
        DataObject content = AdapterBOUtil.createBusinessObject(
                "http://www.ibm.com/xmlns/prod/websphere/j2ca/base/unstructuredcontent", "UnstructuredContent");
        content.setBytes("AsBinary", bytes);
        flatFile.setDataObject("content", content);
        return request;
    }
}
