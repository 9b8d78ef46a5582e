/*
 * Marker shared by Platform and Series, both Scope kinds.
 */
package org.openapplications.oagis._9.ecm;

public interface FunctionalElementSelect extends EcmObject {
}
