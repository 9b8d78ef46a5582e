/*
 * Relates to another Project, described only by a translatable description.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.core.PLMObject;

public interface ProjectRelationship extends PLMObject {
	TranslatableString getDescription();

	void setDescription(TranslatableString value);

	Project getRelated();

	void setRelated(Project value);
}
