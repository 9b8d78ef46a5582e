/*
 * Wraps a link from one specific detail to another: Description and RelationType are strings, and
 * RelatedSpecificDetail is the target. Every accessor passes its property name to the inherited
 * _get or _set. The target getter casts to EcrSpecificDetail, so a stored value of another type
 * fails with ClassCastException when it is read.
 */
package org.openapplications.oagis._9.ecr.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.impl.EcmObjectImpl;
import org.openapplications.oagis._9.ecr.EcrSpecificDetail;
import org.openapplications.oagis._9.ecr.EcrSpecificDetailRelationship;

public class EcrSpecificDetailRelationshipImpl extends EcmObjectImpl implements EcrSpecificDetailRelationship {

	public EcrSpecificDetailRelationshipImpl(DataObject sdo) {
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

	public EcrSpecificDetail getRelatedSpecificDetail() {
		return (EcrSpecificDetail) _get("RelatedSpecificDetail");
	}

	public void setRelatedSpecificDetail(EcrSpecificDetail value) {
		_set("RelatedSpecificDetail", value);
	}
}
