/*
 * One hierarchy link, naming a subclassification as a GeneralClassification.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.core.PLMObject;

public interface GeneralClassificationHierarchy extends PLMObject {
	GeneralClassification getSubClassification();

	void setSubClassification(GeneralClassification value);
}
