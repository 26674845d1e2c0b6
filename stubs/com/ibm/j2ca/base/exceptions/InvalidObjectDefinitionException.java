// Stand-in for the adapter foundation's exception for an invalid business object definition.
package com.ibm.j2ca.base.exceptions;

public class InvalidObjectDefinitionException extends Exception {
}
