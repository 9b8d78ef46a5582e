/*
 * Holds date and time as strings; as both EventOrDateSelect and PeriodOrDateSelect it can fill
 * either planned-date slot.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface DateTime extends PLMObject, EventOrDateSelect, PeriodOrDateSelect {
	String getDate();

	void setDate(String value);

	String getTime();

	List getDateTimeAssignment();
}
