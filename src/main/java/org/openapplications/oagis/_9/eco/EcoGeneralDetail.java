/*
 * Combines EcoDetail with EcoPersonOrganizationAssignmentSelect, adding no methods of its own.
 */
package org.openapplications.oagis._9.eco;

public interface EcoGeneralDetail extends EcoDetail, EcoPersonOrganizationAssignmentSelect {
}
