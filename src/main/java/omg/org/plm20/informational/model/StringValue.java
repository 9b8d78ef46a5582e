/*
 * A PropertyValue whose value is a TranslatableString.
 */
package omg.org.plm20.informational.model;

public interface StringValue extends PropertyValue {
	TranslatableString getValueSpecification();

	void setValueSpecification(TranslatableString value);
}
