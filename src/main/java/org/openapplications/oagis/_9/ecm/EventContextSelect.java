package org.openapplications.oagis._9.ecm;

/**
 * Marker for what an EventReference may take as event context, e.g. Project.
 */
public interface EventContextSelect extends EcmObject {
}
