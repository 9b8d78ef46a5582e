/*
 * Abstract base for identified ECM objects such as documents, parts and part instances. It holds
 * id, description and status strings, attachment, classification and cost lists, and an owning
 * organization.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.Object;
import org.openapplications.oagis._9.ecm.Organization;

/**
 * Inside this file the imported ECM Object shadows java.lang.Object, so the simple name Object
 * would also mean the ECM type; the qualified name just makes that explicit.
 */
public abstract class ObjectImpl extends EcmObjectImpl implements org.openapplications.oagis._9.ecm.Object {

	protected ObjectImpl(DataObject sdo) {
		super(sdo);
	}

	public String getId() {
		return (String) _get("Id");
	}

	public void setId(String value) {
		_set("Id", value);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public void setDescription(String value) {
		_set("Description", value);
	}

	public String getStatus() {
		return (String) _get("Status");
	}

	public void setStatus(String value) {
		_set("Status", value);
	}

	public List getAttachments() {
		return (List) _get("Attachments");
	}

	public List getClassifiedAs() {
		return (List) _get("ClassifiedAs");
	}

	public List getCostInformation() {
		return (List) _get("CostInformation");
	}

	public void setIdOwner(Organization value) {
		_set("IdOwner", value);
	}
}
