/*
 * Wraps an SDO DataObject for a cost entry: each getter casts what the inherited _get returns for
 * a fixed property name, and each matching setter writes under the identical name.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.CostProperty;
import org.openapplications.oagis._9.ecm.PropertyValueRepresentation;

public class CostPropertyImpl extends EcmObjectImpl implements CostProperty {

	public CostPropertyImpl(DataObject sdo) {
		super(sdo);
	}

	public String getCostType() {
		return (String) _get("CostType");
	}

	public void setCostType(String value) {
		_set("CostType", value);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public void setDescription(String value) {
		_set("Description", value);
	}

	public List getAttachments() {
		return (List) _get("Attachments");
	}

	/**
	 * The value is a PropertyValueRepresentation wrapper; if the stored object is of another type,
	 * the cast throws ClassCastException.
	 */
	public PropertyValueRepresentation getCostValue() {
		return (PropertyValueRepresentation) _get("CostValue");
	}

	public void setCostValue(PropertyValueRepresentation value) {
		_set("CostValue", value);
	}
}
