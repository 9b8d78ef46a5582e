/*
 * A DocumentRepresentation for one file: file id, a DocumentTypeProperty as file type, and an
 * untyped List of external ids and locations.
 */
package omg.org.plm20.informational.model;

import java.util.List;

public interface DigitalFile extends DocumentRepresentation {
	String getFileId();

	void setFileId(String value);

	DocumentTypeProperty getDocumentFileType();

	void setDocumentFileType(DocumentTypeProperty value);

	List getExternalIdAndLocation();
}
