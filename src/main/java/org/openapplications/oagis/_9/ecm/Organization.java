/*
 * Identified, named, typed organization with one Address and a list of relationships; it fits
 * slots that take a person-in-organization or an organization.
 */
package org.openapplications.oagis._9.ecm;

import java.util.List;

public interface Organization extends EcmObject, EcmRootObject, PersInOrgOrOrg {
	String getId();

	void setId(String value);

	String getName();

	void setName(String value);

	String getOrganizationType();

	void setOrganizationType(String value);

	Address getAddress();

	void setAddress(Address value);

	List getOrganizationRelationship();
}
