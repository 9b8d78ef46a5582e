/*
 * Wraps a mass property: a description, attachments, and a mass value kept as a
 * PropertyValueRepresentation. It has the same shape as CostPropertyImpl without the type string.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.MassProperty;
import org.openapplications.oagis._9.ecm.PropertyValueRepresentation;

public class MassPropertyImpl extends EcmObjectImpl implements MassProperty {

	public MassPropertyImpl(DataObject sdo) {
		super(sdo);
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
	 * The value is cast from _get, so a stored object of any other type raises ClassCastException
	 * here.
	 */
	public PropertyValueRepresentation getMassValue() {
		return (PropertyValueRepresentation) _get("MassValue");
	}

	public void setMassValue(PropertyValueRepresentation value) {
		_set("MassValue", value);
	}
}
