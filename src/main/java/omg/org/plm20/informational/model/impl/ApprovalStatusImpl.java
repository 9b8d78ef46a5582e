/*
 * Names an approval status and exposes the approvals that carry it as a raw List, which has a
 * getter only.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.ApprovalStatus;

public class ApprovalStatusImpl extends PLMObjectImpl implements ApprovalStatus {

	public ApprovalStatusImpl(DataObject sdo) {
		super(sdo);
	}

	public String getStatusName() {
		return (String) _get("Status_name");
	}

	public void setStatusName(String value) {
		_set("Status_name", value);
	}

	public List getApproval() {
		return (List) _get("Approval");
	}
}
