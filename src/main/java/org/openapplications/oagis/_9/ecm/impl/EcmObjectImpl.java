/*
 * Abstract base for the entity wrappers that extend it, contributing a single getter that reads
 * the lower-case key property through the inherited _get.
 */
package org.openapplications.oagis._9.ecm.impl;

import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.EcmObject;

public abstract class EcmObjectImpl extends GeneratedWrapperClass implements EcmObject {

	protected EcmObjectImpl(DataObject sdo) {
		super(sdo);
	}

	public String getKey() {
		return (String) _get("key");
	}
}
