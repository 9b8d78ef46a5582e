/*
 * Adds no members; it is a DesignDisciplineItemDefinitionImpl that also declares
 * AssemblyDefinition, and the factory builds it from an AssemblyDefinition data object.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.AssemblyDefinition;

public class AssemblyDefinitionImpl extends DesignDisciplineItemDefinitionImpl implements AssemblyDefinition {

	public AssemblyDefinitionImpl(DataObject sdo) {
		super(sdo);
	}
}
