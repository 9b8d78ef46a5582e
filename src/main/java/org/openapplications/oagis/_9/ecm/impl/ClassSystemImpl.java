/*
 * Implements ClassSystem over an SDO DataObject: Id and Description are String pairs and
 * attachments are a raw List with no setter.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.ClassSystem;

public class ClassSystemImpl extends EcmObjectImpl implements ClassSystem {

	public ClassSystemImpl(DataObject sdo) {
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

	/**
	 * The cast does not check elements; a wrong element type fails only where it is used.
	 */
	public List getAttachments() {
		return (List) _get("Attachments");
	}
}
