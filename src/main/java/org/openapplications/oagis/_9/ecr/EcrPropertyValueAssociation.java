/*
 * ECR subtype of PropertyValueAssociation that adds no members.
 */
package org.openapplications.oagis._9.ecr;

import org.openapplications.oagis._9.ecm.PropertyValueAssociation;

public interface EcrPropertyValueAssociation extends PropertyValueAssociation {
}
