package com.ibm.websphere.icp.plm;

import org.openapplications.oagis._9.ecm.EcmObject;

/**
 * The cross-referencer of a VDA ECM container, whose objects are identified by key.
 */
public class VDACrossReferencer extends CrossReferencer {

	public VDACrossReferencer(Object ecmContainer) {
		super(ecmContainer);
	}

	public EcmObject getEcmObjectByUid(String key) {
		// Keys are found through idProperty. Throws ClassCastException if the object for the key
		// is not an EcmObject.
		return (EcmObject) getObject(key);
	}
}
