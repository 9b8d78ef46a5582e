/*
 * Converts an incoming message that holds either an ECR or an ECO container into a PLM container
 * data object. The public method reads the "ecmContainer" child and asks VDAUtil.getVDAType for a
 * typed object. It then hands that object to EcrToPLMMapUtil or EcoToPLMMapUtil according to its
 * class. Each mapper must run its map call before getMappedPLMContainer is read. Every failure
 * path throws a ServiceBusinessException wrapping a PLM_exception fault whose message comes from a
 * key in IConstant.
 */
package com.ibm.websphere.icp.plm.xfm;

import com.ibm.websphere.fabric.industry.support.g11n.MessageFactory;
import com.ibm.websphere.icp.plm.util.VDAUtil;
import com.ibm.websphere.icp.plm.xfm.mapping.util.EcoToPLMMapUtil;
import com.ibm.websphere.icp.plm.xfm.mapping.util.EcrToPLMMapUtil;
import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;

import org.openapplications.oagis._9.eco.EcoContainer;
import org.openapplications.oagis._9.ecr.EcrContainer;

/**
 * This is WSE Mediation Implementation Component capable of mapping VDA ECM Container to PLM Container 
 */
public class MapEcmContainerToPLMContainerImpl implements IConstant {	
	
	/**
	 * Name of the child property read from the incoming message.
	 */
	private static final String ECM_CONTAINER = "ecmContainer";
	
	/**
	 * Return attached [conversation] Reference
	 * @return
	 */
	private Object getMyService() {
	    // Looks up the service registered as "self" through the SCA service manager.
	    return ServiceManager.INSTANCE.locateService("self");
	}
	
	/**
	 * This method maps ecm container to plm container
	 * @param ecmContainerMessage
	 * @return DataObject plmContainer
	 */
	public DataObject mapEcmContainerToPLMContainer(DataObject ecmContainerMessage) {
		String key = null;
		DataObject plmContainerDO = null;
		
		// The message and its child must both be present; if either is null, the final else throws
		// with key 0001.
		if(ecmContainerMessage != null && ecmContainerMessage.getDataObject(ECM_CONTAINER) != null) {
			DataObject ecmContainerDO = ecmContainerMessage.getDataObject(ECM_CONTAINER);
						
			Object objContainer = VDAUtil.getVDAType(ecmContainerDO);
			// A null result gets its own key, 0002, so it can be told apart from an object of an
			// unrecognised type, which gets 0003.
			if(objContainer == null) {
				key = VDA_TO_PLM_XFM_SERVICE_0002;
				DataObject fault = DataFactory.INSTANCE.create(NAMESPACE, PLM_EXCEPTION);
				fault.setString(MESSAGE, MessageFactory.buildErrorMessages(key, null));
				throw new ServiceBusinessException(fault);
			}
			
			// EcrContainer is tested before EcoContainer; any other class falls through to the
			// fault branch.
			if(objContainer instanceof EcrContainer) { // If container is of type EcrContainer
				EcrToPLMMapUtil vdaMapper = new EcrToPLMMapUtil((EcrContainer)objContainer);
				// This call fills the mapper, so it must come before getMappedPLMContainer.
				vdaMapper.mapEcrComtainerToPLMContainer();
				plmContainerDO = vdaMapper.getMappedPLMContainer();
			} else if(objContainer instanceof EcoContainer) { // If container is of type EcoContainer
				EcoToPLMMapUtil vdaMapper = new EcoToPLMMapUtil((EcoContainer)objContainer);
				vdaMapper.mapEcoComtainerToPLMContainer();
				plmContainerDO = vdaMapper.getMappedPLMContainer();					
			} else { // If of unknown container type
				key = VDA_TO_PLM_XFM_SERVICE_0003;
				DataObject fault = DataFactory.INSTANCE.create(NAMESPACE, PLM_EXCEPTION);
				fault.setString(MESSAGE, MessageFactory.buildErrorMessages(key, null));
				throw new ServiceBusinessException(fault);
			}
		} else {
			key = VDA_TO_PLM_XFM_SERVICE_0001;
			DataObject fault = DataFactory.INSTANCE.create(NAMESPACE, PLM_EXCEPTION);
			fault.setString(MESSAGE, MessageFactory.buildErrorMessages(key, null));
			throw new ServiceBusinessException(fault);
		}		
		
		// Only the two mapper branches reach this line, because every other path throws.
		return plmContainerDO;		
	}	

}
