/*
 * A work order set by id, type and description, with untyped Lists for document assignments and
 * for the elements it controls.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface WorkOrder extends PLMObject, ClassifiedElementSelect, DateTimePersonOrganizationElementSelect {
	void setId(String value);

	void setWorkOrderType(String value);

	void setDescription(TranslatableString value);

	List getDocumentAssignment();

	List getIsControlling();
}
