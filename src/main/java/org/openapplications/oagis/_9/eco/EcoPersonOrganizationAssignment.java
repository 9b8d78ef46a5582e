/*
 * Person organization assignment extended with an IsAppliedTo list, offered only as a getter.
 */
package org.openapplications.oagis._9.eco;

import java.util.List;
import org.openapplications.oagis._9.ecm.PersonOrganizationAssignment;

public interface EcoPersonOrganizationAssignment extends PersonOrganizationAssignment {
	List getIsAppliedTo();
}
