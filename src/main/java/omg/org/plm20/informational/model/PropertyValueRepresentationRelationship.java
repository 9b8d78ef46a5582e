/*
 * Reports the relation type, description and related PropertyValueRepresentation of one link.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.core.PLMObject;

public interface PropertyValueRepresentationRelationship extends PLMObject {
	String getRelationType();

	TranslatableString getDescription();

	PropertyValueRepresentation getRelated();
}
