// Stand-in for the flat-file outbound adapter behind FlatFileOutboundInterfacePartner.
package host;

import com.ibm.websphere.sca.Service;

import commonj.sdo.DataObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class FlatFileAdapter implements Service {
    public Object invoke(String operationName, Object input) {
        DataObject flatFile = ((DataObject) input).getDataObject("FlatFile");
        byte[] bytes = flatFile.getDataObject("content").getBytes("AsBinary");
        if (bytes == null) {
            return null;
        }
        Path path = Paths.get(flatFile.getString("directoryPath"), flatFile.getString("fileName"));
        try {
            if (operationName.equals("createFlatFile")) {
                Files.createDirectories(path.getParent());
                Files.write(path, bytes, StandardOpenOption.CREATE_NEW);
            } else if (operationName.equals("appendFlatFile")) {
                Files.write(path, bytes, StandardOpenOption.APPEND);
            } else {
                throw new UnsupportedOperationException(operationName);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return null;
    }
}
