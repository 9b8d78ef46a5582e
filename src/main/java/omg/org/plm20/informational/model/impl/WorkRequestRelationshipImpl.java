/*
 * Write-only view of a link from one work request to another: it records the relation type, a
 * TranslatableString description and the related WorkRequest, and offers no getters.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.TranslatableString;
import omg.org.plm20.informational.model.WorkRequest;
import omg.org.plm20.informational.model.WorkRequestRelationship;

public class WorkRequestRelationshipImpl extends PLMObjectImpl implements WorkRequestRelationship {

	public WorkRequestRelationshipImpl(DataObject sdo) {
		super(sdo);
	}

	public void setRelationType(String value) {
		_set("Relation_type", value);
	}

	public void setDescription(TranslatableString value) {
		_set("Description", value);
	}

	public void setRelated(WorkRequest value) {
		_set("related", value);
	}
}
