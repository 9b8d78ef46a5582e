/*
 * Getter-only link from one comment to another, typed by a relation type string.
 */
package org.openapplications.oagis._9.eco;

import org.openapplications.oagis._9.ecm.EcmObject;

public interface EcoCommentRelationship extends EcmObject {
	String getDescription();

	String getRelationType();

	EcoComment getRelatedComment();
}
