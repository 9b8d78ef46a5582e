/*
 * Attaches a document to something under a role string. The document is held as an
 * AssignedDocumentSelect, so any implementation of that interface can be stored and read back by
 * key.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.AssignedDocumentSelect;
import omg.org.plm20.informational.model.DocumentAssignment;

public class DocumentAssignmentImpl extends PLMObjectImpl implements DocumentAssignment {

	public DocumentAssignmentImpl(DataObject sdo) {
		super(sdo);
	}

	public String getRole() {
		return (String) _get("Role");
	}

	public void setRole(String value) {
		_set("Role", value);
	}

	/**
	 * A ClassCastException is thrown here if the stored value does not implement
	 * AssignedDocumentSelect.
	 */
	public AssignedDocumentSelect getAssignedDocument() {
		return (AssignedDocumentSelect) _get("assignedDocument");
	}

	public void setAssignedDocument(AssignedDocumentSelect value) {
		_set("assignedDocument", value);
	}
}
