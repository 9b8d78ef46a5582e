/*
 * Top-level holder that groups the model's collections, one untyped List per kind of object, such
 * as work requests, items, documents, people, properties and units.
 */
package omg.org.plm20.informational.model;

import commonj.sdo.DataObject;
import java.util.List;

public interface PLMContainer {
	/**
	 * Returns a commonj.sdo.DataObject for the container; unlike the model types, the container
	 * does not extend PLMObject.
	 */
	DataObject _getSDO();

	List getWorkRequest();

	List getWorkOrder();

	List getActivity();

	List getItem();

	List getDocument();

	List getDocumentFile();

	List getOrganization();

	List getPerson();

	List getAddress();

	List getApprovalStatus();

	List getDateTime();

	List getDuration();

	List getEventReference();

	List getProject();

	List getProductClass();

	List getComplexProduct();

	List getGeneralClassification();

	List getClassificationSystem();

	List getClassificationAttribute();

	List getSpecificItemClassification();

	List getProperty();

	List getPropertyValue();

	List getUnit();

	List getDocumentContentProperty();

	List getDocumentLocationProperty();

	List getDocumentTypeProperty();
}
