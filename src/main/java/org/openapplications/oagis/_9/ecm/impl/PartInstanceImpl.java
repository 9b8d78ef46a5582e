/*
 * Part instance wrapper that adds a BigDecimal quantity, a specification string, and lists for
 * mass information and UsedBy to the ObjectImpl accessors.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import java.math.BigDecimal;
import java.util.List;
import org.openapplications.oagis._9.ecm.PartInstance;

public class PartInstanceImpl extends ObjectImpl implements PartInstance {

	public PartInstanceImpl(DataObject sdo) {
		super(sdo);
	}

	/**
	 * A BigDecimal quantity holds fractional amounts such as 1.5 exactly; a value stored as
	 * another numeric type fails the cast here.
	 */
	public BigDecimal getQuantity() {
		return (BigDecimal) _get("Quantity");
	}

	public void setQuantity(BigDecimal value) {
		_set("Quantity", value);
	}

	public String getSpecification() {
		return (String) _get("Specification");
	}

	public void setSpecification(String value) {
		_set("Specification", value);
	}

	public List getMassInformation() {
		return (List) _get("MassInformation");
	}

	public List getUsedBy() {
		return (List) _get("UsedBy");
	}
}
