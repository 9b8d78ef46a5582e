/*
 * Adds the IsAppliedTo list to PersonOrganizationAssignmentImpl, reading it by property name
 * through the inherited _get and returning it as a raw List.
 */
package org.openapplications.oagis._9.eco.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.impl.PersonOrganizationAssignmentImpl;
import org.openapplications.oagis._9.eco.EcoPersonOrganizationAssignment;

public class EcoPersonOrganizationAssignmentImpl extends PersonOrganizationAssignmentImpl implements EcoPersonOrganizationAssignment {

	public EcoPersonOrganizationAssignmentImpl(DataObject sdo) {
		super(sdo);
	}

	public List getIsAppliedTo() {
		return (List) _get("IsAppliedTo");
	}
}
