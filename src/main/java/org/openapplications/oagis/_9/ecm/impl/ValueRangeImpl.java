/*
 * A property value that describes a range by lower and upper BigDecimal limits plus a Unit, all
 * kept on the same DataObject. The setters store each limit as given, with no ordering check
 * between the two.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import java.math.BigDecimal;
import org.openapplications.oagis._9.ecm.Unit;
import org.openapplications.oagis._9.ecm.ValueRange;

public class ValueRangeImpl extends PropertyValueImpl implements ValueRange {

	public ValueRangeImpl(DataObject sdo) {
		super(sdo);
	}

	public BigDecimal getLowerLimit() {
		return (BigDecimal) _get("LowerLimit");
	}

	public void setLowerLimit(BigDecimal value) {
		_set("LowerLimit", value);
	}

	public BigDecimal getUpperLimit() {
		return (BigDecimal) _get("UpperLimit");
	}

	public void setUpperLimit(BigDecimal value) {
		_set("UpperLimit", value);
	}

	public Unit getUnit() {
		return (Unit) _get("Unit");
	}

	public void setUnit(Unit value) {
		_set("Unit", value);
	}
}
