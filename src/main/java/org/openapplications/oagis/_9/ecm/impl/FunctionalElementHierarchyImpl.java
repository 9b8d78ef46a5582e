/*
 * Wraps one link in a hierarchy of functional elements, holding a description and the element on
 * the other side of the link.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.FunctionalElement;
import org.openapplications.oagis._9.ecm.FunctionalElementHierarchy;

public class FunctionalElementHierarchyImpl extends EcmObjectImpl implements FunctionalElementHierarchy {

	public FunctionalElementHierarchyImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public void setDescription(String value) {
		_set("Description", value);
	}

	/**
	 * The target is cast to FunctionalElement, so if any other kind of object is stored under
	 * RelatedFunctionalElement, this getter throws ClassCastException.
	 */
	public FunctionalElement getRelatedFunctionalElement() {
		return (FunctionalElement) _get("RelatedFunctionalElement");
	}

	public void setRelatedFunctionalElement(FunctionalElement value) {
		_set("RelatedFunctionalElement", value);
	}
}
