/*
 * Marker letting a slot take either an Organization or a PersonInOrganization.
 */
package org.openapplications.oagis._9.ecm;

public interface PersInOrgOrOrg extends EcmObject {
}
