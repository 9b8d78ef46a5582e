/*
 * A DocumentRepresentation that adds a translatable description.
 */
package omg.org.plm20.informational.model;

public interface DigitalDocument extends DocumentRepresentation {
	TranslatableString getDescription();

	void setDescription(TranslatableString value);
}
