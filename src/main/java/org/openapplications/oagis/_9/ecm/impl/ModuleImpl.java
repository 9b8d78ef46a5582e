/*
 * Module wrapper that adds no accessors and relies entirely on ScopeImpl.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.Module;

public class ModuleImpl extends ScopeImpl implements Module {

	public ModuleImpl(DataObject sdo) {
		super(sdo);
	}
}
