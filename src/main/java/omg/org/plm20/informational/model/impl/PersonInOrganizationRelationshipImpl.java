/*
 * Wraps an SDO DataObject linking two person-in-organization records. It declares setters only,
 * for the relation type and the related record.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.PersonInOrganization;
import omg.org.plm20.informational.model.PersonInOrganizationRelationship;

public class PersonInOrganizationRelationshipImpl extends PLMObjectImpl implements PersonInOrganizationRelationship {

	public PersonInOrganizationRelationshipImpl(DataObject sdo) {
		super(sdo);
	}

	public void setRelationType(String value) {
		_set("Relation_type", value);
	}

	public void setRelated(PersonInOrganization value) {
		_set("related", value);
	}
}
