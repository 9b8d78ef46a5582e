/*
 * Described, typed link to one related Organization; the relation type is a String, not an
 * enumeration.
 */
package org.openapplications.oagis._9.ecm;

public interface OrganizationRelationship extends EcmObject {
	String getDescription();

	void setDescription(String value);

	String getRelationType();

	void setRelationType(String value);

	Organization getRelatedOrganization();

	void setRelatedOrganization(Organization value);
}
