/*
 * Abstract base for property value wrappers such as NumericalValueImpl, holding a value name and a
 * getter-only list of representations of the value.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.PropertyValue;

public abstract class PropertyValueImpl extends PLMObjectImpl implements PropertyValue {

	protected PropertyValueImpl(DataObject sdo) {
		super(sdo);
	}

	public String getValueName() {
		return (String) _get("Value_name");
	}

	public void setValueName(String value) {
		_set("Value_name", value);
	}

	public List getPropertyValueRepresentation() {
		return (List) _get("Property_value_representation");
	}
}
