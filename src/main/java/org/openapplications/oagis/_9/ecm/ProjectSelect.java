/*
 * Member-less marker implemented by FunctionalElement and Scope.
 */
package org.openapplications.oagis._9.ecm;

public interface ProjectSelect extends EcmObject {
}
