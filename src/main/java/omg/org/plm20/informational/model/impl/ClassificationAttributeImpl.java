/*
 * Describes one attribute of a classification: an Id string, a translatable name and description,
 * and the Property that defines it. Allowed values are read as a raw List. The link back to a
 * GeneralClassification has only a setter here.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.ClassificationAttribute;
import omg.org.plm20.informational.model.GeneralClassification;
import omg.org.plm20.informational.model.Property;
import omg.org.plm20.informational.model.TranslatableString;

public class ClassificationAttributeImpl extends PLMObjectImpl implements ClassificationAttribute {

	public ClassificationAttributeImpl(DataObject sdo) {
		super(sdo);
	}

	public String getId() {
		return (String) _get("Id");
	}

	public void setId(String value) {
		_set("Id", value);
	}

	public TranslatableString getName() {
		return (TranslatableString) _get("Name");
	}

	public void setName(TranslatableString value) {
		_set("Name", value);
	}

	public TranslatableString getDescription() {
		return (TranslatableString) _get("Description");
	}

	public void setDescription(TranslatableString value) {
		_set("Description", value);
	}

	/**
	 * The cast needs a Property or one of its subtypes, such as the CostPropertyImpl,
	 * MassPropertyImpl and GeneralPropertyImpl wrappers made by the factory.
	 */
	public Property getAttributeDefinition() {
		return (Property) _get("attributeDefinition");
	}

	public void setAttributeDefinition(Property value) {
		_set("attributeDefinition", value);
	}

	public List getAllowedValue() {
		return (List) _get("allowedValue");
	}

	/**
	 * Write-only in this class; no getter for the associatedClassification key is declared here.
	 */
	public void setAssociatedClassification(GeneralClassification value) {
		_set("associatedClassification", value);
	}
}
