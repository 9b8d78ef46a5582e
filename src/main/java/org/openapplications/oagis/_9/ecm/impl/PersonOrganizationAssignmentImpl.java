/*
 * Abstract base for role assignments. Subclasses get a role string with a getter and setter, plus
 * a read-only PersonOrganization value cast to PersInOrgOrOrg.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.PersInOrgOrOrg;
import org.openapplications.oagis._9.ecm.PersonOrganizationAssignment;

public abstract class PersonOrganizationAssignmentImpl extends EcmObjectImpl implements PersonOrganizationAssignment {

	protected PersonOrganizationAssignmentImpl(DataObject sdo) {
		super(sdo);
	}

	public String getRole() {
		return (String) _get("Role");
	}

	public void setRole(String value) {
		_set("Role", value);
	}

	public PersInOrgOrOrg getPersonOrganization() {
		return (PersInOrgOrOrg) _get("PersonOrganization");
	}
}
