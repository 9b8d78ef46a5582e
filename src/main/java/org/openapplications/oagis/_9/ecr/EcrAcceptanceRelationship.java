/*
 * Read-write link from one acceptance to another, with a description, a relation type string and
 * the related EcrAcceptance.
 */
package org.openapplications.oagis._9.ecr;

import org.openapplications.oagis._9.ecm.EcmObject;

public interface EcrAcceptanceRelationship extends EcmObject {
	String getDescription();

	void setDescription(String value);

	String getRelationType();

	void setRelationType(String value);

	EcrAcceptance getRelatedAcceptance();

	void setRelatedAcceptance(EcrAcceptance value);
}
