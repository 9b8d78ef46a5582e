/*
 * An approval's actual and planned dates plus three lists.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface Approval extends PLMObject {
	List getApprovalRelationship();

	DateTime getActualDate();

	void setActualDate(DateTime value);

	DateTime getPlannedDate();

	void setPlannedDate(DateTime value);

	/**
	 * These lists have no setters; change them in place.
	 */
	List getIsAppliedTo();

	List getIsApprovedBy();
}
