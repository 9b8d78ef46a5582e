/*
 * Holds the name, description, dates and people of a scheduled task on top of an SDO DataObject.
 * Every accessor is a single call to the inherited _get or _set keyed by a property name string,
 * and each getter casts the result to its declared type. A null result passes through the cast
 * unchanged, while a stored value of another type makes the getter throw ClassCastException.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.Date;
import org.openapplications.oagis._9.ecm.EventOrDateSelect;
import org.openapplications.oagis._9.ecm.EventPeriodOrDateSelect;
import org.openapplications.oagis._9.ecm.PersInOrgOrOrg;
import org.openapplications.oagis._9.ecm.ScheduledTask;

public class ScheduledTaskImpl extends EcmObjectImpl implements ScheduledTask {

	public ScheduledTaskImpl(DataObject sdo) {
		super(sdo);
	}

	public String getTaskName() {
		return (String) _get("TaskName");
	}

	public void setTaskName(String value) {
		_set("TaskName", value);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public void setDescription(String value) {
		_set("Description", value);
	}

	/**
	 * Date here is the imported ecm Date type, not java.util.Date.
	 */
	public Date getActualStartDate() {
		return (Date) _get("ActualStartDate");
	}

	public void setActualStartDate(Date value) {
		_set("ActualStartDate", value);
	}

	public Date getActualEndDate() {
		return (Date) _get("ActualEndDate");
	}

	public void setActualEndDate(Date value) {
		_set("ActualEndDate", value);
	}

	/**
	 * Planned dates are typed as the select interfaces EventOrDateSelect and
	 * EventPeriodOrDateSelect, while the actual dates use the plain Date type.
	 */
	public EventOrDateSelect getPlannedStartDate() {
		return (EventOrDateSelect) _get("PlannedStartDate");
	}

	public void setPlannedStartDate(EventOrDateSelect value) {
		_set("PlannedStartDate", value);
	}

	public EventPeriodOrDateSelect getPlannedEndDate() {
		return (EventPeriodOrDateSelect) _get("PlannedEndDate");
	}

	public void setPlannedEndDate(EventPeriodOrDateSelect value) {
		_set("PlannedEndDate", value);
	}

	public PersInOrgOrOrg getPerformer() {
		return (PersInOrgOrOrg) _get("Performer");
	}

	public void setPerformer(PersInOrgOrOrg value) {
		_set("Performer", value);
	}

	public PersInOrgOrOrg getResponsible() {
		return (PersInOrgOrOrg) _get("Responsible");
	}

	public void setResponsible(PersInOrgOrOrg value) {
		_set("Responsible", value);
	}
}
