/*
 * Offers write access to three properties of a link between property value representations, each
 * forwarded by name to the inherited _set with no checks.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.PropertyValueRepresentation;
import org.openapplications.oagis._9.ecm.PropertyValueRepresentationRelationship;

public class PropertyValueRepresentationRelationshipImpl extends EcmObjectImpl implements PropertyValueRepresentationRelationship {

	public PropertyValueRepresentationRelationshipImpl(DataObject sdo) {
		super(sdo);
	}

	public void setDescription(String value) {
		_set("Description", value);
	}

	public void setRelationType(String value) {
		_set("RelationType", value);
	}

	/**
	 * Related stores another representation object, not a name or key.
	 */
	public void setRelated(PropertyValueRepresentation value) {
		_set("Related", value);
	}
}
