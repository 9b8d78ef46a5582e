/*
 * Member-less EcmObject marker that entity types such as Person and Project extend.
 */
package org.openapplications.oagis._9.ecm;

public interface EcmRootObject extends EcmObject {
}
