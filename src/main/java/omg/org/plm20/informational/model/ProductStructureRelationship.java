/*
 * Relates to any ComplexProduct, including ProductComponent and ProductFunction, with a relation
 * type and a translatable description.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.core.PLMObject;

public interface ProductStructureRelationship extends PLMObject {
	String getRelationType();

	void setRelationType(String value);

	TranslatableString getDescription();

	void setDescription(TranslatableString value);

	ComplexProduct getRelated();

	void setRelated(ComplexProduct value);
}
