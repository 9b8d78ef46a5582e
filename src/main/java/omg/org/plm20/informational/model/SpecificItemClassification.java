/*
 * Names a classification and lists its associated items as an untyped List.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface SpecificItemClassification extends PLMObject {
	String getClassificationName();

	void setClassificationName(String value);

	List getAssociatedItem();
}
