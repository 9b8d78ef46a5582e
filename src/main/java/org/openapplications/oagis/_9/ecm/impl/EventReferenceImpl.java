/*
 * Wraps an event reference data object: a description, an event type string, the context the event
 * belongs to, and a Duration offset from it, each read and written by property name.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.Duration;
import org.openapplications.oagis._9.ecm.EventContextSelect;
import org.openapplications.oagis._9.ecm.EventReference;

public class EventReferenceImpl extends EcmObjectImpl implements EventReference {

	public EventReferenceImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public void setDescription(String value) {
		_set("Description", value);
	}

	public String getEventType() {
		return (String) _get("EventType");
	}

	public void setEventType(String value) {
		_set("EventType", value);
	}

	public EventContextSelect getEventContext() {
		return (EventContextSelect) _get("EventContext");
	}

	public void setEventContext(EventContextSelect value) {
		_set("EventContext", value);
	}

	/**
	 * The offset is a Duration wrapper, whose time is kept as XML calendar text and whose unit is
	 * a separate string.
	 */
	public Duration getOffset() {
		return (Duration) _get("Offset");
	}

	public void setOffset(Duration value) {
		_set("Offset", value);
	}
}
