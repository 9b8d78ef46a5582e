/*
 * Names an approval status and exposes its approvals as an untyped List.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface ApprovalStatus extends PLMObject {
	String getStatusName();

	void setStatusName(String value);

	List getApproval();
}
