/*
 * Identified role of a person within an organization, with a location Address and person
 * relationships; person and organization can be set but not read.
 */
package org.openapplications.oagis._9.ecm;

import java.util.List;

public interface PersonInOrganization extends EcmObject, EcmRootObject, PersInOrgOrOrg {
	String getId();

	void setId(String value);

	String getRole();

	void setRole(String value);

	Address getLocation();

	void setLocation(Address value);

	List getPersonRelationship();

	void setOrganization(Organization value);

	void setPerson(Person value);
}
