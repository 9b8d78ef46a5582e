/*
 * Links to a related PersonInOrganization under a relation type string.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.core.PLMObject;

public interface PersonInOrganizationRelationship extends PLMObject {
	void setRelationType(String value);

	void setRelated(PersonInOrganization value);
}
