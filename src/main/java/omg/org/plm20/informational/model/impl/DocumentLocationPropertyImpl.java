/*
 * Names a document location and exposes the external file ids and locations found there as a raw
 * List, which has only a getter.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.DocumentLocationProperty;

public class DocumentLocationPropertyImpl extends PLMObjectImpl implements DocumentLocationProperty {

	public DocumentLocationPropertyImpl(DataObject sdo) {
		super(sdo);
	}

	public String getLocationName() {
		return (String) _get("Location_name");
	}

	public void setLocationName(String value) {
		_set("Location_name", value);
	}

	public List getExternalFileIdAndLocation() {
		return (List) _get("External_file_id_and_location");
	}
}
