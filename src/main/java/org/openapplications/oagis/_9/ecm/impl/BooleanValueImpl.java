/*
 * BooleanValue over an SDO DataObject.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.BooleanValue;

public class BooleanValueImpl extends PropertyValueImpl implements BooleanValue {

	public BooleanValueImpl(DataObject sdo) {
		super(sdo);
	}

	/**
	 * Uses the DataObject's typed getBoolean, so a primitive boolean comes back instead of a cast
	 * object.
	 */
	public boolean getValueComponent() {
		return _getSDO().getBoolean("ValueComponent");
	}

	public void setValueComponent(boolean value) {
		_set("ValueComponent", value);
	}
}
