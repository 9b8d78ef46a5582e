/*
 * Described hierarchy entry whose single reference is the related FunctionalElement.
 */
package org.openapplications.oagis._9.ecm;

public interface FunctionalElementHierarchy extends EcmObject {
	String getDescription();

	void setDescription(String value);

	FunctionalElement getRelatedFunctionalElement();

	void setRelatedFunctionalElement(FunctionalElement value);
}
