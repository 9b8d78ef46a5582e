/*
 * Pairs a Property definition with a specified PropertyValue, adding a qualifier and how the value
 * was determined as Strings, plus links to related representations.
 */
package org.openapplications.oagis._9.ecm;

import java.util.List;

public interface PropertyValueRepresentation extends EcmObject, EcmRootObject {
	String getQualifier();

	void setQualifier(String value);

	String getValueDetermination();

	void setValueDetermination(String value);

	PropertyValue getSpecifiedValue();

	void setSpecifiedValue(PropertyValue value);

	List getPropertyValueRepresentationRelationship();

	Property getDefinition();

	void setDefinition(Property value);
}
