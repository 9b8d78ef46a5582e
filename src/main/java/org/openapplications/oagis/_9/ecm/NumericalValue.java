/*
 * PropertyValue holding a BigDecimal and a write-only Unit reference.
 */
package org.openapplications.oagis._9.ecm;

import java.math.BigDecimal;

public interface NumericalValue extends PropertyValue {
	BigDecimal getValueComponent();

	void setValueComponent(BigDecimal value);

	void setUnit(Unit value);
}
