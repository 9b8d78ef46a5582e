/*
 * Wraps a generic property descriptor with a description, a property type string and attachments.
 * Unlike CostPropertyImpl and MassPropertyImpl, it holds no value representation.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.Property;

public class PropertyImpl extends EcmObjectImpl implements Property {

	public PropertyImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public void setDescription(String value) {
		_set("Description", value);
	}

	public String getPropertyType() {
		return (String) _get("PropertyType");
	}

	public void setPropertyType(String value) {
		_set("PropertyType", value);
	}

	/**
	 * Returns a raw List, as the other wrappers do, so callers cast each entry.
	 */
	public List getAttachments() {
		return (List) _get("Attachments");
	}
}
