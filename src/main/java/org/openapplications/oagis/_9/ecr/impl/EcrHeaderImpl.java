/*
 * Concrete EcrHeader; all its properties come from InitialEcrHeaderImpl, and it adds only a
 * constructor.
 */
package org.openapplications.oagis._9.ecr.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecr.EcrHeader;

public class EcrHeaderImpl extends InitialEcrHeaderImpl implements EcrHeader {

	public EcrHeaderImpl(DataObject sdo) {
		super(sdo);
	}
}
