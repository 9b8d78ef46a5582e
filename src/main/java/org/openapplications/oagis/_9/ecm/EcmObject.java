/*
 * Base of the ECM model types: a String key plus the backing SDO DataObject.
 */
package org.openapplications.oagis._9.ecm;

import commonj.sdo.DataObject;

public interface EcmObject {
	String getKey();

	DataObject _getSDO();
}
