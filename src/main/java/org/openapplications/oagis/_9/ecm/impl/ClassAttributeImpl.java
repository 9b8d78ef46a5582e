/*
 * Implements ClassAttribute over an SDO DataObject: Id, Name and Description are String pairs, the
 * defining Property is a single reference, and allowed values are a raw List.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.ClassAttribute;
import org.openapplications.oagis._9.ecm.Property;

public class ClassAttributeImpl extends EcmObjectImpl implements ClassAttribute {

	public ClassAttributeImpl(DataObject sdo) {
		super(sdo);
	}

	public String getId() {
		return (String) _get("Id");
	}

	public void setId(String value) {
		_set("Id", value);
	}

	public String getName() {
		return (String) _get("Name");
	}

	public void setName(String value) {
		_set("Name", value);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public void setDescription(String value) {
		_set("Description", value);
	}

	/**
	 * AllowedValue has no setter; the List returned here is its only access.
	 */
	public List getAllowedValue() {
		return (List) _get("AllowedValue");
	}

	/**
	 * Throws ClassCastException if the stored reference is not a Property.
	 */
	public Property getAttributeDefinition() {
		return (Property) _get("AttributeDefinition");
	}

	public void setAttributeDefinition(Property value) {
		_set("AttributeDefinition", value);
	}
}
