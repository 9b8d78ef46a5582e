/*
 * Abstract base for item instances, holding an Id, a translatable description and two raw Lists,
 * for document assignments and simple property associations. The constructor is protected, and the
 * factory has no create method for this class.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.ItemInstance;
import omg.org.plm20.informational.model.TranslatableString;

public abstract class ItemInstanceImpl extends PLMObjectImpl implements ItemInstance {

	protected ItemInstanceImpl(DataObject sdo) {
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

	public List getSimplePropertyAssociation() {
		return (List) _get("Simple_property_association");
	}
}
