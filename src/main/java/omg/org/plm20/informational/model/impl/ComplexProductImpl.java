/*
 * Abstract base holding the identity of a complex product: its Id, name, description and
 * Version_id. It also exposes the Product_structure_relationship list. Only subclasses can call
 * the protected constructor, and the factory has no create method for this type.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.ComplexProduct;
import omg.org.plm20.informational.model.TranslatableString;

public abstract class ComplexProductImpl extends PLMObjectImpl implements ComplexProduct {

	protected ComplexProductImpl(DataObject sdo) {
		super(sdo);
	}

	public String getId() {
		return (String) _get("Id");
	}

	public void setId(String value) {
		_set("Id", value);
	}

	public TranslatableString getName() {
		return (TranslatableString) _get("Name");
	}

	public void setName(TranslatableString value) {
		_set("Name", value);
	}

	public TranslatableString getDescription() {
		return (TranslatableString) _get("Description");
	}

	public void setDescription(TranslatableString value) {
		_set("Description", value);
	}

	/**
	 * The version id is a plain String stored under its own key, separate from Id; nothing here
	 * ties the two together or checks their format.
	 */
	public String getVersionId() {
		return (String) _get("Version_id");
	}

	public void setVersionId(String value) {
		_set("Version_id", value);
	}

	public List getProductStructureRelationship() {
		return (List) _get("Product_structure_relationship");
	}
}
