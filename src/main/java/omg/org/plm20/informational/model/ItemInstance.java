/*
 * One occurrence of an item with id and description, plus untyped Lists of document assignments
 * and simple property associations; SingleInstance and QuantifiedInstance extend it.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface ItemInstance extends PLMObject, ActivityElementSelect, ClassifiedElementSelect, DateTimePersonOrganizationElementSelect, GeneralOrganizationalDataSelect, ItemPropertySelect {
	String getId();

	void setId(String value);

	TranslatableString getDescription();

	void setDescription(TranslatableString value);

	List getDocumentAssignment();

	List getSimplePropertyAssociation();
}
