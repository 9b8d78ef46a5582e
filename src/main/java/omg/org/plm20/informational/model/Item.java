/*
 * A product item with id and translatable name; its versions and document assignments come as
 * untyped Lists, and its select supertypes let it be classified and given properties.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface Item extends PLMObject, ActivityElementSelect, ClassifiedElementSelect, DateTimePersonOrganizationElementSelect, GeneralOrganizationalDataSelect, ItemPropertySelect {
	String getId();

	void setId(String value);

	TranslatableString getName();

	void setName(TranslatableString value);

	List getItemVersion();

	List getDocumentAssignment();
}
