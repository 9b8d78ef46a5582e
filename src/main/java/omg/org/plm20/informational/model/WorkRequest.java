/*
 * A work request with id, type and description, its requestor given as a
 * DateAndPersonOrganization, and untyped Lists for documents, related requests and scope.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface WorkRequest extends PLMObject, ClassifiedElementSelect, DateTimePersonOrganizationElementSelect {
	String getId();

	void setId(String value);

	String getRequestType();

	void setRequestType(String value);

	TranslatableString getDescription();

	void setDescription(TranslatableString value);

	List getDocumentAssignment();

	List getWorkRequestRelationship();

	/**
	 * The requestor object carries both the person or organization assignments and an actual
	 * DateTime.
	 */
	DateAndPersonOrganization getRequestor();

	void setRequestor(DateAndPersonOrganization value);

	List getScope();
}
