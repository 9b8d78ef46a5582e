/*
 * An ItemInstance whose quantity is a NumericalValue, a double with a Unit.
 */
package omg.org.plm20.informational.model;

public interface QuantifiedInstance extends ItemInstance {
	NumericalValue getQuantity();

	void setQuantity(NumericalValue value);
}
