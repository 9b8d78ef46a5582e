/*
 * Implements EcoAcceptanceRelationship over an SDO DataObject, reading the description, relation
 * type and related acceptance by property name through _get. The related acceptance is cast to
 * EcoAcceptance, so the stored object must implement that interface.
 */
package org.openapplications.oagis._9.eco.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.impl.EcmObjectImpl;
import org.openapplications.oagis._9.eco.EcoAcceptance;
import org.openapplications.oagis._9.eco.EcoAcceptanceRelationship;

public class EcoAcceptanceRelationshipImpl extends EcmObjectImpl implements EcoAcceptanceRelationship {

	public EcoAcceptanceRelationshipImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public String getRelationType() {
		return (String) _get("RelationType");
	}

	public EcoAcceptance getRelatedAcceptance() {
		return (EcoAcceptance) _get("RelatedAcceptance");
	}
}
