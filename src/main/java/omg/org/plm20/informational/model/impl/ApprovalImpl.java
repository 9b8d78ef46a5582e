/*
 * Wraps an approval record that has two DateTime properties, a planned date and an actual date,
 * each with a getter and setter. It also has three list-valued properties that are read through
 * _get and cast to List.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.Approval;
import omg.org.plm20.informational.model.DateTime;

public class ApprovalImpl extends PLMObjectImpl implements Approval {

	public ApprovalImpl(DataObject sdo) {
		super(sdo);
	}

	/**
	 * Only a getter exists for this list key. The raw List cast does not check element types, so a
	 * wrong element shows up only when a caller casts it.
	 */
	public List getApprovalRelationship() {
		return (List) _get("Approval_relationship");
	}

	public DateTime getActualDate() {
		return (DateTime) _get("actualDate");
	}

	public void setActualDate(DateTime value) {
		_set("actualDate", value);
	}

	public DateTime getPlannedDate() {
		return (DateTime) _get("plannedDate");
	}

	public void setPlannedDate(DateTime value) {
		_set("plannedDate", value);
	}

	public List getIsAppliedTo() {
		return (List) _get("isAppliedTo");
	}

	public List getIsApprovedBy() {
		return (List) _get("isApprovedBy");
	}
}
