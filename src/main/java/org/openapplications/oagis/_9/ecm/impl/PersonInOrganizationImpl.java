/*
 * Wraps a person within an organization: an id, a role string, an Address used as location, a list
 * of person relationships, and links set to a Person and an Organization.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.Address;
import org.openapplications.oagis._9.ecm.Organization;
import org.openapplications.oagis._9.ecm.Person;
import org.openapplications.oagis._9.ecm.PersonInOrganization;

public class PersonInOrganizationImpl extends EcmObjectImpl implements PersonInOrganization {

	public PersonInOrganizationImpl(DataObject sdo) {
		super(sdo);
	}

	public String getId() {
		return (String) _get("Id");
	}

	public void setId(String value) {
		_set("Id", value);
	}

	public String getRole() {
		return (String) _get("Role");
	}

	public void setRole(String value) {
		_set("Role", value);
	}

	/**
	 * Location reuses the Address wrapper type, the same one that PersonImpl and OrganizationImpl
	 * expose as their address.
	 */
	public Address getLocation() {
		return (Address) _get("Location");
	}

	public void setLocation(Address value) {
		_set("Location", value);
	}

	public List getPersonRelationship() {
		return (List) _get("PersonRelationship");
	}

	public void setOrganization(Organization value) {
		_set("organization", value);
	}

	public void setPerson(Person value) {
		_set("Person", value);
	}
}
