/*
 * Wraps a person data object with a name string and a single Address wrapper, both stored under
 * their own property names.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.Address;
import org.openapplications.oagis._9.ecm.Person;

public class PersonImpl extends EcmObjectImpl implements Person {

	public PersonImpl(DataObject sdo) {
		super(sdo);
	}

	public String getName() {
		return (String) _get("Name");
	}

	public void setName(String value) {
		_set("Name", value);
	}

	/**
	 * Cast to Address, the same wrapper type OrganizationImpl uses.
	 */
	public Address getAddress() {
		return (Address) _get("Address");
	}

	public void setAddress(Address value) {
		_set("Address", value);
	}
}
