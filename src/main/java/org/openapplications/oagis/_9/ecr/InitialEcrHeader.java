/*
 * Header of an ECR: a name, a description choice, creator and requestor with timestamps, change
 * process type, status and manager. Attachments, coordinator and participant contacts, the
 * distribution list and the leading change scope are lists with getters only. EcrHeader extends
 * this type unchanged.
 */
package org.openapplications.oagis._9.ecr;

import java.util.List;
import org.openapplications.oagis._9.ecm.Class;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.PersonInOrganization;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.Status;

public interface InitialEcrHeader extends EcmObject {
	String getName();

	void setName(String value);

	/**
	 * The description is a DescriptionSelect, which offers both a Text property and a structured
	 * EcrDescription property rather than a plain string.
	 */
	DescriptionSelect getDescription();

	void setDescription(DescriptionSelect value);

	List getAttachments();

	PersonOrganizationWithTimestamp getCreator();

	void setCreator(PersonOrganizationWithTimestamp value);

	PersonOrganizationWithTimestamp getRequestor();

	void setRequestor(PersonOrganizationWithTimestamp value);

	Class getChangeProcessType();

	void setChangeProcessType(Class value);

	Status getStatus();

	void setStatus(Status value);

	PersonInOrganization getEcManager();

	void setEcManager(PersonInOrganization value);

	List getCoordinatorContact();

	List getParticipantContact();

	List getDistributionList();

	List getLeadingChangeScope();
}
