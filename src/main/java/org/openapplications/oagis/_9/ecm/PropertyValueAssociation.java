/*
 * Attaches a PropertyValueRepresentation to a described element; the element is read-only here.
 */
package org.openapplications.oagis._9.ecm;

public interface PropertyValueAssociation extends EcmObject {
	PropertyValueRepresentation getDescribingPropertyValue();

	void setDescribingPropertyValue(PropertyValueRepresentation value);

	PropertySelect getDescribedElement();
}
