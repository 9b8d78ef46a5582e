/*
 * A time string plus its unit, usable where a PeriodOrDateSelect is expected.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.core.PLMObject;

public interface Duration extends PLMObject, PeriodOrDateSelect {
	String getTime();

	String getTimeUnit();

	void setTimeUnit(String value);
}
