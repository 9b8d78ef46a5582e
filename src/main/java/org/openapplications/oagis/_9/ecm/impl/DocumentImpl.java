/*
 * Document wrapper: ObjectImpl supplies the shared id, description, status and list accessors, and
 * this class adds name and version strings stored under their own property names.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.Document;

public class DocumentImpl extends ObjectImpl implements Document {

	public DocumentImpl(DataObject sdo) {
		super(sdo);
	}

	public String getName() {
		return (String) _get("Name");
	}

	public void setName(String value) {
		_set("Name", value);
	}

	public String getVersion() {
		return (String) _get("Version");
	}

	public void setVersion(String value) {
		_set("Version", value);
	}
}
