/*
 * A property value whose content is a single string, stored under the ValueComponent property
 * through the inherited _get and _set.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.StringValue;

public class StringValueImpl extends PropertyValueImpl implements StringValue {

	public StringValueImpl(DataObject sdo) {
		super(sdo);
	}

	public String getValueComponent() {
		return (String) _get("ValueComponent");
	}

	public void setValueComponent(String value) {
		_set("ValueComponent", value);
	}
}
