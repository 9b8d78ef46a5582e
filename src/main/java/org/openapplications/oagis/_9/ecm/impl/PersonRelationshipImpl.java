/*
 * Read-only wrapper exposing a relation type string and a related PersonInOrganization, both
 * fetched by property name, with no setters.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.PersonInOrganization;
import org.openapplications.oagis._9.ecm.PersonRelationship;

public class PersonRelationshipImpl extends EcmObjectImpl implements PersonRelationship {

	public PersonRelationshipImpl(DataObject sdo) {
		super(sdo);
	}

	public String getRelationType() {
		return (String) _get("RelationType");
	}

	public PersonInOrganization getRelated() {
		return (PersonInOrganization) _get("Related");
	}
}
