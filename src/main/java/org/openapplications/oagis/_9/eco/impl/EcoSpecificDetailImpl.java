/*
 * Extends the shared EcoDetailImpl getters with a position, a list of specific detail
 * relationships and a change type cast to the ecm Class type, all read from the same DataObject.
 */
package org.openapplications.oagis._9.eco.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.Class;
import org.openapplications.oagis._9.eco.EcoSpecificDetail;

public class EcoSpecificDetailImpl extends EcoDetailImpl implements EcoSpecificDetail {

	public EcoSpecificDetailImpl(DataObject sdo) {
		super(sdo);
	}

	public String getPosition() {
		return (String) _get("Position");
	}

	public List getEcoSpecificDetailRelationship() {
		return (List) _get("EcoSpecificDetailRelationship");
	}

	public Class getChangeType() {
		return (Class) _get("ChangeType");
	}
}
