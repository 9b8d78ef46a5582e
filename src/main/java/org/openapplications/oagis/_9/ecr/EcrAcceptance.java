/*
 * Read-write acceptance with decision, reason, hints, acceptor and related status; unlike
 * EcoAcceptance it adds a decision and setters.
 */
package org.openapplications.oagis._9.ecr;

import java.util.List;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.Status;

public interface EcrAcceptance extends EcmObject {
	String getDecision();

	void setDecision(String value);

	String getReason();

	void setReason(String value);

	String getHints();

	void setHints(String value);

	PersonOrganizationWithTimestamp getAcceptor();

	void setAcceptor(PersonOrganizationWithTimestamp value);

	/**
	 * The relationship list has a getter but no setter.
	 */
	List getEcrAcceptanceRelationship();

	Status getRelatedStatus();

	void setRelatedStatus(Status value);
}
