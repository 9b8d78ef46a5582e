/*
 * Read-only typed link to another PersonInOrganization.
 */
package org.openapplications.oagis._9.ecm;

public interface PersonRelationship extends EcmObject {
	String getRelationType();

	PersonInOrganization getRelated();
}
