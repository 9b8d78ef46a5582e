/*
 * A Property subtype that adds a free-form property type string.
 */
package omg.org.plm20.informational.model;

public interface GeneralProperty extends Property {
	String getPropertyType();

	void setPropertyType(String value);
}
