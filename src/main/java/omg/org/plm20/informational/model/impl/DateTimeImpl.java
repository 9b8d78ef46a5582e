/*
 * Keeps a date and a time as plain Strings, with no parsing or validation. Only Date has a setter;
 * Time and the assignment list are read-only here.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.DateTime;

public class DateTimeImpl extends PLMObjectImpl implements DateTime {

	public DateTimeImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDate() {
		return (String) _get("Date");
	}

	public void setDate(String value) {
		_set("Date", value);
	}

	public String getTime() {
		return (String) _get("Time");
	}

	public List getDateTimeAssignment() {
		return (List) _get("Date_time_assignment");
	}
}
