/*
 * Presents an SDO DataObject as a project: an id, a translatable name and description, lists of
 * assignments and relationships, and four schedule dates. Actual start and end are typed as
 * DateTime. Planned start uses EventOrDateSelect and planned end uses PeriodOrDateSelect, so the
 * four date accessors do not share one type. Each accessor forwards a fixed key to the inherited
 * _get or _set.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.DateTime;
import omg.org.plm20.informational.model.EventOrDateSelect;
import omg.org.plm20.informational.model.PeriodOrDateSelect;
import omg.org.plm20.informational.model.Project;
import omg.org.plm20.informational.model.TranslatableString;

public class ProjectImpl extends PLMObjectImpl implements Project {

	public ProjectImpl(DataObject sdo) {
		super(sdo);
	}

	public String getId() {
		return (String) _get("Id");
	}

	public void setId(String value) {
		_set("Id", value);
	}

	public TranslatableString getName() {
		return (TranslatableString) _get("Name");
	}

	public void setName(TranslatableString value) {
		_set("Name", value);
	}

	public TranslatableString getDescription() {
		return (TranslatableString) _get("Description");
	}

	public void setDescription(TranslatableString value) {
		_set("Description", value);
	}

	public List getProjectAssignment() {
		return (List) _get("Project_assignment");
	}

	public List getProjectRelationship() {
		return (List) _get("Project_relationship");
	}

	public DateTime getActualStartDate() {
		// The cast to DateTime throws ClassCastException if another type is stored under
		// actualStartDate.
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

	public EventOrDateSelect getPlannedStartDate() {
		return (EventOrDateSelect) _get("plannedStartDate");
	}

	public void setPlannedStartDate(EventOrDateSelect value) {
		_set("plannedStartDate", value);
	}

	public PeriodOrDateSelect getPlannedEndDate() {
		// Cast to PeriodOrDateSelect, which differs from the type used for the planned start.
		return (PeriodOrDateSelect) _get("plannedEndDate");
	}

	public void setPlannedEndDate(PeriodOrDateSelect value) {
		_set("plannedEndDate", value);
	}
}
