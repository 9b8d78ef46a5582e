/*
 * Implements EcoSpecificDetailRelationship over an SDO DataObject. The description, relation type
 * and related specific detail are each read by property name through _get, and the related value
 * must implement EcoSpecificDetail or the cast throws ClassCastException.
 */
package org.openapplications.oagis._9.eco.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.impl.EcmObjectImpl;
import org.openapplications.oagis._9.eco.EcoSpecificDetail;
import org.openapplications.oagis._9.eco.EcoSpecificDetailRelationship;

public class EcoSpecificDetailRelationshipImpl extends EcmObjectImpl implements EcoSpecificDetailRelationship {

	public EcoSpecificDetailRelationshipImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public String getRelationType() {
		return (String) _get("RelationType");
	}

	public EcoSpecificDetail getRelatedSpecificDetail() {
		return (EcoSpecificDetail) _get("RelatedSpecificDetail");
	}
}
