/*
 * Getter-only view of a comment with its assumption, status, creator, attachments, tasks, cost and
 * mass information, affected objects and change scope.
 */
package org.openapplications.oagis._9.eco;

import java.util.List;
import org.openapplications.oagis._9.ecm.Class;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;

public interface EcoComment extends EcmObject {
	String getAssumption();

	String getDescription();

	String getStatus();

	List getAttachments();

	PersonOrganizationWithTimestamp getCreator();

	List getTasks();

	List getEcoCommentRelationship();

	/**
	 * Class is the imported ecm Class type, not java.lang.Class.
	 */
	Class getKind();

	List getCostInformation();

	List getMassInformation();

	List getInputAffectedObjects();

	List getOutputAffectedObjects();

	List getFurtherChangeScope();
}
