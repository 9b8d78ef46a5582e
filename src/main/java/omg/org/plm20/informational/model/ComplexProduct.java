/*
 * Names, versions and describes a product; ProductComponent and ProductFunction specialise it, and
 * ProductStructureRelationship points to it as its related end.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

/**
 * Extending ProductFunctionComponentSelect is what lets any complex product serve as a
 * ClassStructureRelationship target.
 */
public interface ComplexProduct extends PLMObject, ActivityElementSelect, DateTimePersonOrganizationElementSelect, GeneralOrganizationalDataSelect, ProductFunctionComponentSelect {
	String getId();

	void setId(String value);

	TranslatableString getName();

	void setName(TranslatableString value);

	TranslatableString getDescription();

	void setDescription(TranslatableString value);

	String getVersionId();

	void setVersionId(String value);

	List getProductStructureRelationship();
}
