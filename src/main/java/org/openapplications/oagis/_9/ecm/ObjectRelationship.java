/*
 * Typed link to a Document, Part or PartInstance via ObjectSelect.
 */
package org.openapplications.oagis._9.ecm;

public interface ObjectRelationship extends EcmObject {
	String getRelationType();

	void setRelationType(String value);

	void setRelatedObject(ObjectSelect value);
}
