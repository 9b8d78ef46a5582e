/*
 * Wraps an SDO DataObject holding a status value together with its approver, actual and planned
 * dates and a list of status relationships. Each accessor forwards a property name to _get or
 * _set, and getters cast the result.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.Date;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.Status;

public class StatusImpl extends EcmObjectImpl implements Status {

	public StatusImpl(DataObject sdo) {
		super(sdo);
	}

	public String getStatus() {
		return (String) _get("Status");
	}

	public void setStatus(String value) {
		_set("Status", value);
	}

	public PersonOrganizationWithTimestamp getApprovedBy() {
		return (PersonOrganizationWithTimestamp) _get("ApprovedBy");
	}

	public void setApprovedBy(PersonOrganizationWithTimestamp value) {
		_set("ApprovedBy", value);
	}

	/**
	 * Offered only as a getter; there is no matching setter.
	 */
	public List getStatusRelationship() {
		return (List) _get("StatusRelationship");
	}

	public Date getActualDate() {
		return (Date) _get("ActualDate");
	}

	public void setActualDate(Date value) {
		_set("ActualDate", value);
	}

	public Date getPlannedDate() {
		return (Date) _get("PlannedDate");
	}

	public void setPlannedDate(Date value) {
		_set("PlannedDate", value);
	}
}
