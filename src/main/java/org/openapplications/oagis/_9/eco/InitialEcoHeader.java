/*
 * Getter-only header with name, description, attachments, creator, change process type, status,
 * manager, contact and distribution lists, and leading change scope. EcoHeader extends it
 * unchanged, and EcoId returns this type from getHeader.
 */
package org.openapplications.oagis._9.eco;

import java.util.List;
import org.openapplications.oagis._9.ecm.Class;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.PersonInOrganization;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.Status;

public interface InitialEcoHeader extends EcmObject {
	String getName();

	DescriptionSelect getDescription();

	List getAttachments();

	PersonOrganizationWithTimestamp getCreator();

	Class getChangeProcessType();

	Status getStatus();

	PersonInOrganization getEcManager();

	List getCoordinatorContact();

	List getParticipantContact();

	List getDistributionList();

	List getLeadingChangeScope();
}
