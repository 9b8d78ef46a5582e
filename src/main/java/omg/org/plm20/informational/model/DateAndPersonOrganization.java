/*
 * Holds an actual DateTime plus an untyped List of date and person assignments; WorkRequest uses
 * it as its requestor.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface DateAndPersonOrganization extends PLMObject {
	List getDateAndPersonAssignment();

	DateTime getActualDate();

	void setActualDate(DateTime value);
}
