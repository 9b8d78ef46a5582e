/*
 * A class within a ClassSystem, linked to its hierarchy entries and attributes; being named Class,
 * it shadows java.lang.Class inside this package.
 */
package org.openapplications.oagis._9.ecm;

import java.util.List;

public interface Class extends EcmObject, EcmRootObject {
	String getId();

	void setId(String value);

	String getDescription();

	void setDescription(String value);

	String getVersion();

	void setVersion(String value);

	List getClassHierarchy();

	ClassSystem getUsedClassSystem();

	void setUsedClassSystem(ClassSystem value);

	List getClassAttribute();
}
