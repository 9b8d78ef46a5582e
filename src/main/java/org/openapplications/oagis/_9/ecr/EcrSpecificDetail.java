/*
 * Specific detail that adds a position, a change type, and getter-only relationships to other
 * specific details.
 */
package org.openapplications.oagis._9.ecr;

import java.util.List;
import org.openapplications.oagis._9.ecm.Class;

public interface EcrSpecificDetail extends EcrDetail, EcrPersonOrganizationAssignmentSelect {
	String getPosition();

	void setPosition(String value);

	List getEcrSpecificDetailRelationship();

	Class getChangeType();

	void setChangeType(Class value);
}
