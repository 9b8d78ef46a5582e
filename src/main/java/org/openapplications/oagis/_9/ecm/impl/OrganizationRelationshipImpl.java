/*
 * Wraps one link from an organization to a related Organization, carrying a description and a
 * relation type string.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.Organization;
import org.openapplications.oagis._9.ecm.OrganizationRelationship;

public class OrganizationRelationshipImpl extends EcmObjectImpl implements OrganizationRelationship {

	public OrganizationRelationshipImpl(DataObject sdo) {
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

	/**
	 * Returns the Organization wrapper on the other end of the link. The getter and setter use the
	 * same RelatedOrganization name, so both must change together if the name is renamed.
	 */
	public Organization getRelatedOrganization() {
		return (Organization) _get("RelatedOrganization");
	}

	public void setRelatedOrganization(Organization value) {
		_set("RelatedOrganization", value);
	}
}
