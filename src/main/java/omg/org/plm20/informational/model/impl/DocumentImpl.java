/*
 * Identifies a document by a Document_id string and a translatable name, and exposes its versions
 * as a raw List. The version list has a getter but no setter.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.Document;
import omg.org.plm20.informational.model.TranslatableString;

public class DocumentImpl extends PLMObjectImpl implements Document {

	public DocumentImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDocumentId() {
		return (String) _get("Document_id");
	}

	public void setDocumentId(String value) {
		_set("Document_id", value);
	}

	public TranslatableString getName() {
		return (TranslatableString) _get("Name");
	}

	public void setName(TranslatableString value) {
		_set("Name", value);
	}

	/**
	 * Elements are expected to be DocumentVersion objects, but the raw List does not enforce this.
	 */
	public List getDocumentVersion() {
		return (List) _get("Document_version");
	}
}
