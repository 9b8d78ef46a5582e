/*
 * Named task with actual start and end Dates, a planned start and end that may be events or
 * durations, and a performer and responsible party that are each a person-in-organization or an
 * organization.
 */
package org.openapplications.oagis._9.ecm;

public interface ScheduledTask extends EcmObject {
	String getTaskName();

	void setTaskName(String value);

	String getDescription();

	void setDescription(String value);

	Date getActualStartDate();

	void setActualStartDate(Date value);

	Date getActualEndDate();

	void setActualEndDate(Date value);

	EventOrDateSelect getPlannedStartDate();

	void setPlannedStartDate(EventOrDateSelect value);

	EventPeriodOrDateSelect getPlannedEndDate();

	void setPlannedEndDate(EventPeriodOrDateSelect value);

	PersInOrgOrOrg getPerformer();

	void setPerformer(PersInOrgOrOrg value);

	PersInOrgOrOrg getResponsible();

	void setResponsible(PersInOrgOrOrg value);
}
