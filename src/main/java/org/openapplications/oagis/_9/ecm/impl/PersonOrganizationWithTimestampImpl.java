/*
 * Pairs a PersonOrganization value of type PersInOrgOrOrg with an actual date held as a Date
 * wrapper.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.Date;
import org.openapplications.oagis._9.ecm.PersInOrgOrOrg;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;

public class PersonOrganizationWithTimestampImpl extends EcmObjectImpl implements PersonOrganizationWithTimestamp {

	public PersonOrganizationWithTimestampImpl(DataObject sdo) {
		super(sdo);
	}

	/**
	 * Returns a Date wrapper; no parsing or validation happens in this class, so a malformed date
	 * string passes through untouched.
	 */
	public Date getActualDate() {
		return (Date) _get("ActualDate");
	}

	public void setActualDate(Date value) {
		_set("ActualDate", value);
	}

	public void setPersonOrganization(PersInOrgOrOrg value) {
		_set("PersonOrganization", value);
	}
}
