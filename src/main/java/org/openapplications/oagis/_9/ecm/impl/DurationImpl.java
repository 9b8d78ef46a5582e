/*
 * Wraps a duration data object holding a time and a unit string.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import javax.xml.datatype.XMLGregorianCalendar;
import org.openapplications.oagis._9.ecm.Duration;

public class DurationImpl extends EcmObjectImpl implements Duration {

	public DurationImpl(DataObject sdo) {
		super(sdo);
	}

	/**
	 * Null is forwarded as null; any other calendar is stored as its toXMLFormat text, so the
	 * property receives a String, not the calendar object.
	 */
	public void setTime(XMLGregorianCalendar value) {
		_set("Time", value == null ? null : value.toXMLFormat());
	}

	public String getTimeUnit() {
		return (String) _get("TimeUnit");
	}

	public void setTimeUnit(String value) {
		_set("TimeUnit", value);
	}
}
