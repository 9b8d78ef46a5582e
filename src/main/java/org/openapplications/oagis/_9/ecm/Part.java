/*
 * Named, versioned ecm.Object with relationship, instance, mass and belongs-to lists; it can be
 * event context, related object or property target.
 */
package org.openapplications.oagis._9.ecm;

import java.util.List;

public interface Part extends Object, EventContextSelect, ObjectSelect, PropertySelect {
	String getName();

	void setName(String value);

	String getVersion();

	void setVersion(String value);

	List getObjectRelationship();

	List getPartInstance();

	List getMassInformation();

	List getBelongsTo();
}
