/*
 * Wraps an SDO DataObject as a simple property association: a value type string and the specified
 * PropertyValue, both readable and writable.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.PropertyValue;
import omg.org.plm20.informational.model.SimplePropertyAssociation;

public class SimplePropertyAssociationImpl extends PLMObjectImpl implements SimplePropertyAssociation {

	public SimplePropertyAssociationImpl(DataObject sdo) {
		super(sdo);
	}

	public String getValueType() {
		return (String) _get("Value_type");
	}

	public void setValueType(String value) {
		_set("Value_type", value);
	}

	public PropertyValue getSpecifiedValue() {
		// Any stored object that does not implement PropertyValue makes this cast throw
		// ClassCastException.
		return (PropertyValue) _get("specifiedValue");
	}

	public void setSpecifiedValue(PropertyValue value) {
		_set("specifiedValue", value);
	}
}
