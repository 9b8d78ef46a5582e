/*
 * Specialises the property value association wrapper with a setter for the described element,
 * typed as ProcessPropertySelect and stored under describedElement.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.ProcessPropertyAssociation;
import omg.org.plm20.informational.model.ProcessPropertySelect;

public class ProcessPropertyAssociationImpl extends PropertyValueAssociationImpl implements ProcessPropertyAssociation {

	public ProcessPropertyAssociationImpl(DataObject sdo) {
		super(sdo);
	}

	public void setDescribedElement(ProcessPropertySelect value) {
		_set("describedElement", value);
	}
}
