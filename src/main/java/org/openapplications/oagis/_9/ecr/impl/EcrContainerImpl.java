/*
 * Container wrapper whose only own member is the EcrId list, which has a getter only; everything
 * else comes from EcmContainerImpl.
 */
package org.openapplications.oagis._9.ecr.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.impl.EcmContainerImpl;
import org.openapplications.oagis._9.ecr.EcrContainer;

public class EcrContainerImpl extends EcmContainerImpl implements EcrContainer {

	public EcrContainerImpl(DataObject sdo) {
		super(sdo);
	}

	public List getEcrId() {
		return (List) _get("EcrId");
	}
}
