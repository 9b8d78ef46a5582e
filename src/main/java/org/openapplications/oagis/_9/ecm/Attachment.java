/*
 * An identified, versioned attachment with type, comment, content, location and role as Strings;
 * its creation date is an ecm.Date object, and PropertySelect lets it be a property target.
 */
package org.openapplications.oagis._9.ecm;

public interface Attachment extends EcmObject, PropertySelect {
	String getId();

	void setId(String value);

	String getVersion();

	void setVersion(String value);

	String getAttachmentType();

	void setAttachmentType(String value);

	String getComment();

	void setComment(String value);

	String getContent();

	void setContent(String value);

	String getLocation();

	void setLocation(String value);

	String getRole();

	void setRole(String value);

	Date getCreationDate();

	void setCreationDate(Date value);
}
