/*
 * A Property subtype with no added members; ModelFactory builds it through createCostProperty.
 */
package omg.org.plm20.informational.model;

public interface CostProperty extends Property {
}
