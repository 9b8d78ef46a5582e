/*
 * Wraps an SDO DataObject for a link from one status to another, with a description, a relation
 * type string and the related Status. Each getter and setter pair uses the same property name, so
 * a rename must change both together.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.Status;
import org.openapplications.oagis._9.ecm.StatusRelationship;

public class StatusRelationshipImpl extends EcmObjectImpl implements StatusRelationship {

	public StatusRelationshipImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public void setDescription(String value) {
		_set("Description", value);
	}

	public String getRelationType() {
		return (String) _get("RelationType");
	}

	public void setRelationType(String value) {
		_set("RelationType", value);
	}

	public Status getRelatedStatus() {
		return (Status) _get("RelatedStatus");
	}

	public void setRelatedStatus(Status value) {
		_set("RelatedStatus", value);
	}
}
