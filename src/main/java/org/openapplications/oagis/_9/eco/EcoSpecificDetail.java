/*
 * Adds a position, relationships to other specific details and a change type to the shared
 * EcoDetail accessors.
 */
package org.openapplications.oagis._9.eco;

import java.util.List;
import org.openapplications.oagis._9.ecm.Class;

public interface EcoSpecificDetail extends EcoDetail, EcoPersonOrganizationAssignmentSelect {
	String getPosition();

	List getEcoSpecificDetailRelationship();

	Class getChangeType();
}
