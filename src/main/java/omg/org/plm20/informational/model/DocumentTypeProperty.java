/*
 * Holds a document type name; DigitalFile uses it as its file type.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.core.PLMObject;

public interface DocumentTypeProperty extends PLMObject {
	String getDocumentTypeName();

	void setDocumentTypeName(String value);
}
