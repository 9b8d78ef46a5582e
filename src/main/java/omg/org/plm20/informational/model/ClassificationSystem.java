/*
 * Identifies a classification system by id and description; GeneralClassification refers to it,
 * and it carries its own untyped List of document assignments.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface ClassificationSystem extends PLMObject, DateTimePersonOrganizationElementSelect {
	String getId();

	void setId(String value);

	TranslatableString getDescription();

	void setDescription(TranslatableString value);

	List getDocumentAssignment();
}
