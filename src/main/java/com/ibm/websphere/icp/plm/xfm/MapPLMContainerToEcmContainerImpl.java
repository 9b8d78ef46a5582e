package com.ibm.websphere.icp.plm.xfm;

import com.ibm.websphere.fabric.industry.support.g11n.MessageFactory;
import com.ibm.websphere.icp.plm.mapping.util.PLMToVDAMapUtil;
import com.ibm.websphere.icp.plm.util.PLMServicesUtil;
import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;

import omg.org.plm20.informational.model.PLMContainer;

public class MapPLMContainerToEcmContainerImpl implements IConstant 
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
     * Map from PLMContainer to an ECM Container (EcmContainer)
     * 
     * @param plmContainerMessage
     *            PLM Container input
     * @return EcmContainer output
     */
    public DataObject mapPLMContainerToEcmContainer(DataObject plmContainerMessage)
    {
        // Every path either returns or throws, so this null is never returned.
        DataObject outputEcmContainerDO = null;

        // check if input valid
        if (plmContainerMessage != null && plmContainerMessage.getDataObject("plmContainer") != null) {

            // make a copy of the input plmContainer DO
            DataObject plmContainerDO = PLMServicesUtil
                    .copyBO(plmContainerMessage.getDataObject("plmContainer"));

            // validate if plmContainer has container type same as that
            // expected
            Object plmContainer = PLMServicesUtil
                    .getPLMServicesType(plmContainerDO);
            // Only a PLMContainer is mapped. Any other type, or none, gets the 0002 fault below.
            if (plmContainer != null && plmContainer instanceof PLMContainer) { 
                try {
                    PLMToVDAMapUtil plmMapper = new PLMToVDAMapUtil(plmContainerDO);
                    // Mapping runs before the result is read, and both calls use the same mapper
                    // instance.
                    plmMapper.mapPLMContainerToEcrContainer();
                    // we map to ECRContainer and return that as ECMContainer
                    outputEcmContainerDO = plmMapper
                            .getMappedEcrContainer();
                    return outputEcmContainerDO;
                } catch (Exception e) {
                    // Any exception from mapping becomes a PLM_exception business fault carrying
                    // its message. That message can be null when the exception has none.
                    DataObject errorDO = DataFactory.INSTANCE.create(
                            "urn:omg.org/plm20/computational/core", "PLM_exception");
                    errorDO.setString("message", e.getMessage());
                    throw new ServiceBusinessException(errorDO);
                }
            }
            else
            { 
                //invalid input plmContainer
                DataObject errorDO = DataFactory.INSTANCE.create(
                        "urn:omg.org/plm20/computational/core", "PLM_exception");
                errorDO.setString("message", MessageFactory.buildErrorMessages("plm_to_vda_xfm_service_0002", null));
                throw new ServiceBusinessException(errorDO);
            }

        } else {
            // invalid input plm container
             DataObject errorDO = DataFactory.INSTANCE.create(
                     "urn:omg.org/plm20/computational/core", "PLM_exception");
             errorDO.setString("message", MessageFactory.buildErrorMessages("plm_to_vda_xfm_service_0001", null));
             throw new ServiceBusinessException(errorDO);
        }

    }

}
