/*
 * Exposes an SDO DataObject as an organization, with string fields for id, name and type, a postal
 * address reference, and three lists of related objects. Each accessor passes a fixed property key
 * to the inherited _get or _set. The key text, not the method name, decides which property is
 * touched.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.Address;
import omg.org.plm20.informational.model.Organization;

public class OrganizationImpl extends PLMObjectImpl implements Organization {

	public OrganizationImpl(DataObject sdo) {
		super(sdo);
	}

	public String getId() {
		// A stored value that is not a String makes this cast throw ClassCastException, while a
		// null passes through unchanged.
		return (String) _get("Id");
	}

	public void setId(String value) {
		_set("Id", value);
	}

	public String getOrganizationName() {
		return (String) _get("Organization_name");
	}

	public void setOrganizationName(String value) {
		_set("Organization_name", value);
	}

	public String getOrganizationType() {
		return (String) _get("Organization_type");
	}

	public void setOrganizationType(String value) {
		_set("Organization_type", value);
	}

	public List getOrganizationRelationship() {
		return (List) _get("Organization_relationship");
	}

	public List getPersonOrganizationAssignment() {
		return (List) _get("Person_organization_assignment");
	}

	public List getDateAndPersonOrganization() {
		return (List) _get("Date_and_person_organization");
	}

	public Address getPostalAddress() {
		return (Address) _get("postalAddress");
	}

	public void setPostalAddress(Address value) {
		_set("postalAddress", value);
	}
}
