package org.openapplications.oagis._9.ecm;

/**
 * Typed event that points to its context object and carries a Duration offset; it can itself stand
 * where a date is expected.
 */
public interface EventReference extends EcmObject, EcmRootObject, EventOrDateSelect, EventPeriodOrDateSelect {
	String getDescription();

	void setDescription(String value);

	String getEventType();

	void setEventType(String value);

	EventContextSelect getEventContext();

	void setEventContext(EventContextSelect value);

	Duration getOffset();

	void setOffset(Duration value);
}
