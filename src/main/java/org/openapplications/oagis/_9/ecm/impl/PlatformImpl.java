package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.Platform;

public class PlatformImpl extends ScopeImpl implements Platform {

	public PlatformImpl(DataObject sdo) {
		super(sdo);
	}
}
