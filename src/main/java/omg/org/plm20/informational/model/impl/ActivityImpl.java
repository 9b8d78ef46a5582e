/*
 * Implements Activity over a DataObject handed to PLMObjectImpl: each accessor passes a fixed
 * string key to the inherited _get or _set, and each getter casts the result to its declared type.
 * The getter and setter of a pair use the same key, so a key must be renamed in both places
 * together.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.Activity;
import omg.org.plm20.informational.model.DateTime;
import omg.org.plm20.informational.model.EventOrDateSelect;
import omg.org.plm20.informational.model.PeriodOrDateSelect;
import omg.org.plm20.informational.model.TranslatableString;

public class ActivityImpl extends PLMObjectImpl implements Activity {

	public ActivityImpl(DataObject sdo) {
		super(sdo);
	}

	public String getId() {
		return (String) _get("Id");
	}

	public void setId(String value) {
		_set("Id", value);
	}

	/**
	 * Keys mix styles, for example 'Activity_type' here and 'actualStartDate' below; each must
	 * stay spelled exactly as in its pair.
	 */
	public String getActivityType() {
		return (String) _get("Activity_type");
	}

	public void setActivityType(String value) {
		_set("Activity_type", value);
	}

	/**
	 * The cast throws ClassCastException if something other than a TranslatableString is stored
	 * under 'Description'.
	 */
	public TranslatableString getDescription() {
		return (TranslatableString) _get("Description");
	}

	public void setDescription(TranslatableString value) {
		_set("Description", value);
	}

	public String getStatus() {
		return (String) _get("Status");
	}

	public void setStatus(String value) {
		_set("Status", value);
	}

	public List getActivityElement() {
		return (List) _get("Activity_element");
	}

	public List getActivityRelationship() {
		return (List) _get("Activity_relationship");
	}

	public List getDocumentAssignment() {
		return (List) _get("Document_assignment");
	}

	public List getSimplePropertyAssociation() {
		return (List) _get("Simple_property_association");
	}

	public DateTime getActualStartDate() {
		return (DateTime) _get("actualStartDate");
	}

	public void setActualStartDate(DateTime value) {
		_set("actualStartDate", value);
	}

	public DateTime getActualEndDate() {
		return (DateTime) _get("actualEndDate");
	}

	public void setActualEndDate(DateTime value) {
		_set("actualEndDate", value);
	}

	/**
	 * May hold a DateTime or an EventReference, both of which are EventOrDateSelect types.
	 */
	public EventOrDateSelect getPlannedStartDate() {
		return (EventOrDateSelect) _get("plannedStartDate");
	}

	public void setPlannedStartDate(EventOrDateSelect value) {
		_set("plannedStartDate", value);
	}

	/**
	 * May also hold a Duration, which is a PeriodOrDateSelect but not an EventOrDateSelect.
	 */
	public PeriodOrDateSelect getPlannedEndDate() {
		return (PeriodOrDateSelect) _get("plannedEndDate");
	}

	public void setPlannedEndDate(PeriodOrDateSelect value) {
		_set("plannedEndDate", value);
	}

	public List getResolvedRequest() {
		return (List) _get("resolvedRequest");
	}
}
