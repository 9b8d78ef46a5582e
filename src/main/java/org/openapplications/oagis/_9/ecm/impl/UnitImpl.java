/*
 * Wraps an SDO DataObject for a unit with a name and a prefix, both plain strings read and written
 * by property name.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.Unit;

public class UnitImpl extends EcmObjectImpl implements Unit {

	public UnitImpl(DataObject sdo) {
		super(sdo);
	}

	public String getName() {
		return (String) _get("Name");
	}

	public void setName(String value) {
		_set("Name", value);
	}

	public String getPrefix() {
		return (String) _get("Prefix");
	}

	public void setPrefix(String value) {
		_set("Prefix", value);
	}
}
