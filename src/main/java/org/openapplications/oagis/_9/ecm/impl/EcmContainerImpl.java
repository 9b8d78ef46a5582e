/*
 * Abstract wrapper for a container data object that keeps each kind of ECM element in its own
 * multi-valued property. Each getter reads one property by name through the inherited
 * GeneratedWrapperClass _get and casts it to a raw List. No setters are declared, so the returned
 * lists are the only access this class gives to the contents.
 */
package org.openapplications.oagis._9.ecm.impl;

import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.EcmContainer;

public abstract class EcmContainerImpl extends GeneratedWrapperClass implements EcmContainer {

	/**
	 * Protected because the class is abstract; a concrete subclass must pass in the DataObject it
	 * wraps.
	 */
	protected EcmContainerImpl(DataObject sdo) {
		super(sdo);
	}

	public List getActivity() {
		return (List) _get("Activity");
	}

	public List getObject() {
		return (List) _get("Object");
	}

	public List getDocument() {
		return (List) _get("Document");
	}

	public List getOrganization() {
		return (List) _get("Organization");
	}

	public List getPerson() {
		return (List) _get("Person");
	}

	public List getPersonInOrganization() {
		return (List) _get("PersonInOrganization");
	}

	public List getStatus() {
		return (List) _get("Status");
	}

	public List getDate() {
		return (List) _get("Date");
	}

	public List getDuration() {
		return (List) _get("Duration");
	}

	public List getEventReference() {
		return (List) _get("EventReference");
	}

	public List getProject() {
		return (List) _get("Project");
	}

	public List getScope() {
		return (List) _get("Scope");
	}

	public List getFunctionalElement() {
		return (List) _get("FunctionalElement");
	}

	/**
	 * Named get_Class because java.lang.Object.getClass() is final and cannot be redeclared with a
	 * List return type.
	 */
	public List get_Class() {
		return (List) _get("Class");
	}

	public List getClassSystem() {
		return (List) _get("ClassSystem");
	}

	public List getClassAttribute() {
		return (List) _get("ClassAttribute");
	}

	public List getProperty() {
		return (List) _get("Property");
	}

	public List getCostProperty() {
		return (List) _get("CostProperty");
	}

	public List getMassProperty() {
		return (List) _get("MassProperty");
	}

	public List getPropertyValueRepresentation() {
		return (List) _get("PropertyValueRepresentation");
	}

	public List getPropertyValue() {
		return (List) _get("PropertyValue");
	}

	public List getUnit() {
		return (List) _get("Unit");
	}
}
