/*
 * Described, typed link to one related Scope; the relation type is a String.
 */
package org.openapplications.oagis._9.ecm;

public interface ScopeRelationship extends EcmObject {
	String getDescription();

	void setDescription(String value);

	String getRelationType();

	void setRelationType(String value);

	Scope getRelatedScope();

	void setRelatedScope(Scope value);
}
