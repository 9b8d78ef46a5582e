/*
 * Read-only view of an SDO DataObject linking property value representations, giving the relation
 * type, a translatable description and the related representation. No setters are declared.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.PropertyValueRepresentation;
import omg.org.plm20.informational.model.PropertyValueRepresentationRelationship;
import omg.org.plm20.informational.model.TranslatableString;

public class PropertyValueRepresentationRelationshipImpl extends PLMObjectImpl implements PropertyValueRepresentationRelationship {

	public PropertyValueRepresentationRelationshipImpl(DataObject sdo) {
		super(sdo);
	}

	public String getRelationType() {
		return (String) _get("Relation_type");
	}

	public TranslatableString getDescription() {
		return (TranslatableString) _get("Description");
	}

	public PropertyValueRepresentation getRelated() {
		// Casts to PropertyValueRepresentation; any other stored type throws ClassCastException.
		return (PropertyValueRepresentation) _get("related");
	}
}
