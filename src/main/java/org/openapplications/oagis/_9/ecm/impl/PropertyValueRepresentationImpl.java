/*
 * Wraps an SDO DataObject so a property value representation can be read and written through typed
 * accessors. Each getter passes a property name to the inherited _get and casts the result to the
 * declared type, and each setter passes the same name with the new value to _set, so the two
 * literals in each pair must stay identical.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.Property;
import org.openapplications.oagis._9.ecm.PropertyValue;
import org.openapplications.oagis._9.ecm.PropertyValueRepresentation;

public class PropertyValueRepresentationImpl extends EcmObjectImpl implements PropertyValueRepresentation {

	public PropertyValueRepresentationImpl(DataObject sdo) {
		super(sdo);
	}

	public String getQualifier() {
		return (String) _get("Qualifier");
	}

	public void setQualifier(String value) {
		_set("Qualifier", value);
	}

	public String getValueDetermination() {
		return (String) _get("ValueDetermination");
	}

	public void setValueDetermination(String value) {
		_set("ValueDetermination", value);
	}

	public PropertyValue getSpecifiedValue() {
		return (PropertyValue) _get("SpecifiedValue");
	}

	public void setSpecifiedValue(PropertyValue value) {
		_set("SpecifiedValue", value);
	}

	/**
	 * The relationship list has no setter; it is reached only through this getter, as a raw List.
	 */
	public List getPropertyValueRepresentationRelationship() {
		return (List) _get("PropertyValueRepresentationRelationship");
	}

	public Property getDefinition() {
		return (Property) _get("Definition");
	}

	public void setDefinition(Property value) {
		_set("Definition", value);
	}
}
