/*
 * Links to a related ProductComponent rather than to any ComplexProduct, and records a relation
 * type and a translatable description of the link.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.core.PLMObject;

public interface ComplexProductRelationship extends PLMObject {
	String getRelationType();

	void setRelationType(String value);

	TranslatableString getDescription();

	void setDescription(TranslatableString value);

	ProductComponent getRelated();

	void setRelated(ProductComponent value);
}
