/*
 * Converts a message that must hold an ECR container into a PLM container data object. The
 * "ecrContainer" child is first passed through VDAUtil.copyBO, and the returned object is typed by
 * VDAUtil.getVDAType. If that yields an EcrContainer, EcrToPLMMapUtil produces the result. Every
 * other case throws a ServiceBusinessException with a PLM_exception fault.
 */
package com.ibm.websphere.icp.plm.xfm;

import com.ibm.websphere.fabric.industry.support.g11n.MessageFactory;
import com.ibm.websphere.icp.plm.util.VDAUtil;
import com.ibm.websphere.icp.plm.xfm.mapping.util.EcrToPLMMapUtil;
import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;

import org.openapplications.oagis._9.ecr.EcrContainer;

/**
 * This is WSE Mediation Implementation Component capable of mapping VDA ECR Container to PLM Container 
 */
public class MapEcrContainerToPLMContainerImpl implements IConstant {
		
	/**
	 * Name of the child property read from the incoming message.
	 */
	private static final String ECR_CONTAINER = "ecrContainer";
	
	/**
	 * Return attached [conversation] Reference
	 * @return
	 */
	private Object getMyService() {
	    // Looks up the service registered as "self" through the SCA service manager.
	    return ServiceManager.INSTANCE.locateService("self");
	}
	
	/**
	 * This method maps ecr container to plm container
	 * @param ecrContainerMessage
	 * @return DataObject plmContainer
	 */
	public DataObject mapEcrContainerToPLMContainer(DataObject ecrContainerMessage) {
		String key = null;
		DataObject plmContainerDO = null;
		
		// If the message or its child is null, the method throws with key 0004.
		if(ecrContainerMessage != null && ecrContainerMessage.getDataObject(ECR_CONTAINER) != null) {
			// Typing and mapping work on the object returned here, not on the message's own child.
			DataObject ecrContainerDO = VDAUtil.copyBO(ecrContainerMessage.getDataObject(ECR_CONTAINER)); // Copy the incoming DataObject
			
			Object vdaObject = VDAUtil.getVDAType(ecrContainerDO);
			// A null result fails this test just as a wrong type does, so both throw with key
			// 0005.
			if(vdaObject instanceof EcrContainer) {
				EcrToPLMMapUtil vdaMapper = new EcrToPLMMapUtil((EcrContainer)vdaObject);
				// This call must run before getMappedPLMContainer reads the mapped container.
				vdaMapper.mapEcrComtainerToPLMContainer();
				plmContainerDO = vdaMapper.getMappedPLMContainer();
			} else {
				key = VDA_TO_PLM_XFM_SERVICE_0005;
				DataObject fault = DataFactory.INSTANCE.create(NAMESPACE, PLM_EXCEPTION);
				fault.setString(MESSAGE, MessageFactory.buildErrorMessages(key, null));
				throw new ServiceBusinessException(fault);
			}
		} else {
			key = VDA_TO_PLM_XFM_SERVICE_0004;
			DataObject fault = DataFactory.INSTANCE.create(NAMESPACE, PLM_EXCEPTION);
			fault.setString(MESSAGE, MessageFactory.buildErrorMessages(key, null));
			throw new ServiceBusinessException(fault);
		}
		
		return plmContainerDO;		
	}	

}
