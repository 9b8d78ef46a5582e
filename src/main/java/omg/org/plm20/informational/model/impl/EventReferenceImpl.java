/*
 * Refers to an event by a type string and a translatable description. The event's context is a
 * GeneralOrganizationalDataSelect, and its offset is a Duration. Each value is kept under its own
 * key on the wrapped data object, with a getter and setter per key.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.Duration;
import omg.org.plm20.informational.model.EventReference;
import omg.org.plm20.informational.model.GeneralOrganizationalDataSelect;
import omg.org.plm20.informational.model.TranslatableString;

public class EventReferenceImpl extends PLMObjectImpl implements EventReference {

	public EventReferenceImpl(DataObject sdo) {
		super(sdo);
	}

	public String getEventType() {
		return (String) _get("Event_type");
	}

	public void setEventType(String value) {
		_set("Event_type", value);
	}

	public TranslatableString getDescription() {
		return (TranslatableString) _get("Description");
	}

	public void setDescription(TranslatableString value) {
		_set("Description", value);
	}

	/**
	 * Typed as the select interface, so any implementation of it may be stored and returned here.
	 */
	public GeneralOrganizationalDataSelect getEventContext() {
		return (GeneralOrganizationalDataSelect) _get("eventContext");
	}

	public void setEventContext(GeneralOrganizationalDataSelect value) {
		_set("eventContext", value);
	}

	/**
	 * The offset is a DurationImpl-style object whose Time has no setter, so the amount must
	 * already be present in the Duration passed in.
	 */
	public Duration getOffset() {
		return (Duration) _get("offset");
	}

	public void setOffset(Duration value) {
		_set("offset", value);
	}
}
