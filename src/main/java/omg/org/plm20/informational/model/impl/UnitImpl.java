/*
 * Typed Unit view of an SDO DataObject that reads and writes only the unit name, stored under the
 * key Unit_name.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.Unit;

public class UnitImpl extends PLMObjectImpl implements Unit {

	public UnitImpl(DataObject sdo) {
		super(sdo);
	}

	public String getUnitName() {
		return (String) _get("Unit_name");
	}

	public void setUnitName(String value) {
		_set("Unit_name", value);
	}
}
