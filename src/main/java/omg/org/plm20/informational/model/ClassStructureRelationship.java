/*
 * Relates to a ProductFunctionComponentSelect target, which any ComplexProduct, ProductComponent
 * or ProductFunction satisfies, with a relation type and a translatable description.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.core.PLMObject;

public interface ClassStructureRelationship extends PLMObject {
	String getRelationType();

	void setRelationType(String value);

	TranslatableString getDescription();

	void setDescription(TranslatableString value);

	ProductFunctionComponentSelect getRelated();

	void setRelated(ProductFunctionComponentSelect value);
}
