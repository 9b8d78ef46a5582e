/*
 * Wraps an SDO DataObject as a numerical value made of a double and a read-only unit reference.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.NumericalValue;
import omg.org.plm20.informational.model.Unit;

public class NumericalValueImpl extends PropertyValueImpl implements NumericalValue {

	public NumericalValueImpl(DataObject sdo) {
		super(sdo);
	}

	public double getValueComponent() {
		// Reads through the SDO getDouble call rather than _get, so no cast is needed.
		return _getSDO().getDouble("Value_component");
	}

	public void setValueComponent(double value) {
		_set("Value_component", value);
	}

	public Unit getUnitComponent() {
		return (Unit) _get("unitComponent");
	}
}
