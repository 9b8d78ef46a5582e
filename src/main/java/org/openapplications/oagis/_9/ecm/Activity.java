/*
 * An ecm.Object (not java.lang.Object) also usable as event context or property target.
 */
package org.openapplications.oagis._9.ecm;

public interface Activity extends Object, EventContextSelect, PropertySelect {
}
