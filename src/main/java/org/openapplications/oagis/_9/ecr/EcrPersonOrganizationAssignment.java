/*
 * Extends PersonOrganizationAssignment with the IsAppliedTo list, which has a getter only.
 */
package org.openapplications.oagis._9.ecr;

import java.util.List;
import org.openapplications.oagis._9.ecm.PersonOrganizationAssignment;

public interface EcrPersonOrganizationAssignment extends PersonOrganizationAssignment {
	List getIsAppliedTo();
}
