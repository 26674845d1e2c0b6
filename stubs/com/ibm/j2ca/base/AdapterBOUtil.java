// Stand-in for the adapter foundation's AdapterBOUtil; hands on to SDO.
package com.ibm.j2ca.base;

import com.ibm.j2ca.base.exceptions.BusinessObjectDefinitionNotFoundException;
import com.ibm.j2ca.base.exceptions.InvalidObjectDefinitionException;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

public class AdapterBOUtil {
    public static DataObject createBusinessObject(String namespace, String name)
            throws BusinessObjectDefinitionNotFoundException, InvalidObjectDefinitionException {
        Type type = TypeHelper.INSTANCE.getType(namespace, name);
        if (type == null) {
            throw new BusinessObjectDefinitionNotFoundException("No business object " + name + " in " + namespace);
        }
        return DataFactory.INSTANCE.create(type);
    }
}
