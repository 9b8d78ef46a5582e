/*
 * Concrete ModelType wrapper; all its accessors come from ScopeImpl, and it only forwards the
 * DataObject.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.ModelType;

public class ModelTypeImpl extends ScopeImpl implements ModelType {

	public ModelTypeImpl(DataObject sdo) {
		super(sdo);
	}
}
