/*
 * Concrete document representation for a file. It adds a File_id string, a DocumentTypeProperty
 * naming the file type, and a raw List of external ids and locations. The content property comes
 * from DocumentRepresentationImpl.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.DigitalFile;
import omg.org.plm20.informational.model.DocumentTypeProperty;

public class DigitalFileImpl extends DocumentRepresentationImpl implements DigitalFile {

	public DigitalFileImpl(DataObject sdo) {
		super(sdo);
	}

	public String getFileId() {
		return (String) _get("File_id");
	}

	public void setFileId(String value) {
		_set("File_id", value);
	}

	/**
	 * Holds a DocumentTypePropertyImpl-style object, whose only value is a document type name
	 * string.
	 */
	public DocumentTypeProperty getDocumentFileType() {
		return (DocumentTypeProperty) _get("documentFileType");
	}

	public void setDocumentFileType(DocumentTypeProperty value) {
		_set("documentFileType", value);
	}

	public List getExternalIdAndLocation() {
		return (List) _get("externalIdAndLocation");
	}
}
