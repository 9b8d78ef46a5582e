/*
 * Status String with planned and actual Dates, an approver with timestamp, and links to related
 * statuses.
 */
package org.openapplications.oagis._9.ecm;

import java.util.List;

public interface Status extends EcmObject, EcmRootObject {
	String getStatus();

	void setStatus(String value);

	PersonOrganizationWithTimestamp getApprovedBy();

	void setApprovedBy(PersonOrganizationWithTimestamp value);

	List getStatusRelationship();

	Date getActualDate();

	void setActualDate(Date value);

	Date getPlannedDate();

	void setPlannedDate(Date value);
}
