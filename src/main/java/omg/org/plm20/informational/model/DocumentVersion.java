/*
 * One version of a document, with id, description and an untyped List of its representations; it
 * can itself be assigned or classified.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface DocumentVersion extends PLMObject, AssignedDocumentSelect, ClassifiedElementSelect, DateTimePersonOrganizationElementSelect {
	String getId();

	void setId(String value);

	TranslatableString getDescription();

	void setDescription(TranslatableString value);

	List getDocumentRepresentation();
}
