/*
 * Implements Address over an SDO DataObject: each accessor pair passes one fixed string key to the
 * inherited _get and _set, and each getter casts the returned value to String.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.Address;

public class AddressImpl extends EcmObjectImpl implements Address {

	public AddressImpl(DataObject sdo) {
		super(sdo);
	}

	/**
	 * A stored value that is not a String makes this cast throw ClassCastException; the same holds
	 * for every getter below.
	 */
	public String getCountry() {
		return (String) _get("Country");
	}

	public void setCountry(String value) {
		_set("Country", value);
	}

	/**
	 * The key EmailAddress matches the method name without its prefix; getter and setter must pass
	 * the identical key for a written value to be read back.
	 */
	public String getEmailAddress() {
		return (String) _get("EmailAddress");
	}

	public void setEmailAddress(String value) {
		_set("EmailAddress", value);
	}

	public String getFacsimileNumber() {
		return (String) _get("FacsimileNumber");
	}

	public void setFacsimileNumber(String value) {
		_set("FacsimileNumber", value);
	}

	public String getInternalLocation() {
		return (String) _get("InternalLocation");
	}

	public void setInternalLocation(String value) {
		_set("InternalLocation", value);
	}

	public String getPhoneNumber() {
		return (String) _get("PhoneNumber");
	}

	public void setPhoneNumber(String value) {
		_set("PhoneNumber", value);
	}

	public String getPostalBox() {
		return (String) _get("PostalBox");
	}

	public void setPostalBox(String value) {
		_set("PostalBox", value);
	}

	public String getPostalCode() {
		return (String) _get("PostalCode");
	}

	public void setPostalCode(String value) {
		_set("PostalCode", value);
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

	/**
	 * The street number is a String, so values such as a number with a letter suffix fit
	 * unchanged.
	 */
	public String getStreetNumber() {
		return (String) _get("StreetNumber");
	}

	public void setStreetNumber(String value) {
		_set("StreetNumber", value);
	}

	public String getTown() {
		return (String) _get("Town");
	}

	public void setTown(String value) {
		_set("Town", value);
	}
}
