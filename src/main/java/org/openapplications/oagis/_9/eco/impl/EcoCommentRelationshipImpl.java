/*
 * Implements EcoCommentRelationship over an SDO DataObject. The description, relation type and
 * related comment are each read by property name through _get, and the related comment is cast to
 * EcoComment.
 */
package org.openapplications.oagis._9.eco.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.impl.EcmObjectImpl;
import org.openapplications.oagis._9.eco.EcoComment;
import org.openapplications.oagis._9.eco.EcoCommentRelationship;

public class EcoCommentRelationshipImpl extends EcmObjectImpl implements EcoCommentRelationship {

	public EcoCommentRelationshipImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public String getRelationType() {
		return (String) _get("RelationType");
	}

	public EcoComment getRelatedComment() {
		return (EcoComment) _get("RelatedComment");
	}
}
