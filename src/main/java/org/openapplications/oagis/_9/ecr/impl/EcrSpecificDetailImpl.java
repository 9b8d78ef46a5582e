/*
 * Specific detail wrapper that inherits the shared detail properties from EcrDetailImpl. It adds
 * Position as a string, ChangeType as a Class, and a getter-only list of relationships to other
 * specific details, each by passing the property name to _get or _set.
 */
package org.openapplications.oagis._9.ecr.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.Class;
import org.openapplications.oagis._9.ecr.EcrSpecificDetail;

public class EcrSpecificDetailImpl extends EcrDetailImpl implements EcrSpecificDetail {

	public EcrSpecificDetailImpl(DataObject sdo) {
		super(sdo);
	}

	public String getPosition() {
		return (String) _get("Position");
	}

	public void setPosition(String value) {
		_set("Position", value);
	}

	public List getEcrSpecificDetailRelationship() {
		return (List) _get("EcrSpecificDetailRelationship");
	}

	public Class getChangeType() {
		return (Class) _get("ChangeType");
	}

	public void setChangeType(Class value) {
		_set("ChangeType", value);
	}
}
