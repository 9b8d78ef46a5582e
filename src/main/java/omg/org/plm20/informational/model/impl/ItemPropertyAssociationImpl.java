/*
 * Adds only a setter for the described element, typed as ItemPropertySelect, to what
 * PropertyValueAssociationImpl provides.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.ItemPropertyAssociation;
import omg.org.plm20.informational.model.ItemPropertySelect;

public class ItemPropertyAssociationImpl extends PropertyValueAssociationImpl implements ItemPropertyAssociation {

	public ItemPropertyAssociationImpl(DataObject sdo) {
		super(sdo);
	}

	public void setDescribedElement(ItemPropertySelect value) {
		_set("describedElement", value);
	}
}
