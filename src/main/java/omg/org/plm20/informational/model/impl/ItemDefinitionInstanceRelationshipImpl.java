/*
 * Abstract and memberless; only a subclass can construct it, and the factory has no create method
 * for it.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.ItemDefinitionInstanceRelationship;

public abstract class ItemDefinitionInstanceRelationshipImpl extends PLMObjectImpl implements ItemDefinitionInstanceRelationship {

	protected ItemDefinitionInstanceRelationshipImpl(DataObject sdo) {
		super(sdo);
	}
}
