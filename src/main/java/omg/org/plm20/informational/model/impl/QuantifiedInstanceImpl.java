/*
 * Extends the item instance wrapper with a quantity, stored under the key quantity as a
 * NumericalValue, the type that NumericalValueImpl implements.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.NumericalValue;
import omg.org.plm20.informational.model.QuantifiedInstance;

public class QuantifiedInstanceImpl extends ItemInstanceImpl implements QuantifiedInstance {

	public QuantifiedInstanceImpl(DataObject sdo) {
		super(sdo);
	}

	public NumericalValue getQuantity() {
		return (NumericalValue) _get("quantity");
	}

	public void setQuantity(NumericalValue value) {
		_set("quantity", value);
	}
}
