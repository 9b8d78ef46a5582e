/*
 * Implements InitialEcoHeader over an SDO DataObject through getters only, and EcoHeaderImpl
 * inherits all of them. Each getter reads one named property through the inherited _get and casts
 * it to the declared type. A null result passes through the cast, while a value of another type
 * throws ClassCastException.
 */
package org.openapplications.oagis._9.eco.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.Class;
import org.openapplications.oagis._9.ecm.PersonInOrganization;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.Status;
import org.openapplications.oagis._9.ecm.impl.EcmObjectImpl;
import org.openapplications.oagis._9.eco.DescriptionSelect;
import org.openapplications.oagis._9.eco.InitialEcoHeader;

public class InitialEcoHeaderImpl extends EcmObjectImpl implements InitialEcoHeader {

	public InitialEcoHeaderImpl(DataObject sdo) {
		super(sdo);
	}

	public String getName() {
		return (String) _get("Name");
	}

	/**
	 * Description is a DescriptionSelect carrying both text and a structured EcoDescription, not a
	 * plain string.
	 */
	public DescriptionSelect getDescription() {
		return (DescriptionSelect) _get("Description");
	}

	public List getAttachments() {
		return (List) _get("Attachments");
	}

	public PersonOrganizationWithTimestamp getCreator() {
		return (PersonOrganizationWithTimestamp) _get("Creator");
	}

	/**
	 * Class is the imported ecm Class type, not java.lang.Class.
	 */
	public Class getChangeProcessType() {
		return (Class) _get("ChangeProcessType");
	}

	public Status getStatus() {
		return (Status) _get("Status");
	}

	public PersonInOrganization getEcManager() {
		return (PersonInOrganization) _get("EcManager");
	}

	public List getCoordinatorContact() {
		return (List) _get("CoordinatorContact");
	}

	public List getParticipantContact() {
		return (List) _get("ParticipantContact");
	}

	public List getDistributionList() {
		return (List) _get("DistributionList");
	}

	public List getLeadingChangeScope() {
		return (List) _get("LeadingChangeScope");
	}
}
