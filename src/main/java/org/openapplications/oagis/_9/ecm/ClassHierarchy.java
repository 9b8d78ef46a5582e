/*
 * One hierarchy entry of a Class, pointing at a single subclass.
 */
package org.openapplications.oagis._9.ecm;

public interface ClassHierarchy extends EcmObject {
	Class getSubClass();

	void setSubClass(Class value);
}
