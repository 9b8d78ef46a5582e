/*
 * Wraps a data object that links one ECR comment to another: a string description, a string
 * relation type, and the RelatedComment target. Accessors pass their property name to the
 * inherited _get or _set. The target getter casts to EcrComment, so a stored value of another type
 * fails on reading.
 */
package org.openapplications.oagis._9.ecr.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.impl.EcmObjectImpl;
import org.openapplications.oagis._9.ecr.EcrComment;
import org.openapplications.oagis._9.ecr.EcrCommentRelationship;

public class EcrCommentRelationshipImpl extends EcmObjectImpl implements EcrCommentRelationship {

	public EcrCommentRelationshipImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public void setDescription(String value) {
		_set("Description", value);
	}

	public String getRelationType() {
		return (String) _get("RelationType");
	}

	public void setRelationType(String value) {
		_set("RelationType", value);
	}

	public EcrComment getRelatedComment() {
		return (EcrComment) _get("RelatedComment");
	}

	public void setRelatedComment(EcrComment value) {
		_set("RelatedComment", value);
	}
}
