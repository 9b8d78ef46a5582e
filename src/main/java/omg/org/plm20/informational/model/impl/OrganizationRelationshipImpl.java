/*
 * Wraps an SDO DataObject as a link between organizations, holding a relation type, a translatable
 * description and the related organization.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.Organization;
import omg.org.plm20.informational.model.OrganizationRelationship;
import omg.org.plm20.informational.model.TranslatableString;

public class OrganizationRelationshipImpl extends PLMObjectImpl implements OrganizationRelationship {

	public OrganizationRelationshipImpl(DataObject sdo) {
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
	 * The related organization can be set here, but this class gives no getter for it.
	 */
	public void setRelated(Organization value) {
		_set("related", value);
	}
}
