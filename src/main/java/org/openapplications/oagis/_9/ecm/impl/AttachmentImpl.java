/*
 * Implements Attachment over an SDO DataObject with one string key per field; the imported Date is
 * ecm.Date, not java.util.Date.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.Attachment;
import org.openapplications.oagis._9.ecm.Date;

public class AttachmentImpl extends EcmObjectImpl implements Attachment {

	public AttachmentImpl(DataObject sdo) {
		super(sdo);
	}

	/**
	 * Getter and setter share the key Id; keep them identical when editing, and likewise for each
	 * pair below.
	 */
	public String getId() {
		return (String) _get("Id");
	}

	public void setId(String value) {
		_set("Id", value);
	}

	public String getVersion() {
		return (String) _get("Version");
	}

	public void setVersion(String value) {
		_set("Version", value);
	}

	public String getAttachmentType() {
		return (String) _get("AttachmentType");
	}

	public void setAttachmentType(String value) {
		_set("AttachmentType", value);
	}

	public String getComment() {
		return (String) _get("Comment");
	}

	public void setComment(String value) {
		_set("Comment", value);
	}

	public String getContent() {
		return (String) _get("Content");
	}

	public void setContent(String value) {
		_set("Content", value);
	}

	public String getLocation() {
		return (String) _get("Location");
	}

	public void setLocation(String value) {
		_set("Location", value);
	}

	public String getRole() {
		return (String) _get("Role");
	}

	public void setRole(String value) {
		_set("Role", value);
	}

	/**
	 * Casts to the ecm.Date wrapper type; a stored value of any other type throws
	 * ClassCastException.
	 */
	public Date getCreationDate() {
		return (Date) _get("CreationDate");
	}

	public void setCreationDate(Date value) {
		_set("CreationDate", value);
	}
}
