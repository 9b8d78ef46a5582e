/*
 * Empty EcmObject subtype that both EcrGeneralDetail and EcrSpecificDetail implement.
 */
package org.openapplications.oagis._9.ecr;

import org.openapplications.oagis._9.ecm.EcmObject;

public interface EcrPersonOrganizationAssignmentSelect extends EcmObject {
}
