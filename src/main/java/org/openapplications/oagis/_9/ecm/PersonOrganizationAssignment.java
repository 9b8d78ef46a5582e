/*
 * Role String tied to a person-in-organization or an organization, read only.
 */
package org.openapplications.oagis._9.ecm;

public interface PersonOrganizationAssignment extends EcmObject {
	String getRole();

	void setRole(String value);

	PersInOrgOrOrg getPersonOrganization();
}
