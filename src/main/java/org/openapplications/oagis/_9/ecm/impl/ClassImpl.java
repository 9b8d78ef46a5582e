/*
 * Implements ecm.Class over an SDO DataObject: Id, Description and Version are String pairs, the
 * used ClassSystem is one reference, and hierarchy entries and attributes are raw Lists without
 * setters.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.Class;
import org.openapplications.oagis._9.ecm.ClassSystem;

/**
 * Because ecm.Class is imported, java.lang.Class needs its full name anywhere in this file.
 */
public class ClassImpl extends EcmObjectImpl implements Class {

	public ClassImpl(DataObject sdo) {
		super(sdo);
	}

	public String getId() {
		return (String) _get("Id");
	}

	public void setId(String value) {
		_set("Id", value);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public void setDescription(String value) {
		_set("Description", value);
	}

	public String getVersion() {
		return (String) _get("Version");
	}

	public void setVersion(String value) {
		_set("Version", value);
	}

	public List getClassHierarchy() {
		return (List) _get("ClassHierarchy");
	}

	public ClassSystem getUsedClassSystem() {
		return (ClassSystem) _get("UsedClassSystem");
	}

	public void setUsedClassSystem(ClassSystem value) {
		_set("UsedClassSystem", value);
	}

	public List getClassAttribute() {
		return (List) _get("ClassAttribute");
	}
}
