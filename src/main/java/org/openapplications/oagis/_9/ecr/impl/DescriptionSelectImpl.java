/*
 * Wraps an SDO data object and maps the two forms of a description, plain Text and a structured
 * EcrDescription, to the properties of those names through the inherited _get and _set. It extends
 * GeneratedWrapperClass directly rather than going through EcmObjectImpl.
 */
package org.openapplications.oagis._9.ecr.impl;

import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecr.DescriptionSelect;
import org.openapplications.oagis._9.ecr.EcrDescription;

public class DescriptionSelectImpl extends GeneratedWrapperClass implements DescriptionSelect {

	public DescriptionSelectImpl(DataObject sdo) {
		super(sdo);
	}

	public String getText() {
		return (String) _get("Text");
	}

	public void setText(String value) {
		_set("Text", value);
	}

	public EcrDescription getEcrDescription() {
		return (EcrDescription) _get("EcrDescription");
	}

	public void setEcrDescription(EcrDescription value) {
		_set("EcrDescription", value);
	}
}
