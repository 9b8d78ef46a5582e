/*
 * Common supertype of DigitalDocument and DigitalFile, holding the DocumentContentProperty that
 * describes what the representation contains.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.core.PLMObject;

public interface DocumentRepresentation extends PLMObject, ActivityElementSelect, AssignedDocumentSelect, DateTimePersonOrganizationElementSelect, ItemPropertySelect {
	DocumentContentProperty getContent();

	void setContent(DocumentContentProperty value);
}
