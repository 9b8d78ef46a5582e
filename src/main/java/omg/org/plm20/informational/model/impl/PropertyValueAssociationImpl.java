/*
 * Abstract base for property value association wrappers with no members of its own; it only
 * forwards the SDO DataObject to PLMObjectImpl.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.PropertyValueAssociation;

public abstract class PropertyValueAssociationImpl extends PLMObjectImpl implements PropertyValueAssociation {

	protected PropertyValueAssociationImpl(DataObject sdo) {
		super(sdo);
	}
}
