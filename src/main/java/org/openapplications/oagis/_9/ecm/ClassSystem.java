/*
 * Identified, described classification system that Class instances refer to, with attachments.
 */
package org.openapplications.oagis._9.ecm;

import java.util.List;

public interface ClassSystem extends EcmObject, EcmRootObject {
	String getId();

	void setId(String value);

	String getDescription();

	void setDescription(String value);

	List getAttachments();
}
