/*
 * Wraps the structured form of a description, which DescriptionSelect.getEcrDescription reaches.
 * It has four string properties: DescriptionContext, Problem, Scope and Solution. Each is read or
 * written by passing its name to the inherited _get or _set, and each getter casts the result to
 * String.
 */
package org.openapplications.oagis._9.ecr.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.impl.EcmObjectImpl;
import org.openapplications.oagis._9.ecr.EcrDescription;

public class EcrDescriptionImpl extends EcmObjectImpl implements EcrDescription {

	public EcrDescriptionImpl(DataObject sdo) {
		super(sdo);
	}

	public String getDescriptionContext() {
		return (String) _get("DescriptionContext");
	}

	public void setDescriptionContext(String value) {
		_set("DescriptionContext", value);
	}

	public String getProblem() {
		return (String) _get("Problem");
	}

	public void setProblem(String value) {
		_set("Problem", value);
	}

	public String getScope() {
		return (String) _get("Scope");
	}

	public void setScope(String value) {
		_set("Scope", value);
	}

	public String getSolution() {
		return (String) _get("Solution");
	}

	public void setSolution(String value) {
		_set("Solution", value);
	}
}
