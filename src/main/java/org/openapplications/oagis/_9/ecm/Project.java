/*
 * Identified, named project with an owning Organization, actual start and end Dates, and planned
 * dates that may also be events or, for the end, a Duration; it keeps hierarchy and leads-to
 * lists.
 */
package org.openapplications.oagis._9.ecm;

import java.util.List;

public interface Project extends EcmObject, EcmRootObject, EventContextSelect, ScopeSelect {
	String getId();

	void setId(String value);

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

	List getProjectHierarchy();

	Date getActualStartDate();

	void setActualStartDate(Date value);

	Date getActualEndDate();

	void setActualEndDate(Date value);

	EventOrDateSelect getPlannedStartDate();

	void setPlannedStartDate(EventOrDateSelect value);

	EventPeriodOrDateSelect getPlannedEndDate();

	void setPlannedEndDate(EventPeriodOrDateSelect value);

	List getLeadsTo();

	Organization getIdOwner();

	void setIdOwner(Organization value);
}
