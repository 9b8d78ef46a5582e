package org.openapplications.oagis._9.ecm;

/**
 * Marker letting a planned start be either a Date or an EventReference.
 */
public interface EventOrDateSelect extends EcmObject {
}
