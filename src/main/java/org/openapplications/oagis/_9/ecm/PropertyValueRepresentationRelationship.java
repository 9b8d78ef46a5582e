/*
 * Write-only typed, described link to another PropertyValueRepresentation.
 */
package org.openapplications.oagis._9.ecm;

public interface PropertyValueRepresentationRelationship extends EcmObject {
	void setDescription(String value);

	void setRelationType(String value);

	void setRelated(PropertyValueRepresentation value);
}
