/*
 * Wraps one link in a project hierarchy, holding a description and the related Project; it mirrors
 * FunctionalElementHierarchyImpl for projects.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.Project;
import org.openapplications.oagis._9.ecm.ProjectHierarchy;

public class ProjectHierarchyImpl extends EcmObjectImpl implements ProjectHierarchy {

	public ProjectHierarchyImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public void setDescription(String value) {
		_set("Description", value);
	}

	/**
	 * The getter and setter share the RelatedProject name, so renaming it means changing both.
	 */
	public Project getRelatedProject() {
		return (Project) _get("RelatedProject");
	}

	public void setRelatedProject(Project value) {
		_set("RelatedProject", value);
	}
}
