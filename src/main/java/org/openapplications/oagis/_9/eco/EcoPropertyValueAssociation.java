/*
 * Eco subtype of PropertyValueAssociation that adds no methods.
 */
package org.openapplications.oagis._9.eco;

import org.openapplications.oagis._9.ecm.PropertyValueAssociation;

public interface EcoPropertyValueAssociation extends PropertyValueAssociation {
}
