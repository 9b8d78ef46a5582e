/*
 * Wraps the header data object of an ECR and serves as the base of EcrHeaderImpl. Each accessor
 * passes the property name matching its own to the inherited _get or _set and casts what it reads
 * to the declared type. Single values have both a getter and a setter. The many-valued ones have
 * only a getter: attachments, coordinator and participant contacts, the distribution list, and the
 * leading change scope.
 */
package org.openapplications.oagis._9.ecr.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.Class;
import org.openapplications.oagis._9.ecm.PersonInOrganization;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.Status;
import org.openapplications.oagis._9.ecm.impl.EcmObjectImpl;
import org.openapplications.oagis._9.ecr.DescriptionSelect;
import org.openapplications.oagis._9.ecr.InitialEcrHeader;

public class InitialEcrHeaderImpl extends EcmObjectImpl implements InitialEcrHeader {

	public InitialEcrHeaderImpl(DataObject sdo) {
		super(sdo);
	}

	public String getName() {
		return (String) _get("Name");
	}

	public void setName(String value) {
		_set("Name", value);
	}

	/**
	 * Description is a DescriptionSelect object here, not a string as in the detail and comment
	 * wrappers.
	 */
	public DescriptionSelect getDescription() {
		return (DescriptionSelect) _get("Description");
	}

	public void setDescription(DescriptionSelect value) {
		_set("Description", value);
	}

	public List getAttachments() {
		return (List) _get("Attachments");
	}

	public PersonOrganizationWithTimestamp getCreator() {
		return (PersonOrganizationWithTimestamp) _get("Creator");
	}

	public void setCreator(PersonOrganizationWithTimestamp value) {
		_set("Creator", value);
	}

	/**
	 * Requestor and Creator share the timestamped person-organization type but are separate
	 * properties.
	 */
	public PersonOrganizationWithTimestamp getRequestor() {
		return (PersonOrganizationWithTimestamp) _get("Requestor");
	}

	public void setRequestor(PersonOrganizationWithTimestamp value) {
		_set("Requestor", value);
	}

	public Class getChangeProcessType() {
		return (Class) _get("ChangeProcessType");
	}

	public void setChangeProcessType(Class value) {
		_set("ChangeProcessType", value);
	}

	/**
	 * Status is a Status object here, whereas the detail and comment wrappers keep status as a
	 * string.
	 */
	public Status getStatus() {
		return (Status) _get("Status");
	}

	public void setStatus(Status value) {
		_set("Status", value);
	}

	public PersonInOrganization getEcManager() {
		return (PersonInOrganization) _get("EcManager");
	}

	public void setEcManager(PersonInOrganization value) {
		_set("EcManager", value);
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
