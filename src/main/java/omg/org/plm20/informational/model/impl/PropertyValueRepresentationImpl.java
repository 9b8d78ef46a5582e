/*
 * Wraps an SDO DataObject as one representation of a property value. It holds qualifier and value
 * determination strings, a reference to the defining Property, and getter-only lists of
 * associations and of relationships to other representations.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.Property;
import omg.org.plm20.informational.model.PropertyValueRepresentation;

public class PropertyValueRepresentationImpl extends PLMObjectImpl implements PropertyValueRepresentation {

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
		return (String) _get("Value_determination");
	}

	public void setValueDetermination(String value) {
		_set("Value_determination", value);
	}

	public List getPropertyValueAssociation() {
		return (List) _get("Property_value_association");
	}

	public List getPropertyValueRepresentationRelationship() {
		return (List) _get("Property_value_representation_relationship");
	}

	public Property getDefinition() {
		// The definition is typed by the Property interface, whose wrapper base PropertyImpl is
		// abstract.
		return (Property) _get("definition");
	}

	public void setDefinition(Property value) {
		_set("definition", value);
	}
}
