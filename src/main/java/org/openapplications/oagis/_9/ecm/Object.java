/*
 * Common base of Activity, Document, Part and PartInstance; named Object, so inside this package
 * it shadows java.lang.Object.
 */
package org.openapplications.oagis._9.ecm;

import java.util.List;

public interface Object extends EcmObject, EcmRootObject {
	String getId();

	void setId(String value);

	String getDescription();

	void setDescription(String value);

	String getStatus();

	void setStatus(String value);

	List getAttachments();

	List getClassifiedAs();

	List getCostInformation();

	void setIdOwner(Organization value);
}
