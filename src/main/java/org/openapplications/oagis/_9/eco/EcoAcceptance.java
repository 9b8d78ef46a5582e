/*
 * Getter-only view of an acceptance: reason, hints, the acceptor with timestamp, a related status
 * and a list of acceptance relationships. EcoAcceptanceImpl implements it.
 */
package org.openapplications.oagis._9.eco;

import java.util.List;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.Status;

public interface EcoAcceptance extends EcmObject {
	String getReason();

	String getHints();

	PersonOrganizationWithTimestamp getAcceptor();

	List getEcoAcceptanceRelationship();

	Status getRelatedStatus();
}
