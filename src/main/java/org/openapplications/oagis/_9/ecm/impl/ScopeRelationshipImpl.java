/*
 * Wraps an SDO DataObject describing a link from one scope to another: a description, a relation
 * type string and the related Scope. Each is read and written by property name through _get and
 * _set.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.Scope;
import org.openapplications.oagis._9.ecm.ScopeRelationship;

public class ScopeRelationshipImpl extends EcmObjectImpl implements ScopeRelationship {

	public ScopeRelationshipImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDescription() {
		return (String) _get("Description");
	}

	public void setDescription(String value) {
		_set("Description", value);
	}

	public String getRelationType() {
		return (String) _get("RelationType");
	}

	public void setRelationType(String value) {
		_set("RelationType", value);
	}

	public Scope getRelatedScope() {
		return (Scope) _get("RelatedScope");
	}

	public void setRelatedScope(Scope value) {
		_set("RelatedScope", value);
	}
}
