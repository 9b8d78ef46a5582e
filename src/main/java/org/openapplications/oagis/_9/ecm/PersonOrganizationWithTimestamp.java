/*
 * Links a person or organization to an actual Date; Status uses it as approver.
 */
package org.openapplications.oagis._9.ecm;

public interface PersonOrganizationWithTimestamp extends EcmObject {
	Date getActualDate();

	void setActualDate(Date value);

	void setPersonOrganization(PersInOrgOrOrg value);
}
