/*
 * Contact and postal details as plain String pairs, from country and region down to street number,
 * internal location, phone, fax and email; Organization, Person and PersonInOrganization refer to
 * it.
 */
package org.openapplications.oagis._9.ecm;

public interface Address extends EcmObject {
	String getCountry();

	void setCountry(String value);

	String getEmailAddress();

	void setEmailAddress(String value);

	String getFacsimileNumber();

	void setFacsimileNumber(String value);

	String getInternalLocation();

	void setInternalLocation(String value);

	String getPhoneNumber();

	void setPhoneNumber(String value);

	String getPostalBox();

	void setPostalBox(String value);

	String getPostalCode();

	void setPostalCode(String value);

	String getRegion();

	void setRegion(String value);

	String getStreet();

	void setStreet(String value);

	String getStreetNumber();

	void setStreetNumber(String value);

	String getTown();

	void setTown(String value);
}
