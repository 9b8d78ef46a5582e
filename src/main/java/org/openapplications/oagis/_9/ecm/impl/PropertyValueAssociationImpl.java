/*
 * Abstract base linking a describing PropertyValueRepresentation to the element it describes,
 * given as a PropertySelect. The describing value can be read and set, but the described element
 * can only be read.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.PropertySelect;
import org.openapplications.oagis._9.ecm.PropertyValueAssociation;
import org.openapplications.oagis._9.ecm.PropertyValueRepresentation;

public abstract class PropertyValueAssociationImpl extends EcmObjectImpl implements PropertyValueAssociation {

	protected PropertyValueAssociationImpl(DataObject sdo) {
		super(sdo);
	}

	public PropertyValueRepresentation getDescribingPropertyValue() {
		return (PropertyValueRepresentation) _get("DescribingPropertyValue");
	}

	public void setDescribingPropertyValue(PropertyValueRepresentation value) {
		_set("DescribingPropertyValue", value);
	}

	/**
	 * Read-only at this level; a cast failure here means the stored object is not a
	 * PropertySelect.
	 */
	public PropertySelect getDescribedElement() {
		return (PropertySelect) _get("DescribedElement");
	}
}
