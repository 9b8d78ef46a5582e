/*
 * Implements EcoComment over an SDO DataObject through getters only. Each getter passes one
 * property name to the inherited _get and casts the result to String, List,
 * PersonOrganizationWithTimestamp or the ecm Class type. List properties come back as a raw List,
 * so their element types are not checked here and callers must cast each element.
 */
package org.openapplications.oagis._9.eco.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.Class;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.impl.EcmObjectImpl;
import org.openapplications.oagis._9.eco.EcoComment;

public class EcoCommentImpl extends EcmObjectImpl implements EcoComment {

	public EcoCommentImpl(DataObject sdo) {
		super(sdo);
	}

	public String getAssumption() {
		return (String) _get("Assumption");
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public String getStatus() {
		return (String) _get("Status");
	}

	public List getAttachments() {
		return (List) _get("Attachments");
	}

	public PersonOrganizationWithTimestamp getCreator() {
		return (PersonOrganizationWithTimestamp) _get("Creator");
	}

	public List getTasks() {
		return (List) _get("Tasks");
	}

	public List getEcoCommentRelationship() {
		return (List) _get("EcoCommentRelationship");
	}

	/**
	 * Kind is cast to the ecm Class type, because the import shadows java.lang.Class in this file.
	 */
	public Class getKind() {
		return (Class) _get("Kind");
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
