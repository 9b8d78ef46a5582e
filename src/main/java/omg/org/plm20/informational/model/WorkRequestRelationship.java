/*
 * Links to a related WorkRequest under a relation type and a translatable description.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.core.PLMObject;

public interface WorkRequestRelationship extends PLMObject {
	void setRelationType(String value);

	void setDescription(TranslatableString value);

	void setRelated(WorkRequest value);
}
