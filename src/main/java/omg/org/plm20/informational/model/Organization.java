/*
 * An organization with id, name, type and postal Address; its relationships, person assignments
 * and date-and-person records come as untyped Lists, and PersonInOrganization points to it.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface Organization extends PLMObject, PersonOrganizationSelect {
	String getId();

	void setId(String value);

	String getOrganizationName();

	void setOrganizationName(String value);

	String getOrganizationType();

	void setOrganizationType(String value);

	List getOrganizationRelationship();

	List getPersonOrganizationAssignment();

	List getDateAndPersonOrganization();

	Address getPostalAddress();

	void setPostalAddress(Address value);
}
