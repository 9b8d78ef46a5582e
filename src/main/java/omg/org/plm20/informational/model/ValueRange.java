/*
 * A PropertyValue spanning a lower and an upper double limit in one Unit.
 */
package omg.org.plm20.informational.model;

public interface ValueRange extends PropertyValue {
	double getLowerLimit();

	void setLowerLimit(double value);

	double getUpperLimit();

	void setUpperLimit(double value);

	Unit getUnitComponent();

	void setUnitComponent(Unit value);
}
