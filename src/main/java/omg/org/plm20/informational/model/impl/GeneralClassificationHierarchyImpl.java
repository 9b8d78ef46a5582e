/*
 * Holds one link to a sub-classification. A GeneralClassification exposes these hierarchy objects
 * as a list, and each of them points to a single child.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.GeneralClassification;
import omg.org.plm20.informational.model.GeneralClassificationHierarchy;

public class GeneralClassificationHierarchyImpl extends PLMObjectImpl implements GeneralClassificationHierarchy {

	public GeneralClassificationHierarchyImpl(DataObject sdo) {
		super(sdo);
	}

	/**
	 * The cast fails with ClassCastException if the stored value under subClassification is not a
	 * GeneralClassification.
	 */
	public GeneralClassification getSubClassification() {
		return (GeneralClassification) _get("subClassification");
	}

	public void setSubClassification(GeneralClassification value) {
		_set("subClassification", value);
	}
}
