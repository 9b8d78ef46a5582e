/*
 * Wraps a typed link from one object to another: a relation type string and the related object,
 * given as an ObjectSelect.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.ObjectRelationship;
import org.openapplications.oagis._9.ecm.ObjectSelect;

public class ObjectRelationshipImpl extends EcmObjectImpl implements ObjectRelationship {

	public ObjectRelationshipImpl(DataObject sdo) {
		super(sdo);
	}

	/**
	 * RelationType is free text here; no check in this class limits its values.
	 */
	public String getRelationType() {
		return (String) _get("RelationType");
	}

	public void setRelationType(String value) {
		_set("RelationType", value);
	}

	public void setRelatedObject(ObjectSelect value) {
		_set("RelatedObject", value);
	}
}
