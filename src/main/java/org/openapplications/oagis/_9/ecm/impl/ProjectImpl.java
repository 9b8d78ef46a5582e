/*
 * Wraps a project data object: id, name and description strings, actual start and end dates as
 * Date wrappers, and planned start and end dates as two different select types. It also holds an
 * owning Organization for the id and raw lists for hierarchy links and LeadsTo. Each scalar has a
 * getter and setter pair, while each list has only a getter.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.Date;
import org.openapplications.oagis._9.ecm.EventOrDateSelect;
import org.openapplications.oagis._9.ecm.EventPeriodOrDateSelect;
import org.openapplications.oagis._9.ecm.Organization;
import org.openapplications.oagis._9.ecm.Project;

public class ProjectImpl extends EcmObjectImpl implements Project {

	public ProjectImpl(DataObject sdo) {
		super(sdo);
	}

	public String getId() {
		return (String) _get("Id");
	}

	public void setId(String value) {
		_set("Id", value);
	}

	public String getName() {
		return (String) _get("Name");
	}

	public void setName(String value) {
		_set("Name", value);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public void setDescription(String value) {
		_set("Description", value);
	}

	public List getProjectHierarchy() {
		return (List) _get("ProjectHierarchy");
	}

	/**
	 * Actual dates are Date wrappers whose Date and Time values are strings; nothing here checks
	 * that the start precedes the end.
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
	 * Planned start uses EventOrDateSelect while planned end uses EventPeriodOrDateSelect, so the
	 * two planned dates are typed differently and each setter takes only its own select type.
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

	public List getLeadsTo() {
		return (List) _get("LeadsTo");
	}

	public Organization getIdOwner() {
		return (Organization) _get("IdOwner");
	}

	public void setIdOwner(Organization value) {
		_set("IdOwner", value);
	}
}
