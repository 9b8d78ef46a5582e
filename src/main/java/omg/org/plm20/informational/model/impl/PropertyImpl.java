/*
 * Abstract base for property wrappers over an SDO DataObject, supplying an id, a translatable
 * description and a getter-only list of document assignments. It cannot be created directly, only
 * through a subclass constructor.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.Property;
import omg.org.plm20.informational.model.TranslatableString;

public abstract class PropertyImpl extends PLMObjectImpl implements Property {

	protected PropertyImpl(DataObject sdo) {
		super(sdo);
	}

	public String getId() {
		return (String) _get("Id");
	}

	public void setId(String value) {
		_set("Id", value);
	}

	public TranslatableString getDescription() {
		return (TranslatableString) _get("Description");
	}

	public void setDescription(TranslatableString value) {
		_set("Description", value);
	}

	public List getDocumentAssignment() {
		return (List) _get("Document_assignment");
	}
}
