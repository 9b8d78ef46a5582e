/*
 * Top-level holder that presents an SDO DataObject as a set of collections, one per kind of PLM
 * object, such as work requests, items, documents, people, projects and classifications. Every
 * method is a getter that casts the value under one fixed key to a raw List, and the class
 * declares no setters. It extends GeneratedWrapperClass directly rather than PLMObjectImpl, so it
 * does not inherit the getUid accessor the model classes have.
 */
package omg.org.plm20.informational.model.impl;

import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.PLMContainer;

public class PLMContainerImpl extends GeneratedWrapperClass implements PLMContainer {

	public PLMContainerImpl(DataObject sdo) {
		super(sdo);
	}

	public List getWorkRequest() {
		// The returned List is raw, so callers must cast each element themselves; element types
		// are not checked here.
		return (List) _get("Work_request");
	}

	public List getWorkOrder() {
		return (List) _get("Work_order");
	}

	public List getActivity() {
		return (List) _get("Activity");
	}

	public List getItem() {
		return (List) _get("Item");
	}

	public List getDocument() {
		return (List) _get("Document");
	}

	public List getDocumentFile() {
		// Keys here use the capitalised, underscored spelling, for example "Document_file" for
		// getDocumentFile, so a new getter must copy that exact spelling.
		return (List) _get("Document_file");
	}

	public List getOrganization() {
		return (List) _get("Organization");
	}

	public List getPerson() {
		return (List) _get("Person");
	}

	public List getAddress() {
		return (List) _get("Address");
	}

	public List getApprovalStatus() {
		return (List) _get("Approval_status");
	}

	public List getDateTime() {
		return (List) _get("Date_time");
	}

	public List getDuration() {
		return (List) _get("Duration");
	}

	public List getEventReference() {
		return (List) _get("Event_reference");
	}

	public List getProject() {
		return (List) _get("Project");
	}

	public List getProductClass() {
		return (List) _get("Product_class");
	}

	public List getComplexProduct() {
		return (List) _get("Complex_product");
	}

	public List getGeneralClassification() {
		return (List) _get("General_classification");
	}

	public List getClassificationSystem() {
		return (List) _get("Classification_system");
	}

	public List getClassificationAttribute() {
		return (List) _get("Classification_attribute");
	}

	public List getSpecificItemClassification() {
		return (List) _get("Specific_item_classification");
	}

	public List getProperty() {
		return (List) _get("Property");
	}

	public List getPropertyValue() {
		return (List) _get("Property_value");
	}

	public List getUnit() {
		return (List) _get("Unit");
	}

	public List getDocumentContentProperty() {
		return (List) _get("Document_content_property");
	}

	public List getDocumentLocationProperty() {
		return (List) _get("Document_location_property");
	}

	public List getDocumentTypeProperty() {
		return (List) _get("Document_type_property");
	}
}
