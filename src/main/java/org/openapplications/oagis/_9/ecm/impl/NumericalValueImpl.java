/*
 * Numeric property value: adds a BigDecimal value and a Unit to the value name inherited from
 * PropertyValueImpl, all stored by property name.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import java.math.BigDecimal;
import org.openapplications.oagis._9.ecm.NumericalValue;
import org.openapplications.oagis._9.ecm.Unit;

public class NumericalValueImpl extends PropertyValueImpl implements NumericalValue {

	public NumericalValueImpl(DataObject sdo) {
		super(sdo);
	}

	/**
	 * BigDecimal keeps decimal digits exactly, so 0.1 stays 0.1 rather than becoming a binary
	 * approximation.
	 */
	public BigDecimal getValueComponent() {
		return (BigDecimal) _get("ValueComponent");
	}

	public void setValueComponent(BigDecimal value) {
		_set("ValueComponent", value);
	}

	public void setUnit(Unit value) {
		_set("Unit", value);
	}
}
