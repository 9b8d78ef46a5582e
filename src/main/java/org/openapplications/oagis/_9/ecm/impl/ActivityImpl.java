/*
 * Activity backed by an SDO DataObject; every accessor comes from ObjectImpl.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.Activity;

public class ActivityImpl extends ObjectImpl implements Activity {

	public ActivityImpl(DataObject sdo) {
		super(sdo);
	}
}
