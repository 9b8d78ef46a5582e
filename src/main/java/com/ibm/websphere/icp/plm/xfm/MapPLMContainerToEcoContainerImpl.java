package com.ibm.websphere.icp.plm.xfm;

import com.ibm.websphere.fabric.industry.support.g11n.MessageFactory;
import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;

/**
 * map of PLMContainer to Eco
 */
public class MapPLMContainerToEcoContainerImpl implements IConstant 
{

    /**
     * helper method to access self as a service
     *
     * @return service handle for <code>this</code>
     */
    private Object getMyService() {
	      return ServiceManager.INSTANCE.locateService("self");
    }

	/**
	 * Map from PLMContainer to an ECO Container
	 * not implemented yet, always throws a business fault
	 * @param plmContainerMessage
	 * @return never returns normally
	 */
	public DataObject mapPLMContainerToEcoContainer(DataObject plmContainerMessage)
	{
		// Every call throws a PLM_exception business fault with key 0003, whatever the input, so
		// no ECO container is ever returned.
		DataObject errorDO = DataFactory.INSTANCE.create("urn:omg.org/plm20/computational/core", "PLM_exception");
		errorDO.setString("message", MessageFactory.buildErrorMessages("plm_to_vda_xfm_service_0003", null));
		throw new ServiceBusinessException(errorDO);
		
	}

}
