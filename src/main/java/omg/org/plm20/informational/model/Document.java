/*
 * A document with id and translatable name whose versions come as an untyped List; its select
 * supertypes let assignments, classifications and property associations refer to it.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface Document extends PLMObject, ActivityElementSelect, AssignedDocumentSelect, ClassifiedElementSelect, DateTimePersonOrganizationElementSelect, GeneralOrganizationalDataSelect, ItemPropertySelect {
	String getDocumentId();

	void setDocumentId(String value);

	TranslatableString getName();

	void setName(TranslatableString value);

	List getDocumentVersion();
}
