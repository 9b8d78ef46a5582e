/*
 * Typed WorkOrder view of an SDO DataObject: Id, type and description can be written here but have
 * no getters in this class, while document assignments and the isControlling links are read as raw
 * Lists.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.TranslatableString;
import omg.org.plm20.informational.model.WorkOrder;

public class WorkOrderImpl extends PLMObjectImpl implements WorkOrder {

	public WorkOrderImpl(DataObject sdo) {
		super(sdo);
	}

	public void setId(String value) {
		_set("Id", value);
	}

	public void setWorkOrderType(String value) {
		_set("Work_order_type", value);
	}

	public void setDescription(TranslatableString value) {
		_set("Description", value);
	}

	public List getDocumentAssignment() {
		return (List) _get("Document_assignment");
	}

	public List getIsControlling() {
		return (List) _get("isControlling");
	}
}
