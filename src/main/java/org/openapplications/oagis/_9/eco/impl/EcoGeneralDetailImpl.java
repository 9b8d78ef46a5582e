/*
 * Concrete general detail that takes every accessor from EcoDetailImpl and adds none.
 */
package org.openapplications.oagis._9.eco.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.eco.EcoGeneralDetail;

public class EcoGeneralDetailImpl extends EcoDetailImpl implements EcoGeneralDetail {

	public EcoGeneralDetailImpl(DataObject sdo) {
		super(sdo);
	}
}
