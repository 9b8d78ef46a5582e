/*
 * PropertyValue whose value component is a plain String.
 */
package org.openapplications.oagis._9.ecm;

public interface StringValue extends PropertyValue {
	String getValueComponent();

	void setValueComponent(String value);
}
