/*
 * Gives a date-and-person organization an actual DateTime, with a getter and setter, and a raw
 * List of its assignments that has a getter only.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.DateAndPersonOrganization;
import omg.org.plm20.informational.model.DateTime;

public class DateAndPersonOrganizationImpl extends PLMObjectImpl implements DateAndPersonOrganization {

	public DateAndPersonOrganizationImpl(DataObject sdo) {
		super(sdo);
	}

	public List getDateAndPersonAssignment() {
		return (List) _get("Date_and_person_assignment");
	}

	/**
	 * The key is lowerCamel, unlike the underscored list key above it, and must be spelled exactly
	 * as written.
	 */
	public DateTime getActualDate() {
		return (DateTime) _get("actualDate");
	}

	public void setActualDate(DateTime value) {
		_set("actualDate", value);
	}
}
