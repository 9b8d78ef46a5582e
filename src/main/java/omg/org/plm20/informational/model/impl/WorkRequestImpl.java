/*
 * Typed WorkRequest view of an SDO DataObject: each scalar or single reference is a getter and
 * setter pair over one string key, and each many-valued link (document assignments, request
 * relationships, scope) is a raw List with no setter.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.DateAndPersonOrganization;
import omg.org.plm20.informational.model.TranslatableString;
import omg.org.plm20.informational.model.WorkRequest;

public class WorkRequestImpl extends PLMObjectImpl implements WorkRequest {

	public WorkRequestImpl(DataObject sdo) {
		super(sdo);
	}

	/**
	 * Getter and setter must pass the same key, Id, for a written value to be read back; the same
	 * holds for each pair below.
	 */
	public String getId() {
		return (String) _get("Id");
	}

	public void setId(String value) {
		_set("Id", value);
	}

	public String getRequestType() {
		return (String) _get("Request_type");
	}

	public void setRequestType(String value) {
		_set("Request_type", value);
	}

	/**
	 * The description is a TranslatableString object, not a String; its text sits under that
	 * object's own Value key.
	 */
	public TranslatableString getDescription() {
		return (TranslatableString) _get("Description");
	}

	public void setDescription(TranslatableString value) {
		_set("Description", value);
	}

	public List getDocumentAssignment() {
		return (List) _get("Document_assignment");
	}

	public List getWorkRequestRelationship() {
		return (List) _get("Work_request_relationship");
	}

	public DateAndPersonOrganization getRequestor() {
		return (DateAndPersonOrganization) _get("requestor");
	}

	public void setRequestor(DateAndPersonOrganization value) {
		_set("requestor", value);
	}

	public List getScope() {
		return (List) _get("scope");
	}
}
