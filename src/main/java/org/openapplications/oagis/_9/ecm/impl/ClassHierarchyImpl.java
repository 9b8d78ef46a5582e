/*
 * Implements ClassHierarchy over an SDO DataObject, holding one subclass reference.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.Class;
import org.openapplications.oagis._9.ecm.ClassHierarchy;

public class ClassHierarchyImpl extends EcmObjectImpl implements ClassHierarchy {

	public ClassHierarchyImpl(DataObject sdo) {
		super(sdo);
	}

	/**
	 * Class here is the imported ecm.Class, which shadows java.lang.Class.
	 */
	public Class getSubClass() {
		return (Class) _get("SubClass");
	}

	public void setSubClass(Class value) {
		_set("SubClass", value);
	}
}
