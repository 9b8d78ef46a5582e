/*
 * Named attribute of a Class, carrying a list of allowed values and the Property that defines it.
 */
package org.openapplications.oagis._9.ecm;

import java.util.List;

public interface ClassAttribute extends EcmObject, EcmRootObject {
	String getId();

	void setId(String value);

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

	List getAllowedValue();

	Property getAttributeDefinition();

	void setAttributeDefinition(Property value);
}
