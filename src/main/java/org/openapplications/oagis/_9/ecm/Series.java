/*
 * A Scope kind also accepted as a FunctionalElementSelect, adding no members.
 */
package org.openapplications.oagis._9.ecm;

public interface Series extends Scope, FunctionalElementSelect {
}
