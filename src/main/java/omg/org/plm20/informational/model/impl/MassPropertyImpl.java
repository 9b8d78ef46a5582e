/*
 * Adds no accessors; all behaviour comes from PropertyImpl, under the MassProperty interface.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.MassProperty;

public class MassPropertyImpl extends PropertyImpl implements MassProperty {

	public MassPropertyImpl(DataObject sdo) {
		super(sdo);
	}
}
