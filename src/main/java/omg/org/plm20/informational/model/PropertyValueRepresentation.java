/*
 * Ties a value to its defining Property with a qualifier and a value determination, and lists its
 * associations and its relationships to other representations as untyped Lists.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface PropertyValueRepresentation extends PLMObject {
	String getQualifier();

	void setQualifier(String value);

	String getValueDetermination();

	void setValueDetermination(String value);

	List getPropertyValueAssociation();

	List getPropertyValueRepresentationRelationship();

	Property getDefinition();

	void setDefinition(Property value);
}
