/*
 * Read-only wrapper for a link to another ECR. Its getters pass Description, RelationType or
 * RelatedEcr to the inherited _get and cast the result; there are no setters here.
 */
package org.openapplications.oagis._9.ecr.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.impl.EcmObjectImpl;
import org.openapplications.oagis._9.ecr.EcrId;
import org.openapplications.oagis._9.ecr.EcrRelationship;

public class EcrRelationshipImpl extends EcmObjectImpl implements EcrRelationship {

	public EcrRelationshipImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public String getRelationType() {
		return (String) _get("RelationType");
	}

	public EcrId getRelatedEcr() {
		return (EcrId) _get("RelatedEcr");
	}
}
