/*
 * Abstract base for scope wrappers over an SDO DataObject, holding an id, name, description,
 * version, id owner organization and a list of scope relationships. Each accessor maps to one
 * named property through _get or _set, and SeriesImpl extends it without adding accessors.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.Organization;
import org.openapplications.oagis._9.ecm.Scope;

public abstract class ScopeImpl extends EcmObjectImpl implements Scope {

	/**
	 * Protected and on an abstract class, so it runs only as the super call of a subclass
	 * constructor.
	 */
	protected ScopeImpl(DataObject sdo) {
		super(sdo);
	}

	public String getId() {
		return (String) _get("Id");
	}

	public void setId(String value) {
		_set("Id", value);
	}

	public String getName() {
		return (String) _get("Name");
	}

	public void setName(String value) {
		_set("Name", value);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public void setDescription(String value) {
		_set("Description", value);
	}

	public String getVersion() {
		return (String) _get("Version");
	}

	public void setVersion(String value) {
		_set("Version", value);
	}

	public List getScopeRelationship() {
		return (List) _get("ScopeRelationship");
	}

	public Organization getIdOwner() {
		return (Organization) _get("IdOwner");
	}

	public void setIdOwner(Organization value) {
		_set("IdOwner", value);
	}
}
