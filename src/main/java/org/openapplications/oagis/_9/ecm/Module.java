/*
 * A Scope kind adding no members; built by EcmFactory.createModule.
 */
package org.openapplications.oagis._9.ecm;

public interface Module extends Scope {
}
