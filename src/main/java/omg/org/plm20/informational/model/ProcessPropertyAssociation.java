/*
 * Attaches a property value association to a ProcessPropertySelect element.
 */
package omg.org.plm20.informational.model;

public interface ProcessPropertyAssociation extends PropertyValueAssociation {
	void setDescribedElement(ProcessPropertySelect value);
}
