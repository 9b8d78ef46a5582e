/*
 * Read-write detail that also extends PropertySelect. Description, status and creator have
 * setters, while every List property is offered only as a getter.
 */
package org.openapplications.oagis._9.ecr;

import java.util.List;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.PropertySelect;

public interface EcrDetail extends EcmObject, PropertySelect {
	String getDescription();

	void setDescription(String value);

	String getStatus();

	void setStatus(String value);

	List getAttachments();

	PersonOrganizationWithTimestamp getCreator();

	void setCreator(PersonOrganizationWithTimestamp value);

	List getTasks();

	/**
	 * Unlike EcoDetail, this detail carries its own comment list.
	 */
	List getEcrComment();

	List getKind();

	List getCostInformation();

	List getMassInformation();

	List getInputAffectedObjects();

	List getOutputAffectedObjects();

	List getFurtherChangeScope();
}
