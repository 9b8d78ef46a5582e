/*
 * Link to a related EcrId with a description and a relation type; it has getters only.
 */
package org.openapplications.oagis._9.ecr;

import org.openapplications.oagis._9.ecm.EcmObject;

public interface EcrRelationship extends EcmObject {
	String getDescription();

	String getRelationType();

	EcrId getRelatedEcr();
}
