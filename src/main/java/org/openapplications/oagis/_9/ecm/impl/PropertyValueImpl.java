/*
 * Abstract base for property values such as NumericalValueImpl, contributing a ValueName string
 * stored and read by property name.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.PropertyValue;

public abstract class PropertyValueImpl extends EcmObjectImpl implements PropertyValue {

	protected PropertyValueImpl(DataObject sdo) {
		super(sdo);
	}

	public String getValueName() {
		return (String) _get("ValueName");
	}

	public void setValueName(String value) {
		_set("ValueName", value);
	}
}
