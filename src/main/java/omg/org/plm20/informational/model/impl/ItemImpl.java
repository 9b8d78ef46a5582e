/*
 * Identifies an item by an Id string and a translatable name. It exposes two raw Lists, its
 * versions and its document assignments, and neither list has a setter.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.Item;
import omg.org.plm20.informational.model.TranslatableString;

public class ItemImpl extends PLMObjectImpl implements Item {

	public ItemImpl(DataObject sdo) {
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

	/**
	 * Elements are expected to be ItemVersion objects, but the raw List does not check them.
	 */
	public List getItemVersion() {
		return (List) _get("Item_version");
	}

	public List getDocumentAssignment() {
		return (List) _get("Document_assignment");
	}
}
