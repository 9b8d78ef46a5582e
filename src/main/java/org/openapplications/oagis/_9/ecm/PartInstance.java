/*
 * Occurrence of a part with a BigDecimal quantity and a specification String, plus mass
 * information and a list of what uses it.
 */
package org.openapplications.oagis._9.ecm;

import java.math.BigDecimal;
import java.util.List;

public interface PartInstance extends Object, EventContextSelect, ObjectSelect, PropertySelect {
	BigDecimal getQuantity();

	void setQuantity(BigDecimal value);

	String getSpecification();

	void setSpecification(String value);

	List getMassInformation();

	List getUsedBy();
}
