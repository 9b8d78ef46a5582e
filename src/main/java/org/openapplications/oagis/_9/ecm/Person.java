/*
 * A named person with one Address; roles come through PersonInOrganization.
 */
package org.openapplications.oagis._9.ecm;

public interface Person extends EcmObject, EcmRootObject {
	String getName();

	void setName(String value);

	Address getAddress();

	void setAddress(Address value);
}
