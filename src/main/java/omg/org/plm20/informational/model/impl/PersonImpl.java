/*
 * Presents an SDO DataObject as a person with a name, a list of organization memberships and a
 * preferred business address.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.Address;
import omg.org.plm20.informational.model.Person;

public class PersonImpl extends PLMObjectImpl implements Person {

	public PersonImpl(DataObject sdo) {
		super(sdo);
	}

	public String getPersonName() {
		return (String) _get("Person_name");
	}

	public void setPersonName(String value) {
		_set("Person_name", value);
	}

	public List getPersonInOrganization() {
		return (List) _get("Person_in_organization");
	}

	/**
	 * The address can be set, but this class has no matching getter.
	 */
	public void setPreferredBusinessAddress(Address value) {
		_set("preferredBusinessAddress", value);
	}
}
