/*
 * Holds a single document type name string; DigitalFileImpl refers to one of these through its
 * documentFileType key.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.DocumentTypeProperty;

public class DocumentTypePropertyImpl extends PLMObjectImpl implements DocumentTypeProperty {

	public DocumentTypePropertyImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDocumentTypeName() {
		return (String) _get("Document_type_name");
	}

	public void setDocumentTypeName(String value) {
		_set("Document_type_name", value);
	}
}
