/*
 * Described mass entry with attachments whose value is a PropertyValueRepresentation; Part and
 * PartInstance hold lists of mass information.
 */
package org.openapplications.oagis._9.ecm;

import java.util.List;

public interface MassProperty extends EcmObject, EcmRootObject {
	String getDescription();

	void setDescription(String value);

	List getAttachments();

	PropertyValueRepresentation getMassValue();

	void setMassValue(PropertyValueRepresentation value);
}
