/*
 * Records a role and an untyped List of the elements it applies to.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface DateTimeAssignment extends PLMObject {
	String getRole();

	void setRole(String value);

	List getIsAppliedTo();
}
