/*
 * Wraps the data object of an ECR acceptance. Each accessor passes the property name matching its
 * own to the inherited _get or _set, and each getter casts what it reads to the declared type. A
 * stored value of another type therefore fails with ClassCastException on reading, not on writing.
 * Decision, Reason and Hints are strings, Acceptor is a timestamped person-organization, and
 * RelatedStatus is a Status. Relationships to other acceptances form a list with a getter only.
 */
package org.openapplications.oagis._9.ecr.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.Status;
import org.openapplications.oagis._9.ecm.impl.EcmObjectImpl;
import org.openapplications.oagis._9.ecr.EcrAcceptance;

public class EcrAcceptanceImpl extends EcmObjectImpl implements EcrAcceptance {

	public EcrAcceptanceImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDecision() {
		return (String) _get("Decision");
	}

	public void setDecision(String value) {
		_set("Decision", value);
	}

	public String getReason() {
		return (String) _get("Reason");
	}

	public void setReason(String value) {
		_set("Reason", value);
	}

	public String getHints() {
		return (String) _get("Hints");
	}

	public void setHints(String value) {
		_set("Hints", value);
	}

	public PersonOrganizationWithTimestamp getAcceptor() {
		return (PersonOrganizationWithTimestamp) _get("Acceptor");
	}

	public void setAcceptor(PersonOrganizationWithTimestamp value) {
		_set("Acceptor", value);
	}

	public List getEcrAcceptanceRelationship() {
		return (List) _get("EcrAcceptanceRelationship");
	}

	public Status getRelatedStatus() {
		return (Status) _get("RelatedStatus");
	}

	public void setRelatedStatus(Status value) {
		_set("RelatedStatus", value);
	}
}
