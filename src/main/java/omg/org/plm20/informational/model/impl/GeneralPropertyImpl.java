/*
 * Extends PropertyImpl with one free-form Property_type string.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.GeneralProperty;

public class GeneralPropertyImpl extends PropertyImpl implements GeneralProperty {

	public GeneralPropertyImpl(DataObject sdo) {
		super(sdo);
	}

	public String getPropertyType() {
		return (String) _get("Property_type");
	}

	public void setPropertyType(String value) {
		_set("Property_type", value);
	}
}
