/*
 * A PropertyValue holding a lower and an upper limit as doubles, plus the Unit they are measured
 * in.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.Unit;
import omg.org.plm20.informational.model.ValueRange;

public class ValueRangeImpl extends PropertyValueImpl implements ValueRange {

	public ValueRangeImpl(DataObject sdo) {
		super(sdo);
	}

	/**
	 * Reads through the DataObject's typed getDouble, so a primitive comes back directly instead
	 * of a cast object; the upper limit works the same way.
	 */
	public double getLowerLimit() {
		return _getSDO().getDouble("Lower_limit");
	}

	public void setLowerLimit(double value) {
		_set("Lower_limit", value);
	}

	public double getUpperLimit() {
		return _getSDO().getDouble("Upper_limit");
	}

	public void setUpperLimit(double value) {
		_set("Upper_limit", value);
	}

	public Unit getUnitComponent() {
		return (Unit) _get("unitComponent");
	}

	public void setUnitComponent(Unit value) {
		_set("unitComponent", value);
	}
}
