/*
 * Converts a message that must hold an ECO container into a PLM container data object. The method
 * reads the "ecoContainer" child and types it through VDAUtil.getVDAType. If the result is an
 * EcoContainer, it maps it with EcoToPLMMapUtil. Any other outcome throws a
 * ServiceBusinessException carrying a PLM_exception fault.
 */
package com.ibm.websphere.icp.plm.xfm;

import com.ibm.websphere.fabric.industry.support.g11n.MessageFactory;
import com.ibm.websphere.icp.plm.util.VDAUtil;
import com.ibm.websphere.icp.plm.xfm.mapping.util.EcoToPLMMapUtil;
import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;

import org.openapplications.oagis._9.eco.EcoContainer;

/**
 * This is WSE Mediation Implementation Component capable of mapping VDA ECO Container to PLM Container 
 */
public class MapEcoContainerToPLMContainerImpl implements IConstant {	
		
	/**
	 * Return attached [conversation] Reference
	 * @return
	 */
	private Object getMyService() {
	    // Looks up the service registered as "self" through the SCA service manager.
	    return ServiceManager.INSTANCE.locateService("self");
	}
	
	/**
	 * This method maps eco container to plm container
	 * @param ecoContainerMessage
	 * @return DataObject plmContainer
	 */
	public DataObject mapEcoContainerToPLMContainer(DataObject ecoContainerMessage) {
		String key = null;
		DataObject plmContainerDO = null;
		
		// If the message is null or has no "ecoContainer" child, the method throws with key 0006.
		if(ecoContainerMessage != null && ecoContainerMessage.getDataObject("ecoContainer") != null) {
			DataObject ecoContainerDO = ecoContainerMessage.getDataObject("ecoContainer");
			
			Object vdaObject = VDAUtil.getVDAType(ecoContainerDO);
			// instanceof is false for null, so a null result and a non-ECO object both end in the
			// 0007 fault.
			if(vdaObject instanceof EcoContainer) {
				EcoToPLMMapUtil vdaMapper = new EcoToPLMMapUtil((EcoContainer)vdaObject);
				// The mapping call must run before getMappedPLMContainer returns its result.
				vdaMapper.mapEcoComtainerToPLMContainer();
				plmContainerDO = vdaMapper.getMappedPLMContainer();
			} else {
				key = VDA_TO_PLM_XFM_SERVICE_0007;
				DataObject fault = DataFactory.INSTANCE.create(NAMESPACE, PLM_EXCEPTION);
				fault.setString(MESSAGE, MessageFactory.buildErrorMessages(key, null));
				throw new ServiceBusinessException(fault);
			}
			
		} else {
			key = VDA_TO_PLM_XFM_SERVICE_0006;
			DataObject fault = DataFactory.INSTANCE.create(NAMESPACE, PLM_EXCEPTION);
			fault.setString(MESSAGE, MessageFactory.buildErrorMessages(key, null));
			throw new ServiceBusinessException(fault);
		}
		
		// Only the EcoContainer branch reaches this line.
		return plmContainerDO;		
	}	

}
