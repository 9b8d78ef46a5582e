/*
 * Wraps a data object that links one acceptance to another: Description and RelationType are
 * strings, and RelatedAcceptance is the target EcrAcceptance. Each accessor passes its property
 * name to the inherited _get or _set. The target getter casts to EcrAcceptance, so a stored value
 * of another type fails there with ClassCastException.
 */
package org.openapplications.oagis._9.ecr.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.impl.EcmObjectImpl;
import org.openapplications.oagis._9.ecr.EcrAcceptance;
import org.openapplications.oagis._9.ecr.EcrAcceptanceRelationship;

public class EcrAcceptanceRelationshipImpl extends EcmObjectImpl implements EcrAcceptanceRelationship {

	public EcrAcceptanceRelationshipImpl(DataObject sdo) {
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

	public EcrAcceptance getRelatedAcceptance() {
		return (EcrAcceptance) _get("RelatedAcceptance");
	}

	public void setRelatedAcceptance(EcrAcceptance value) {
		_set("RelatedAcceptance", value);
	}
}
