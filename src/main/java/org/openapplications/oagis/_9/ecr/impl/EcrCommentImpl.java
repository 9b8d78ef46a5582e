/*
 * Wraps the data object of an ECR comment. Each accessor passes its property name to the inherited
 * _get or _set and casts the value it reads. Assumption, Description and Status are strings,
 * Creator is a timestamped person-organization, and Kind is a Class. The many-valued properties
 * have getters only: attachments, tasks, comment relationships, cost and mass information, input
 * and output affected objects, and further change scope.
 */
package org.openapplications.oagis._9.ecr.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.Class;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.impl.EcmObjectImpl;
import org.openapplications.oagis._9.ecr.EcrComment;

public class EcrCommentImpl extends EcmObjectImpl implements EcrComment {

	public EcrCommentImpl(DataObject sdo) {
		super(sdo);
	}

	public String getAssumption() {
		return (String) _get("Assumption");
	}

	public void setAssumption(String value) {
		_set("Assumption", value);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public void setDescription(String value) {
		_set("Description", value);
	}

	/**
	 * Status is a plain string here, whereas InitialEcrHeader.getStatus returns a Status object.
	 */
	public String getStatus() {
		return (String) _get("Status");
	}

	public void setStatus(String value) {
		_set("Status", value);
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

	public List getTasks() {
		return (List) _get("Tasks");
	}

	public List getEcrCommentRelationship() {
		return (List) _get("EcrCommentRelationship");
	}

	/**
	 * Kind holds a single Class here, while EcrDetailImpl.getKind returns a list.
	 */
	public Class getKind() {
		return (Class) _get("Kind");
	}

	public void setKind(Class value) {
		_set("Kind", value);
	}

	public List getCostInformation() {
		return (List) _get("CostInformation");
	}

	public List getMassInformation() {
		return (List) _get("MassInformation");
	}

	public List getInputAffectedObjects() {
		return (List) _get("InputAffectedObjects");
	}

	public List getOutputAffectedObjects() {
		return (List) _get("OutputAffectedObjects");
	}

	public List getFurtherChangeScope() {
		return (List) _get("FurtherChangeScope");
	}
}
