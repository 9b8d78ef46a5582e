/*
 * Links a complex product to one ProductComponent, with a relation type string and a translatable
 * description. Each value is stored by key on the wrapped data object.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.ComplexProductRelationship;
import omg.org.plm20.informational.model.ProductComponent;
import omg.org.plm20.informational.model.TranslatableString;

public class ComplexProductRelationshipImpl extends PLMObjectImpl implements ComplexProductRelationship {

	public ComplexProductRelationshipImpl(DataObject sdo) {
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

	/**
	 * This getter narrows the related key to ProductComponent; ClassStructureRelationshipImpl
	 * stores its related key under a broader select type.
	 */
	public ProductComponent getRelated() {
		return (ProductComponent) _get("related");
	}

	public void setRelated(ProductComponent value) {
		_set("related", value);
	}
}
