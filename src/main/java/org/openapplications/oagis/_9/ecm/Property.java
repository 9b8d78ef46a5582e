/*
 * Described, typed property definition with attachments, referenced by ClassAttribute and
 * PropertyValueRepresentation.
 */
package org.openapplications.oagis._9.ecm;

import java.util.List;

public interface Property extends EcmObject, EcmRootObject {
	String getDescription();

	void setDescription(String value);

	String getPropertyType();

	void setPropertyType(String value);

	List getAttachments();
}
