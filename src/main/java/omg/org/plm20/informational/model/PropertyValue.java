/*
 * Base for named values such as NumericalValue, StringValue and ValueRange, with an untyped List
 * of representations.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface PropertyValue extends PLMObject {
	String getValueName();

	void setValueName(String value);

	List getPropertyValueRepresentation();
}
