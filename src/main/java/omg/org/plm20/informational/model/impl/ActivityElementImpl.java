/*
 * Implements ActivityElement by passing fixed keys to the inherited _get and _set and casting what
 * _get returns.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.ActivityElement;

public class ActivityElementImpl extends PLMObjectImpl implements ActivityElement {

	public ActivityElementImpl(DataObject sdo) {
		super(sdo);
	}

	public String getRole() {
		return (String) _get("Role");
	}

	public void setRole(String value) {
		_set("Role", value);
	}

	/**
	 * The key here is lowercase 'element', unlike 'Role' above.
	 */
	public List getElement() {
		return (List) _get("element");
	}
}
