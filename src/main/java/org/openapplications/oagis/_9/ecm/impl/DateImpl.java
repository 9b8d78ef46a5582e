/*
 * Wraps a date data object whose Date and Time values are both plain strings, passed to and from
 * the inherited _get and _set unchanged.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.Date;

public class DateImpl extends EcmObjectImpl implements Date {

	public DateImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDate() {
		return (String) _get("Date");
	}

	public void setDate(String value) {
		_set("Date", value);
	}

	public void setTime(String value) {
		_set("Time", value);
	}
}
