/*
 * Concrete general detail; all its properties come from EcrDetailImpl, and it adds only a
 * constructor.
 */
package org.openapplications.oagis._9.ecr.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecr.EcrGeneralDetail;

public class EcrGeneralDetailImpl extends EcrDetailImpl implements EcrGeneralDetail {

	public EcrGeneralDetailImpl(DataObject sdo) {
		super(sdo);
	}
}
