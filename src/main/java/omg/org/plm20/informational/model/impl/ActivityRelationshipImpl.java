/*
 * Implements ActivityRelationship by mapping relation type, description and related activity to
 * the keys 'Relation_type', 'Description' and 'related' through the inherited _get and _set.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.Activity;
import omg.org.plm20.informational.model.ActivityRelationship;
import omg.org.plm20.informational.model.TranslatableString;

public class ActivityRelationshipImpl extends PLMObjectImpl implements ActivityRelationship {

	public ActivityRelationshipImpl(DataObject sdo) {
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
	 * The cast to Activity fails with ClassCastException if another kind of object is stored under
	 * 'related'.
	 */
	public Activity getRelated() {
		return (Activity) _get("related");
	}

	public void setRelated(Activity value) {
		_set("related", value);
	}
}
