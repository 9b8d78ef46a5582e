/*
 * Eco container over an SDO DataObject; all behaviour comes from EcmContainerImpl, which the
 * constructor hands the object to.
 */
package org.openapplications.oagis._9.eco.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.impl.EcmContainerImpl;
import org.openapplications.oagis._9.eco.EcoContainer;

public class EcoContainerImpl extends EcmContainerImpl implements EcoContainer {

	public EcoContainerImpl(DataObject sdo) {
		super(sdo);
	}
}
