/*
 * PropertyValue whose value component is a primitive boolean, so it cannot be null.
 */
package org.openapplications.oagis._9.ecm;

public interface BooleanValue extends PropertyValue {
	boolean getValueComponent();

	void setValueComponent(boolean value);
}
