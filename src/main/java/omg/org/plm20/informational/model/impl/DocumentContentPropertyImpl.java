/*
 * Describes a document's content with two free-form Strings, a detail level and a geometry type.
 * Nothing here restricts either value to a set of choices.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.DocumentContentProperty;

public class DocumentContentPropertyImpl extends PLMObjectImpl implements DocumentContentProperty {

	public DocumentContentPropertyImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDetailLevel() {
		return (String) _get("Detail_level");
	}

	public void setDetailLevel(String value) {
		_set("Detail_level", value);
	}

	public String getGeometryType() {
		return (String) _get("Geometry_type");
	}

	public void setGeometryType(String value) {
		_set("Geometry_type", value);
	}
}
