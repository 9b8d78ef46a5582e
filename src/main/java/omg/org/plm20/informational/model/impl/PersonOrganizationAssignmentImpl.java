/*
 * Wraps an SDO DataObject as a role assignment, with a role string and the list of objects it is
 * applied to.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.PersonOrganizationAssignment;

public class PersonOrganizationAssignmentImpl extends PLMObjectImpl implements PersonOrganizationAssignment {

	public PersonOrganizationAssignmentImpl(DataObject sdo) {
		super(sdo);
	}

	public String getRole() {
		return (String) _get("Role");
	}

	public void setRole(String value) {
		_set("Role", value);
	}

	public List getIsAppliedTo() {
		// Read as a raw List; this class offers no setter for it.
		return (List) _get("isAppliedTo");
	}
}
