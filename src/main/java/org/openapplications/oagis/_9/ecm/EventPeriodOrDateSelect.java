package org.openapplications.oagis._9.ecm;

/**
 * Marker letting a planned end be a Date, a Duration or an EventReference.
 */
public interface EventPeriodOrDateSelect extends EcmObject {
}
