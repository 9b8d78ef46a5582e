/*
 * PropertyValue subtype whose value is a TranslatableString object stored under
 * Value_specification, rather than a plain String.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.StringValue;
import omg.org.plm20.informational.model.TranslatableString;

public class StringValueImpl extends PropertyValueImpl implements StringValue {

	public StringValueImpl(DataObject sdo) {
		super(sdo);
	}

	/**
	 * Throws ClassCastException if the stored value is not a TranslatableString.
	 */
	public TranslatableString getValueSpecification() {
		return (TranslatableString) _get("Value_specification");
	}

	public void setValueSpecification(TranslatableString value) {
		_set("Value_specification", value);
	}
}
