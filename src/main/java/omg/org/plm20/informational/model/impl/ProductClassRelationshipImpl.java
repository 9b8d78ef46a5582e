/*
 * Wraps an SDO DataObject as a relationship from one product class to another, holding a relation
 * type, a translatable description and the related product class.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.ProductClass;
import omg.org.plm20.informational.model.ProductClassRelationship;
import omg.org.plm20.informational.model.TranslatableString;

public class ProductClassRelationshipImpl extends PLMObjectImpl implements ProductClassRelationship {

	public ProductClassRelationshipImpl(DataObject sdo) {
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

	public ProductClass getRelated() {
		// The target is stored under the lowercase key related, unlike the capitalised keys of the
		// other fields.
		return (ProductClass) _get("related");
	}

	public void setRelated(ProductClass value) {
		_set("related", value);
	}
}
