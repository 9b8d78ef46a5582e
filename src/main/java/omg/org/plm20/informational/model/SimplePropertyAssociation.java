/*
 * Pairs a value type string with the PropertyValue it specifies, which may be a numerical value, a
 * string value or a range.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.core.PLMObject;

public interface SimplePropertyAssociation extends PLMObject {
	String getValueType();

	void setValueType(String value);

	PropertyValue getSpecifiedValue();

	void setSpecifiedValue(PropertyValue value);
}
