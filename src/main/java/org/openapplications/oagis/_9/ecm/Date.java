/*
 * Date and time kept as Strings; the time is write-only here.
 */
package org.openapplications.oagis._9.ecm;

public interface Date extends EcmObject, EcmRootObject, EventOrDateSelect, EventPeriodOrDateSelect {
	String getDate();

	void setDate(String value);

	void setTime(String value);
}
