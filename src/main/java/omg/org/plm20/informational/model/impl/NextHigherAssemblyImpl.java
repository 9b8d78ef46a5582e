/*
 * Typed view over an SDO DataObject for a next-higher-assembly relationship, adding only the
 * "related" reference, which is read and written as an ItemInstance.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.ItemInstance;
import omg.org.plm20.informational.model.NextHigherAssembly;

public class NextHigherAssemblyImpl extends ItemDefinitionInstanceRelationshipImpl implements NextHigherAssembly {

	public NextHigherAssemblyImpl(DataObject sdo) {
		super(sdo);
	}

	public ItemInstance getRelated() {
		return (ItemInstance) _get("related");
	}

	public void setRelated(ItemInstance value) {
		_set("related", value);
	}
}
