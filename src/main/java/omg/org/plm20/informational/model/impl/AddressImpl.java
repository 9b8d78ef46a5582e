/*
 * Holds a postal and contact address as typed String properties on a data object passed to the
 * constructor. Each getter passes a fixed key to the inherited _get and casts the result to
 * String. Each setter passes the same key and the new value to _set. Those key strings are the
 * only link between an accessor and its stored value.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.Address;

public class AddressImpl extends PLMObjectImpl implements Address {

	/**
	 * The data object goes straight to the superclass and this class keeps no field of its own, so
	 * every accessor below reaches it only through _get and _set.
	 */
	public AddressImpl(DataObject sdo) {
		super(sdo);
	}

	public String getCountry() {
		return (String) _get("Country");
	}

	public void setCountry(String value) {
		_set("Country", value);
	}

	/**
	 * Keys in this class are capitalised and use underscores; a getter and its setter must use the
	 * exact same spelling, or the getter stops returning what the setter wrote.
	 */
	public String getElectronicMailAddress() {
		return (String) _get("Electronic_mail_address");
	}

	public void setElectronicMailAddress(String value) {
		_set("Electronic_mail_address", value);
	}

	public String getFacsimileNumber() {
		return (String) _get("Facsimile_number");
	}

	public void setFacsimileNumber(String value) {
		_set("Facsimile_number", value);
	}

	public String getInternalLocation() {
		return (String) _get("Internal_location");
	}

	public void setInternalLocation(String value) {
		_set("Internal_location", value);
	}

	public String getPostalBox() {
		return (String) _get("Postal_box");
	}

	public void setPostalBox(String value) {
		_set("Postal_box", value);
	}

	public String getPostalCode() {
		return (String) _get("Postal_code");
	}

	public void setPostalCode(String value) {
		_set("Postal_code", value);
	}

	public String getRegion() {
		return (String) _get("Region");
	}

	public void setRegion(String value) {
		_set("Region", value);
	}

	public String getStreet() {
		return (String) _get("Street");
	}

	public void setStreet(String value) {
		_set("Street", value);
	}

	public String getStreetNumber() {
		return (String) _get("Street_number");
	}

	public void setStreetNumber(String value) {
		_set("Street_number", value);
	}

	public String getTelephoneNumber() {
		return (String) _get("Telephone_number");
	}

	public void setTelephoneNumber(String value) {
		_set("Telephone_number", value);
	}

	public String getTown() {
		return (String) _get("Town");
	}

	public void setTown(String value) {
		_set("Town", value);
	}
}
