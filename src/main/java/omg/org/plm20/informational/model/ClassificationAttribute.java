/*
 * Describes one attribute of a classification: its id, translatable name and description, the
 * Property that defines it, and its allowed values as an untyped List.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface ClassificationAttribute extends PLMObject {
	String getId();

	void setId(String value);

	TranslatableString getName();

	void setName(TranslatableString value);

	TranslatableString getDescription();

	void setDescription(TranslatableString value);

	Property getAttributeDefinition();

	void setAttributeDefinition(Property value);

	List getAllowedValue();

	void setAssociatedClassification(GeneralClassification value);
}
