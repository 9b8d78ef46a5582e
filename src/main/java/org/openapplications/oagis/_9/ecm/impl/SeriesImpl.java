/*
 * A concrete scope that inherits every accessor from ScopeImpl unchanged.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import org.openapplications.oagis._9.ecm.Series;

public class SeriesImpl extends ScopeImpl implements Series {

	public SeriesImpl(DataObject sdo) {
		super(sdo);
	}
}
