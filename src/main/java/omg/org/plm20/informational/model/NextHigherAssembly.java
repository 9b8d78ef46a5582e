/*
 * An item definition-instance relationship whose related end is an ItemInstance.
 */
package omg.org.plm20.informational.model;

public interface NextHigherAssembly extends ItemDefinitionInstanceRelationship {
	ItemInstance getRelated();

	void setRelated(ItemInstance value);
}
