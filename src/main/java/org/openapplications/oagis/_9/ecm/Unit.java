/*
 * Unit of measure as a name and a prefix, both Strings.
 */
package org.openapplications.oagis._9.ecm;

public interface Unit extends EcmObject, EcmRootObject {
	String getName();

	void setName(String value);

	String getPrefix();

	void setPrefix(String value);
}
