/*
 * Link from a specific detail to another EcrSpecificDetail, with a description and a relation
 * type; unlike EcrRelationship it has setters.
 */
package org.openapplications.oagis._9.ecr;

import org.openapplications.oagis._9.ecm.EcmObject;

public interface EcrSpecificDetailRelationship extends EcmObject {
	String getDescription();

	void setDescription(String value);

	String getRelationType();

	void setRelationType(String value);

	EcrSpecificDetail getRelatedSpecificDetail();

	void setRelatedSpecificDetail(EcrSpecificDetail value);
}
