/*
 * Describes document content by a detail level and a geometry type, both plain strings.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.core.PLMObject;

public interface DocumentContentProperty extends PLMObject {
	String getDetailLevel();

	void setDetailLevel(String value);

	String getGeometryType();

	void setGeometryType(String value);
}
