/*
 * Names one related activity, with a relation type and description.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.core.PLMObject;

public interface ActivityRelationship extends PLMObject {
	String getRelationType();

	void setRelationType(String value);

	TranslatableString getDescription();

	void setDescription(TranslatableString value);

	/**
	 * Gives the related Activity itself, not its id.
	 */
	Activity getRelated();

	void setRelated(Activity value);
}
