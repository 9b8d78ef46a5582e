/*
 * A PropertyValue holding a double together with its Unit.
 */
package omg.org.plm20.informational.model;

public interface NumericalValue extends PropertyValue {
	double getValueComponent();

	void setValueComponent(double value);

	Unit getUnitComponent();
}
