/*
 * Implements EcoDescription over an SDO DataObject, reading the four description strings by
 * property name through _get. Each value is cast to String, so a stored value of another type
 * throws ClassCastException.
 */
package org.openapplications.oagis._9.eco.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.impl.EcmObjectImpl;
import org.openapplications.oagis._9.eco.EcoDescription;

public class EcoDescriptionImpl extends EcmObjectImpl implements EcoDescription {

	public EcoDescriptionImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDescriptionContext() {
		return (String) _get("DescriptionContext");
	}

	public String getProblem() {
		return (String) _get("Problem");
	}

	public String getScope() {
		return (String) _get("Scope");
	}

	public String getSolution() {
		return (String) _get("Solution");
	}
}
