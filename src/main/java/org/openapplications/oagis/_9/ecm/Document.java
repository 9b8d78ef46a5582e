/*
 * Named, versioned ecm.Object usable as event context, related object or property target.
 */
package org.openapplications.oagis._9.ecm;

public interface Document extends Object, EventContextSelect, ObjectSelect, PropertySelect {
	String getName();

	void setName(String value);

	String getVersion();

	void setVersion(String value);
}
