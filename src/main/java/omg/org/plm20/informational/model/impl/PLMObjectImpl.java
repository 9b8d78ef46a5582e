/*
 * Abstract base that hands the SDO DataObject to GeneratedWrapperClass and gives its subclasses a
 * read-only uid string.
 */
package omg.org.plm20.informational.model.impl;

import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import commonj.sdo.DataObject;
import omg.org.plm20.informational.core.PLMObject;

public abstract class PLMObjectImpl extends GeneratedWrapperClass implements PLMObject {

	protected PLMObjectImpl(DataObject sdo) {
		super(sdo);
	}

	public String getUid() {
		return (String) _get("uid");
	}
}
