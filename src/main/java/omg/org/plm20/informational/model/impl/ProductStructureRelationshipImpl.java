/*
 * Wraps an SDO DataObject as a product structure relationship: a relation type, a translatable
 * description and the related complex product, each with a getter and a setter.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.ComplexProduct;
import omg.org.plm20.informational.model.ProductStructureRelationship;
import omg.org.plm20.informational.model.TranslatableString;

public class ProductStructureRelationshipImpl extends PLMObjectImpl implements ProductStructureRelationship {

	public ProductStructureRelationshipImpl(DataObject sdo) {
		super(sdo);
	}

	public String getRelationType() {
		return (String) _get("Relation_type");
	}

	public void setRelationType(String value) {
		_set("Relation_type", value);
	}

	public TranslatableString getDescription() {
		return (TranslatableString) _get("Description");
	}

	public void setDescription(TranslatableString value) {
		_set("Description", value);
	}

	public ComplexProduct getRelated() {
		// Any stored object that does not implement ComplexProduct makes this cast throw
		// ClassCastException.
		return (ComplexProduct) _get("related");
	}

	public void setRelated(ComplexProduct value) {
		_set("related", value);
	}
}
