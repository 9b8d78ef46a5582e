/*
 * Pairs a role string with a raw List of classified elements. The list has only a getter, so the
 * role is the only value this class can set.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.ClassificationAssociation;

public class ClassificationAssociationImpl extends PLMObjectImpl implements ClassificationAssociation {

	public ClassificationAssociationImpl(DataObject sdo) {
		super(sdo);
	}

	public String getRole() {
		return (String) _get("Role");
	}

	public void setRole(String value) {
		_set("Role", value);
	}

	public List getClassifiedElement() {
		return (List) _get("classifiedElement");
	}
}
