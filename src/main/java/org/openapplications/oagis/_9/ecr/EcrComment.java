/*
 * Read-write comment in which every scalar property (assumption, description, status, creator and
 * kind) has a setter, while each List property is offered only as a getter.
 */
package org.openapplications.oagis._9.ecr;

import java.util.List;
import org.openapplications.oagis._9.ecm.Class;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;

public interface EcrComment extends EcmObject {
	String getAssumption();

	void setAssumption(String value);

	String getDescription();

	void setDescription(String value);

	String getStatus();

	void setStatus(String value);

	List getAttachments();

	PersonOrganizationWithTimestamp getCreator();

	void setCreator(PersonOrganizationWithTimestamp value);

	List getTasks();

	List getEcrCommentRelationship();

	/**
	 * Class is the imported ecm Class type, not java.lang.Class.
	 */
	Class getKind();

	void setKind(Class value);

	List getCostInformation();

	List getMassInformation();

	List getInputAffectedObjects();

	List getOutputAffectedObjects();

	List getFurtherChangeScope();
}
