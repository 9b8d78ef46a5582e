/*
 * Attaches a property value association to an ItemPropertySelect element.
 */
package omg.org.plm20.informational.model;

public interface ItemPropertyAssociation extends PropertyValueAssociation {
	void setDescribedElement(ItemPropertySelect value);
}
