/*
 * A Property subtype with no added members.
 */
package omg.org.plm20.informational.model;

public interface MassProperty extends Property {
}
