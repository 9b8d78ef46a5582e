package org.openapplications.oagis._9.ecm;

/**
 * Marker union implemented by Document, Part and PartInstance.
 */
public interface ObjectSelect extends EcmObject {
}
