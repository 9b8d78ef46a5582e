/*
 * Stores a duration as a Time string plus a Time_unit string, with no arithmetic or conversion.
 * Only the unit has a setter.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.Duration;

public class DurationImpl extends PLMObjectImpl implements Duration {

	public DurationImpl(DataObject sdo) {
		super(sdo);
	}

	public String getTime() {
		return (String) _get("Time");
	}

	public String getTimeUnit() {
		return (String) _get("Time_unit");
	}

	public void setTimeUnit(String value) {
		_set("Time_unit", value);
	}
}
