/*
 * Marker implemented by FunctionalElement, Project and Scope.
 */
package org.openapplications.oagis._9.ecm;

public interface ScopeSelect extends EcmObject {
}
