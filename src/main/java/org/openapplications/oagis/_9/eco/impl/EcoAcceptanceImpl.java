/*
 * Implements EcoAcceptance over an SDO DataObject. Each getter hands a property name to the
 * inherited _get and casts the result; a null passes through the cast, while a value of another
 * type throws ClassCastException. No setters are defined, in line with the interface.
 */
package org.openapplications.oagis._9.eco.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.Status;
import org.openapplications.oagis._9.ecm.impl.EcmObjectImpl;
import org.openapplications.oagis._9.eco.EcoAcceptance;

public class EcoAcceptanceImpl extends EcmObjectImpl implements EcoAcceptance {

	public EcoAcceptanceImpl(DataObject sdo) {
		super(sdo);
	}

	public String getReason() {
		return (String) _get("Reason");
	}

	public String getHints() {
		return (String) _get("Hints");
	}

	public PersonOrganizationWithTimestamp getAcceptor() {
		return (PersonOrganizationWithTimestamp) _get("Acceptor");
	}

	public List getEcoAcceptanceRelationship() {
		return (List) _get("EcoAcceptanceRelationship");
	}

	public Status getRelatedStatus() {
		return (Status) _get("RelatedStatus");
	}
}
