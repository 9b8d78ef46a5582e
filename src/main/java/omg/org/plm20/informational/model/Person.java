/*
 * A person with a name, an untyped List of organization memberships, and a preferred business
 * Address.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface Person extends PLMObject {
	String getPersonName();

	void setPersonName(String value);

	List getPersonInOrganization();

	void setPreferredBusinessAddress(Address value);
}
