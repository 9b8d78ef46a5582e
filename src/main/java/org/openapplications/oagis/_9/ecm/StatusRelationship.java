/*
 * Described, typed link to one related Status; the relation type is a String.
 */
package org.openapplications.oagis._9.ecm;

public interface StatusRelationship extends EcmObject {
	String getDescription();

	void setDescription(String value);

	String getRelationType();

	void setRelationType(String value);

	Status getRelatedStatus();

	void setRelatedStatus(Status value);
}
