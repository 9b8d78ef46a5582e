/*
 * Ties a role to one AssignedDocumentSelect, which may be a Document, DocumentVersion,
 * DocumentRepresentation or ItemVersion.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.core.PLMObject;

public interface DocumentAssignment extends PLMObject {
	String getRole();

	void setRole(String value);

	AssignedDocumentSelect getAssignedDocument();

	void setAssignedDocument(AssignedDocumentSelect value);
}
