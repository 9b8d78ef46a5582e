/*
 * Wraps a single String value and, unlike the model types, does not extend PLMObject.
 */
package omg.org.plm20.informational.model;

public interface TranslatableString {
	String getValue();

	void setValue(String value);
}
