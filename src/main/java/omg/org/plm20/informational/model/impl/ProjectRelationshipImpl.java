/*
 * Wraps an SDO DataObject as a link to a related project, with a translatable description. Unlike
 * the other relationship wrappers here, it declares no relation type accessor.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.Project;
import omg.org.plm20.informational.model.ProjectRelationship;
import omg.org.plm20.informational.model.TranslatableString;

public class ProjectRelationshipImpl extends PLMObjectImpl implements ProjectRelationship {

	public ProjectRelationshipImpl(DataObject sdo) {
		super(sdo);
	}

	public TranslatableString getDescription() {
		return (TranslatableString) _get("Description");
	}

	public void setDescription(TranslatableString value) {
		_set("Description", value);
	}

	public Project getRelated() {
		// The cast fails with ClassCastException on a value that is not a Project.
		return (Project) _get("related");
	}

	public void setRelated(Project value) {
		_set("related", value);
	}
}
