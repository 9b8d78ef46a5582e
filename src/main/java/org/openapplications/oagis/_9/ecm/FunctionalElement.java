/*
 * Identified, named, versioned functional element with an owning Organization and lists of
 * hierarchy entries and of what it belongs to; it can be event context, project or scope
 * selection.
 */
package org.openapplications.oagis._9.ecm;

import java.util.List;

public interface FunctionalElement extends EcmObject, EcmRootObject, EventContextSelect, ProjectSelect, ScopeSelect {
	String getId();

	void setId(String value);

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

	String getVersion();

	void setVersion(String value);

	List getBelongsTo();

	List getFunctionalElementHierarchy();

	Organization getIdOwner();

	void setIdOwner(Organization value);
}
