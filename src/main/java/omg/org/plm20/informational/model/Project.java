/*
 * A project with id, name and description, its assignments and relationships as untyped Lists, and
 * actual and planned dates.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface Project extends PLMObject, ActivityElementSelect, DateTimePersonOrganizationElementSelect, GeneralOrganizationalDataSelect {
	String getId();

	void setId(String value);

	TranslatableString getName();

	void setName(TranslatableString value);

	TranslatableString getDescription();

	void setDescription(TranslatableString value);

	List getProjectAssignment();

	List getProjectRelationship();

	DateTime getActualStartDate();

	void setActualStartDate(DateTime value);

	DateTime getActualEndDate();

	void setActualEndDate(DateTime value);

	/**
	 * Planned start takes a DateTime or an EventReference, so it may be tied to an event instead
	 * of a fixed date.
	 */
	EventOrDateSelect getPlannedStartDate();

	void setPlannedStartDate(EventOrDateSelect value);

	/**
	 * Planned end also accepts a Duration, which planned start does not.
	 */
	PeriodOrDateSelect getPlannedEndDate();

	void setPlannedEndDate(PeriodOrDateSelect value);
}
