/*
 * Adds the IsAppliedTo list to the inherited person-organization assignment wrapper. The list has
 * a getter only and is read by passing its property name to the inherited _get.
 */
package org.openapplications.oagis._9.ecr.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.impl.PersonOrganizationAssignmentImpl;
import org.openapplications.oagis._9.ecr.EcrPersonOrganizationAssignment;

public class EcrPersonOrganizationAssignmentImpl extends PersonOrganizationAssignmentImpl implements EcrPersonOrganizationAssignment {

	public EcrPersonOrganizationAssignmentImpl(DataObject sdo) {
		super(sdo);
	}

	public List getIsAppliedTo() {
		return (List) _get("IsAppliedTo");
	}
}
