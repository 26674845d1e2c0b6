/*
 * Receives a flat-file business object and writes its binary content through the
 * FlatFileOutboundInterfacePartner service into a fixed output directory. emitFlatFile unpacks and
 * logs the input, then passes the file name and bytes to outBoundCall. outBoundCall builds a new
 * FlatFileBG graph, rejects names that resolve outside the directory, and invokes createFlatFile
 * for a missing file or appendFlatFile for an existing one. Both the existence check and the call
 * run under this instance's lock.
 */
package sca.component.java.impl;

import com.ibm.j2ca.base.AdapterBOUtil;
import com.ibm.j2ca.base.exceptions.BusinessObjectDefinitionNotFoundException;
import com.ibm.j2ca.base.exceptions.InvalidObjectDefinitionException;
import com.ibm.websphere.sca.Service;
import com.ibm.websphere.sca.ServiceManager;

import commonj.sdo.DataObject;

import java.io.File;
import java.io.IOException;

public class Component1Impl  {
	

  
  
  
  
  	/**
  	 * Looks up the service registered as "self" and returns it uncast, as an Object.
  	 */
  	private Object getMyService() {
  		return ServiceManager.INSTANCE.locateService("self");
  	}
  

    public Service locateService_FlatFileOutboundInterfacePartner() {
        return (Service) ServiceManager.INSTANCE.locateService("FlatFileOutboundInterfacePartner");
    }

    
    
    
    private void outBoundCall(byte[] inputBytes, String fileName)
	throws BusinessObjectDefinitionNotFoundException,
	InvalidObjectDefinitionException {

	String BGNameSpace = "http://www.ibm.com/xmlns/prod/websphere/j2ca/flatfile/flatfilebg";
	
	//Create Request Business Object
	String directoryPath = "C:\\flatfile\\outputdir";

	DataObject dataGraphObj = AdapterBOUtil.createBusinessObject(BGNameSpace, "FlatFileBG");
	// The new FlatFileBG is what gets sent, with the FlatFile child created on it.
	dataGraphObj.createDataObject("FlatFile");
	DataObject flatFile = dataGraphObj.getDataObject("FlatFile");
    // create the Unstructured Content object
	
			
	DataObject unstructuredContent = AdapterBOUtil.createBusinessObject(
				"http://www.ibm.com/xmlns/prod/websphere/j2ca/base/unstructuredcontent",
				"UnstructuredContent");
	
	// The bytes ride in the AsBinary property, so the adapter receives them as raw content rather
	// than as parsed fields.
	unstructuredContent.setBytes("AsBinary", inputBytes);
	flatFile.setDataObject("content",unstructuredContent);
	flatFile.set("fileName",fileName);
	flatFile.set("directoryPath",directoryPath);

    	// The target is the hard-coded directory joined with the caller's name. The directory path
    	// set on the business object above is this same value.
    	File fileobj = new File (directoryPath+File.separator+fileName);
	if (!isInsideDirectory(new File(directoryPath), fileobj)) {
		throw new IllegalArgumentException("File name is outside the output directory: " + fileName);
	}
	System.out.println(" Does file exist?  = " + fileobj.exists());
	// Holding the lock means two calls on this instance cannot both see a missing file and both
	// invoke createFlatFile. The existence check is therefore repeated inside the lock.
	synchronized (this) {

		Service jService = (Service)ServiceManager.INSTANCE.locateService("FlatFileOutboundInterfacePartner");
		try {
	  	if (!fileobj.exists()) {
			jService.invoke("createFlatFile",dataGraphObj);
  
        		} 
        	else {
			jService.invoke("appendFlatFile",dataGraphObj);

    			}
    		} 
		catch (Exception e) {
			e.printStackTrace();
			// The exception is printed and rethrown, so callers still see the failure.
			throw e;
    			}
		}
	}
    
    
 	
	
 public void emitFlatFile(DataObject emitFlatFileInput)
         throws BusinessObjectDefinitionNotFoundException,
         InvalidObjectDefinitionException {
    
    String fName = "C:\\FlatFile\\outputdir\\assemble.out"; 

 // Getting the elements

   	DataObject flatFile = emitFlatFileInput.getDataObject("FlatFile");
	
	// The directory and chunk file name are only logged. The write uses outBoundCall's fixed
	// directory.
	String directoryPath = flatFile.getString("directoryPath");
	System.out.println("1111 Directory Path = "+directoryPath) ;
        String fileName = flatFile.getString("fileName");
	System.out.println("2222 File Name = "+fileName) ;
	String chunkFileName = flatFile.getString("chunkFileName");
	System.out.println("3333 Chunk File Name = "+chunkFileName) ;
        DataObject unstructuredContent = flatFile.getDataObject("content");
	byte[] inputBytes = unstructuredContent.getBytes("AsBinary");
	System.out.println("4444 Unstructured Content = "+inputBytes) ;

	if (null!= inputBytes){
        	// Decodes with the platform default charset, for logging only.
        	String str = new String(inputBytes);
        	System.out.println("Inputbytes are = "+str) ;
		}
	  outBoundCall(inputBytes,fileName ) ;
         }


    /**
     * Canonical paths resolve ".." and links before comparing. A separator is appended to the base
     * so that a sibling such as outputdir2 does not pass the prefix test. For example, "..\x"
     * under C:\flatfile\outputdir resolves to C:\flatfile\x and returns false. An IOException also
     * returns false, so the name is rejected.
     */
    private static boolean isInsideDirectory(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The retrieve, list and exists response callbacks ignore their ticket, value and exception.
     */
    public void onRetrieveFlatFileResponse(com.ibm.websphere.sca.Ticket __ticket,DataObject value,Exception e) {


    }

    public void onListFlatFileResponse(com.ibm.websphere.sca.Ticket __ticket,DataObject value,Exception e) {


    }

    public void onExistsFlatFileResponse(com.ibm.websphere.sca.Ticket __ticket,DataObject value,Exception e) {


    }



  


}
