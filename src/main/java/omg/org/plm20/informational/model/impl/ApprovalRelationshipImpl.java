/*
 * Records one typed link from an approval to another Approval. The link carries a relation type
 * string and a TranslatableString description, and each value is stored under its own key through
 * the inherited _get and _set.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.Approval;
import omg.org.plm20.informational.model.ApprovalRelationship;
import omg.org.plm20.informational.model.TranslatableString;

public class ApprovalRelationshipImpl extends PLMObjectImpl implements ApprovalRelationship {

	public ApprovalRelationshipImpl(DataObject sdo) {
		super(sdo);
	}

	public String getRelationType() {
		return (String) _get("Relation_type");
	}

	public void setRelationType(String value) {
		_set("Relation_type", value);
	}

	public TranslatableString getDescription() {
		return (TranslatableString) _get("Description");
	}

	public void setDescription(TranslatableString value) {
		_set("Description", value);
	}

	/**
	 * The cast fails with ClassCastException if the value stored under the related key is not an
	 * Approval.
	 */
	public Approval getRelated() {
		return (Approval) _get("related");
	}

	public void setRelated(Approval value) {
		_set("related", value);
	}
}
