/*
 * Typed SingleInstance view of an SDO DataObject; every accessor is inherited from
 * ItemInstanceImpl.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.SingleInstance;

public class SingleInstanceImpl extends ItemInstanceImpl implements SingleInstance {

	public SingleInstanceImpl(DataObject sdo) {
		super(sdo);
	}
}
