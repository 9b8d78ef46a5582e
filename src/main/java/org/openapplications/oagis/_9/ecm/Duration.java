/*
 * Length of time whose time is set as an XMLGregorianCalendar and whose unit is a String.
 */
package org.openapplications.oagis._9.ecm;

import javax.xml.datatype.XMLGregorianCalendar;

public interface Duration extends EcmObject, EcmRootObject, EventPeriodOrDateSelect {
	void setTime(XMLGregorianCalendar value);

	String getTimeUnit();

	void setTimeUnit(String value);
}
