/*
 * Getter-only link from one specific detail to another, with a description and relation type.
 */
package org.openapplications.oagis._9.eco;

import org.openapplications.oagis._9.ecm.EcmObject;

public interface EcoSpecificDetailRelationship extends EcmObject {
	String getDescription();

	String getRelationType();

	EcoSpecificDetail getRelatedSpecificDetail();
}
