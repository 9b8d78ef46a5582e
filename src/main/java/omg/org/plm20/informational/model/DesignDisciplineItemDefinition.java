/*
 * Defines an item for one design discipline and links it to documents, item instances and
 * definition-to-instance relationships, each as an untyped List; AssemblyDefinition extends it.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface DesignDisciplineItemDefinition extends PLMObject, ActivityElementSelect, ClassifiedElementSelect, DateTimePersonOrganizationElementSelect, GeneralOrganizationalDataSelect, ItemPropertySelect {
	void setId(String value);

	List getDocumentAssignment();

	List getItemDefinitionInstanceRelationship();

	List getItemInstance();
}
