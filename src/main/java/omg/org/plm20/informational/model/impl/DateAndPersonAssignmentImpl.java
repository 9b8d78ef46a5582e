/*
 * Holds a role string for a date-and-person assignment and exposes the objects it applies to as a
 * raw List with a getter only.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.DateAndPersonAssignment;

public class DateAndPersonAssignmentImpl extends PLMObjectImpl implements DateAndPersonAssignment {

	public DateAndPersonAssignmentImpl(DataObject sdo) {
		super(sdo);
	}

	public String getRole() {
		return (String) _get("Role");
	}

	public void setRole(String value) {
		_set("Role", value);
	}

	public List getIsAppliedTo() {
		return (List) _get("isAppliedTo");
	}
}
