/*
 * Joins EcrDetail and EcrPersonOrganizationAssignmentSelect under one type, adding no members.
 */
package org.openapplications.oagis._9.ecr;

public interface EcrGeneralDetail extends EcrDetail, EcrPersonOrganizationAssignmentSelect {
}
