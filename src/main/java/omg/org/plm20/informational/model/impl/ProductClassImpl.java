/*
 * Presents an SDO DataObject as a product class: string id, version id and level type, a
 * translatable name and description, and two relationship lists read through getters only. Each
 * accessor passes a fixed key to the inherited _get or _set.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.ProductClass;
import omg.org.plm20.informational.model.TranslatableString;

public class ProductClassImpl extends PLMObjectImpl implements ProductClass {

	public ProductClassImpl(DataObject sdo) {
		super(sdo);
	}

	public String getId() {
		return (String) _get("Id");
	}

	public void setId(String value) {
		_set("Id", value);
	}

	public TranslatableString getName() {
		// Name and description are TranslatableString objects, not plain strings, so a stored
		// String here would fail the cast.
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

	public String getVersionId() {
		return (String) _get("Version_id");
	}

	public void setVersionId(String value) {
		_set("Version_id", value);
	}

	public String getLevelType() {
		return (String) _get("Level_type");
	}

	public void setLevelType(String value) {
		_set("Level_type", value);
	}

	public List getClassStructureRelationship() {
		return (List) _get("Class_structure_relationship");
	}

	public List getProductClassRelationship() {
		return (List) _get("Product_class_relationship");
	}
}
