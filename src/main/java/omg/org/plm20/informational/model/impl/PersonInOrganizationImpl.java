/*
 * Wraps an SDO DataObject as one person's membership in an organization: an id, a role, the
 * associated organization, a location address and three lists of related records. Accessors
 * forward fixed keys to the inherited _get and _set, and the list properties have getters only.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.Address;
import omg.org.plm20.informational.model.Organization;
import omg.org.plm20.informational.model.PersonInOrganization;

public class PersonInOrganizationImpl extends PLMObjectImpl implements PersonInOrganization {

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

	public List getPersonInOrganizationRelationship() {
		return (List) _get("Person_in_organization_relationship");
	}

	public List getPersonOrganizationAssignment() {
		return (List) _get("Person_organization_assignment");
	}

	public List getDateAndPersonOrganization() {
		return (List) _get("Date_and_person_organization");
	}

	public Organization getAssociatedOrganization() {
		// Returns whatever is stored under associatedOrganization, cast to Organization; a
		// different stored type throws ClassCastException.
		return (Organization) _get("associatedOrganization");
	}

	public void setAssociatedOrganization(Organization value) {
		_set("associatedOrganization", value);
	}

	public Address getLocation() {
		return (Address) _get("location");
	}

	public void setLocation(Address value) {
		_set("location", value);
	}
}
