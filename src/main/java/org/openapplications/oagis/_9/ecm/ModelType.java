package org.openapplications.oagis._9.ecm;

/**
 * A Scope kind adding no members; built by EcmFactory.createModelType.
 */
public interface ModelType extends Scope {
}
