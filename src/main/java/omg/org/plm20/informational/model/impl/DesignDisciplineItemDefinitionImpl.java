/*
 * Base definition class for design-discipline items; AssemblyDefinitionImpl extends it. It can
 * write an Id and exposes three raw List properties, for document assignments, definition-instance
 * relationships and item instances.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.DesignDisciplineItemDefinition;

public class DesignDisciplineItemDefinitionImpl extends PLMObjectImpl implements DesignDisciplineItemDefinition {

	public DesignDisciplineItemDefinitionImpl(DataObject sdo) {
		super(sdo);
	}

	public void setId(String value) {
		_set("Id", value);
	}

	public List getDocumentAssignment() {
		return (List) _get("Document_assignment");
	}

	public List getItemDefinitionInstanceRelationship() {
		return (List) _get("Item_definition_instance_relationship");
	}

	public List getItemInstance() {
		return (List) _get("Item_instance");
	}
}
