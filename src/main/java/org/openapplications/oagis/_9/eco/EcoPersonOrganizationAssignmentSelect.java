/*
 * Marker interface over EcmObject; EcoGeneralDetail and EcoSpecificDetail both extend it.
 */
package org.openapplications.oagis._9.eco;

import org.openapplications.oagis._9.ecm.EcmObject;

public interface EcoPersonOrganizationAssignmentSelect extends EcmObject {
}
