/*
 * Eco property value association over an SDO DataObject; every accessor comes unchanged from
 * PropertyValueAssociationImpl.
 */
package org.openapplications.oagis._9.eco.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.impl.PropertyValueAssociationImpl;
import org.openapplications.oagis._9.eco.EcoPropertyValueAssociation;

public class EcoPropertyValueAssociationImpl extends PropertyValueAssociationImpl implements EcoPropertyValueAssociation {

	public EcoPropertyValueAssociationImpl(DataObject sdo) {
		super(sdo);
	}
}
