// Stand-in for the adapter foundation's exception for an undefined business object type.
package com.ibm.j2ca.base.exceptions;

public class BusinessObjectDefinitionNotFoundException extends Exception {
    public BusinessObjectDefinitionNotFoundException(String message) {
        super(message);
    }
}
