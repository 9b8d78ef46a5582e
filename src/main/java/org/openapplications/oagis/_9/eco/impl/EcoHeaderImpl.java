/*
 * Concrete header that reuses all InitialEcoHeaderImpl getters unchanged.
 */
package org.openapplications.oagis._9.eco.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.eco.EcoHeader;

public class EcoHeaderImpl extends InitialEcoHeaderImpl implements EcoHeader {

	public EcoHeaderImpl(DataObject sdo) {
		super(sdo);
	}
}
