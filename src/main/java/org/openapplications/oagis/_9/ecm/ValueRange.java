/*
 * PropertyValue bounded by BigDecimal lower and upper limits in one Unit.
 */
package org.openapplications.oagis._9.ecm;

import java.math.BigDecimal;

public interface ValueRange extends PropertyValue {
	BigDecimal getLowerLimit();

	void setLowerLimit(BigDecimal value);

	BigDecimal getUpperLimit();

	void setUpperLimit(BigDecimal value);

	Unit getUnit();

	void setUnit(Unit value);
}
