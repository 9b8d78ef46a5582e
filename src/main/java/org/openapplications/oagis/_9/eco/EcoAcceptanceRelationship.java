/*
 * Getter-only link from one acceptance to another, with a description and relation type.
 */
package org.openapplications.oagis._9.eco;

import org.openapplications.oagis._9.ecm.EcmObject;

public interface EcoAcceptanceRelationship extends EcmObject {
	String getDescription();

	String getRelationType();

	EcoAcceptance getRelatedAcceptance();
}
