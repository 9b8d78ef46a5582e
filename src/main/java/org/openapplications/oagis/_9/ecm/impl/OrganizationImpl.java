/*
 * Wraps an organization with id, name and type strings, a single Address wrapper, and a list under
 * OrganizationRelationship, each accessed by property name.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.Address;
import org.openapplications.oagis._9.ecm.Organization;

public class OrganizationImpl extends EcmObjectImpl implements Organization {

	public OrganizationImpl(DataObject sdo) {
		super(sdo);
	}

	public String getId() {
		return (String) _get("Id");
	}

	public void setId(String value) {
		_set("Id", value);
	}

	public String getName() {
		return (String) _get("Name");
	}

	public void setName(String value) {
		_set("Name", value);
	}

	public String getOrganizationType() {
		return (String) _get("OrganizationType");
	}

	public void setOrganizationType(String value) {
		_set("OrganizationType", value);
	}

	/**
	 * The Address is cast from _get, so a null stored value comes back as null and any non-Address
	 * value throws ClassCastException.
	 */
	public Address getAddress() {
		return (Address) _get("Address");
	}

	public void setAddress(Address value) {
		_set("Address", value);
	}

	public List getOrganizationRelationship() {
		return (List) _get("OrganizationRelationship");
	}
}
