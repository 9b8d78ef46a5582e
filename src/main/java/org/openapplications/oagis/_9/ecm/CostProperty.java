/*
 * Typed, described cost entry whose amount is a PropertyValueRepresentation rather than a raw
 * number.
 */
package org.openapplications.oagis._9.ecm;

import java.util.List;

public interface CostProperty extends EcmObject, EcmRootObject {
	String getCostType();

	void setCostType(String value);

	String getDescription();

	void setDescription(String value);

	List getAttachments();

	PropertyValueRepresentation getCostValue();

	void setCostValue(PropertyValueRepresentation value);
}
