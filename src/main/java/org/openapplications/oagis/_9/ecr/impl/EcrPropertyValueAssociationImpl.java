/*
 * Gives the ECR property value association a concrete class; every property is inherited from
 * PropertyValueAssociationImpl.
 */
package org.openapplications.oagis._9.ecr.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.impl.PropertyValueAssociationImpl;
import org.openapplications.oagis._9.ecr.EcrPropertyValueAssociation;

public class EcrPropertyValueAssociationImpl extends PropertyValueAssociationImpl implements EcrPropertyValueAssociation {

	public EcrPropertyValueAssociationImpl(DataObject sdo) {
		super(sdo);
	}
}
