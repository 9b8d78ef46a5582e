/*
 * Named value base for BooleanValue, NumericalValue, StringValue and ValueRange.
 */
package org.openapplications.oagis._9.ecm;

public interface PropertyValue extends EcmObject, EcmRootObject {
	String getValueName();

	void setValueName(String value);
}
