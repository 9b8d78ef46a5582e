/*
 * Shared view of every model object: uid and its data object.
 */
package omg.org.plm20.informational.core;

import commonj.sdo.DataObject;

public interface PLMObject {
	String getUid();

	DataObject _getSDO();
}
