/*
 * Refers to an event by type and description within a GeneralOrganizationalDataSelect context,
 * shifted by a Duration offset; it can stand in for a planned start or end date.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.core.PLMObject;

public interface EventReference extends PLMObject, EventOrDateSelect, PeriodOrDateSelect {
	String getEventType();

	void setEventType(String value);

	TranslatableString getDescription();

	void setDescription(TranslatableString value);

	GeneralOrganizationalDataSelect getEventContext();

	void setEventContext(GeneralOrganizationalDataSelect value);

	Duration getOffset();

	void setOffset(Duration value);
}
