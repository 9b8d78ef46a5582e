/*
 * Relates a class structure to one ProductFunctionComponentSelect target, with a relation type
 * string and a translatable description. Each value is read and written by key through the
 * inherited _get and _set.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.ClassStructureRelationship;
import omg.org.plm20.informational.model.ProductFunctionComponentSelect;
import omg.org.plm20.informational.model.TranslatableString;

public class ClassStructureRelationshipImpl extends PLMObjectImpl implements ClassStructureRelationship {

	public ClassStructureRelationshipImpl(DataObject sdo) {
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
	 * The return type is the select interface rather than a concrete class, so any implementation
	 * of it can be stored with the setter and comes back under this type.
	 */
	public ProductFunctionComponentSelect getRelated() {
		return (ProductFunctionComponentSelect) _get("related");
	}

	public void setRelated(ProductFunctionComponentSelect value) {
		_set("related", value);
	}
}
