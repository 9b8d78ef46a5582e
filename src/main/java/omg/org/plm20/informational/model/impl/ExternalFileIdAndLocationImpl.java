/*
 * Declares no members; it only wraps a data object under the ExternalFileIdAndLocation interface.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.ExternalFileIdAndLocation;

public class ExternalFileIdAndLocationImpl extends PLMObjectImpl implements ExternalFileIdAndLocation {

	public ExternalFileIdAndLocationImpl(DataObject sdo) {
		super(sdo);
	}
}
