/*
 * Marker for elements a PropertyValueAssociation may describe, such as Part.
 */
package org.openapplications.oagis._9.ecm;

public interface PropertySelect extends EcmObject {
}
