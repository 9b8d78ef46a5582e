/*
 * Implements the eco DescriptionSelect over an SDO DataObject, extending GeneratedWrapperClass
 * directly rather than EcmObjectImpl. Both getters read a named property through _get and cast it
 * to the declared type.
 */
package org.openapplications.oagis._9.eco.impl;

import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import commonj.sdo.DataObject;
import org.openapplications.oagis._9.eco.DescriptionSelect;
import org.openapplications.oagis._9.eco.EcoDescription;

public class DescriptionSelectImpl extends GeneratedWrapperClass implements DescriptionSelect {

	public DescriptionSelectImpl(DataObject sdo) {
		super(sdo);
	}

	public String getText() {
		return (String) _get("Text");
	}

	public EcoDescription getEcoDescription() {
		return (EcoDescription) _get("EcoDescription");
	}
}
