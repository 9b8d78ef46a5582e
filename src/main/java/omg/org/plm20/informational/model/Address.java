/*
 * Postal and contact details of one address. Every feature is a String with a matching getter and
 * setter, so there are no lists, nested objects or select types here. Apart from getUid, nothing
 * in this interface is required.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.core.PLMObject;

public interface Address extends PLMObject {
	String getCountry();

	void setCountry(String value);

	String getElectronicMailAddress();

	void setElectronicMailAddress(String value);

	String getFacsimileNumber();

	void setFacsimileNumber(String value);

	String getInternalLocation();

	void setInternalLocation(String value);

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

	String getTelephoneNumber();

	void setTelephoneNumber(String value);

	String getTown();

	void setTown(String value);
}
