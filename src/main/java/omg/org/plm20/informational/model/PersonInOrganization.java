/*
 * One person's membership in an Organization, with id, role and location Address; its
 * relationships, assignments and date records come as untyped Lists, and it counts as a
 * PersonOrganizationSelect.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface PersonInOrganization extends PLMObject, PersonOrganizationSelect {
	String getId();

	void setId(String value);

	String getRole();

	void setRole(String value);

	List getPersonInOrganizationRelationship();

	List getPersonOrganizationAssignment();

	List getDateAndPersonOrganization();

	Organization getAssociatedOrganization();

	void setAssociatedOrganization(Organization value);

	Address getLocation();

	void setLocation(Address value);
}
