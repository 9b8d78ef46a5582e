/*
 * Typed access to one activity's features. Single-valued features have a getter and a setter; list
 * features have only a getter, so callers change them through the returned list. The supertypes
 * let an activity appear wherever those select types are accepted.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface Activity extends PLMObject, ActivityElementSelect, ClassifiedElementSelect, DateTimePersonOrganizationElementSelect, GeneralOrganizationalDataSelect, ProcessPropertySelect {
	String getId();

	void setId(String value);

	String getActivityType();

	void setActivityType(String value);

	TranslatableString getDescription();

	void setDescription(TranslatableString value);

	String getStatus();

	void setStatus(String value);

	/**
	 * The four lists below come back as List, so casts are needed on read.
	 */
	List getActivityElement();

	List getActivityRelationship();

	List getDocumentAssignment();

	List getSimplePropertyAssociation();

	DateTime getActualStartDate();

	void setActualStartDate(DateTime value);

	DateTime getActualEndDate();

	void setActualEndDate(DateTime value);

	/**
	 * The planned dates take select types rather than DateTime.
	 */
	EventOrDateSelect getPlannedStartDate();

	void setPlannedStartDate(EventOrDateSelect value);

	PeriodOrDateSelect getPlannedEndDate();

	void setPlannedEndDate(PeriodOrDateSelect value);

	List getResolvedRequest();
}
