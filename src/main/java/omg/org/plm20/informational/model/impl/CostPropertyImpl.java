/*
 * Adds no accessors; all behaviour comes from PropertyImpl, under the CostProperty interface.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.CostProperty;

public class CostPropertyImpl extends PropertyImpl implements CostProperty {

	public CostPropertyImpl(DataObject sdo) {
		super(sdo);
	}
}
