/*
 * Validates an SCA extract request, runs ExtractUtil.extract on the PLM container it carries, and
 * returns that container wrapped in a response message. Each input check in
 * extractEntitiesFromPlmContainer throws a ServiceBusinessException whose fault data object
 * carries a localized reason keyed by one of the IConstant message codes. The checks run in a
 * fixed order, so the first missing piece decides the reason. The five boolean extract options are
 * copied one to one from the request into an ExtractUtil.ExtractOptions. When extract throws an
 * InvalidPLMContainerException, getValidateRecords turns its validation records into data objects
 * attached to the fault.
 */
package com.ibm.websphere.icp.plm.extract;

import com.ibm.websphere.fabric.industry.support.g11n.MessageFactory;
import com.ibm.websphere.icp.plm.exception.InvalidPLMContainerException;
import com.ibm.websphere.icp.plm.util.ExtractUtil;
import com.ibm.websphere.icp.plm.util.PLMServicesUtil;
import com.ibm.websphere.icp.plm.validation.ValidationRecord;
import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import omg.org.plm20.informational.core.PLMObject;
import omg.org.plm20.informational.model.PLMContainer;

public class ExtractEntitiesFromPlmContainerImpl implements IConstant {

	public ExtractEntitiesFromPlmContainerImpl() {
		super();
	}

	private Object getMyService() {
		return ServiceManager.INSTANCE.locateService("self");
	}

	/**
	 * Checks run in this order: request, container, container type, uid list, then options. A
	 * request lacking both the container and the uid list therefore faults with
	 * extract_service_0002, not extract_service_0004.
	 */
	public DataObject extractEntitiesFromPlmContainer(DataObject aExtractEntitiesFromPlmContainerRequestMessage) {    
		if ( aExtractEntitiesFromPlmContainerRequestMessage == null ) {
			DataObject fault = DataFactory.INSTANCE.create(EXTRACT_PLM_CONTAINER_MSG, EXTRACT_CONTAINER_FAULT_MSG);
			fault.setString("reason", MessageFactory.buildErrorMessages(EXTRACT_SERVICE_0001, null));
			throw new ServiceBusinessException(fault);
		}
		DataObject pcSDO = aExtractEntitiesFromPlmContainerRequestMessage.getDataObject("plmContainer");
		if ( pcSDO == null ) {
			DataObject fault = DataFactory.INSTANCE.create(EXTRACT_PLM_CONTAINER_MSG, EXTRACT_CONTAINER_FAULT_MSG);
			fault.setString("reason", MessageFactory.buildErrorMessages(EXTRACT_SERVICE_0002, null));
			throw new ServiceBusinessException(fault);
		}
		// The container data object is converted to its typed form, and anything that does not
		// come back as a PLMContainer faults with extract_service_0003.
		Object pcObj = PLMServicesUtil.getPLMServicesType(pcSDO);
        if ((pcObj == null) || (!(pcObj instanceof PLMContainer)) ) {
        	DataObject fault = DataFactory.INSTANCE.create(EXTRACT_PLM_CONTAINER_MSG, EXTRACT_CONTAINER_FAULT_MSG);
        	fault.setString("reason", MessageFactory.buildErrorMessages(EXTRACT_SERVICE_0003, null));
        	throw new ServiceBusinessException(fault);
        }

        List uidList = aExtractEntitiesFromPlmContainerRequestMessage.getList("uidsOfEntitesToBeExtracted");
        // An empty uid list is rejected as well as a missing one, so extract is only reached with
        // at least one entity of interest.
        if ( (uidList == null) || (uidList.size() <= 0)) {
			DataObject fault = DataFactory.INSTANCE.create(EXTRACT_PLM_CONTAINER_MSG, EXTRACT_CONTAINER_FAULT_MSG);
			fault.setString("reason", MessageFactory.buildErrorMessages(EXTRACT_SERVICE_0004, null));
			throw new ServiceBusinessException(fault);      
        }
        
        DataObject extractOptionsSDO = aExtractEntitiesFromPlmContainerRequestMessage.getDataObject("extractOptions");
        if ( extractOptionsSDO == null ) {
			DataObject fault = DataFactory.INSTANCE.create(EXTRACT_PLM_CONTAINER_MSG, EXTRACT_CONTAINER_FAULT_MSG);
			fault.setString("reason", MessageFactory.buildErrorMessages(EXTRACT_SERVICE_0005, null));
			throw new ServiceBusinessException(fault);      
        }
        boolean includeReqRefsOnly = extractOptionsSDO.getBoolean("includeRequiredReferencesOfEntitiesOfInterestOnly");
        boolean includeRefsTo = extractOptionsSDO.getBoolean("includeReferencesToEntitiesOfInterest");
        boolean includeIndirectReqRefsOnly = extractOptionsSDO.getBoolean("includeRequiredReferencesOfAdditionalEntitiesOnly");
        boolean includeIndirectRefsTo = extractOptionsSDO.getBoolean("includeReferencesToAdditionalEntities");
        boolean ignoreValidationErrors = extractOptionsSDO.getBoolean("ignoreValidationErrors");
        
		PLMContainer pc = (PLMContainer)pcObj;
		
		ExtractUtil.ExtractOptions eo = ExtractUtil.newExtractOptions();
		eo.setIncludeRequiredReferencesOfEntitiesOfInterestOnly(includeReqRefsOnly);
		eo.setIncludeReferencesToEntitiesOfInterest(includeRefsTo);
		eo.setIncludeRequiredReferencesOfAdditionalEntitiesOnly(includeIndirectReqRefsOnly);
		eo.setIncludeReferencesToAdditionalEntities(includeIndirectRefsTo);
		eo.setIgnoreValidationErrors(ignoreValidationErrors);
		try {
			// Only InvalidPLMContainerException is turned into a fault here; any other exception
			// from extract passes to the caller unchanged.
			ExtractUtil.extract(pc,uidList,false,eo);
		} catch (InvalidPLMContainerException e) {
			DataObject fault = DataFactory.INSTANCE.create(EXTRACT_PLM_CONTAINER_MSG, EXTRACT_CONTAINER_FAULT_MSG);
			fault.setString("reason", e.getMessage());
			// The fault carries the exception's validation records, so the caller sees which
			// objects and features failed and not just the message text.
			fault.setList("validationRecords", getValidateRecords(e.getValidationRecords()));
			throw new ServiceBusinessException(fault);
		}
		
		DataObject result = DataFactory.INSTANCE.create(PLMCONTAINER_MSG_NS, PLMCONTAINER_MSG);
		// The response holds pc's data object as it stands after extract has run; the value
		// extract returns is not read.
		result.setDataObject("plmContainer", pc._getSDO());

        return result;
	}        
	
	/**
	 * Converts each validation record, in list order, into a ValidateRecord data object. vrs must
	 * not be null, since its iterator is taken directly.
	 */
	private List<DataObject> getValidateRecords(List<ValidationRecord> vrs) {
		ArrayList<DataObject> resultList = new ArrayList<DataObject>();
		Iterator iterator = vrs.iterator();
		while (iterator.hasNext()) {
			ValidationRecord vr = (ValidationRecord) iterator.next();
			DataObject vrSDO = DataFactory.INSTANCE.create(VALIDATE_PLM_CONTAINER, VALIDATION_RECORD);
			vrSDO.setInt("reason", vr.getReason());
			vrSDO.setInt("severity", vr.getSeverity());
			// A record without class or feature info gets a null name instead of causing a fault.
			vrSDO.setString("className", vr.getClassInfo()!=null?vr.getClassInfo().getName():null);
			vrSDO.setString("featureName", vr.getFeatureInfo()!=null?vr.getFeatureInfo().getName():null);
			// Additional info that is not a String is stored in its toString form; when it is
			// absent the property is left unset.
			if (vr.getAdditionalInfo() != null) {
				if (vr.getAdditionalInfo() instanceof String ) {
					vrSDO.setString("additionalInfo", (String) vr.getAdditionalInfo());
				}
				else {
					vrSDO.setString("additionalInfo",vr.getAdditionalInfo().toString());
				}
			}
			if (vr.getInstance() != null){
				// PLMObject instances are identified by their uid, and other instances by
				// toString; a null instance leaves instanceUid unset.
				if (vr.getInstance() instanceof PLMObject) { 
					vrSDO.setString("instanceUid",((PLMObject)vr.getInstance()).getUid());
				}
				else {
					vrSDO.setString("instanceUid", vr.getInstance().toString());
				}
			}
			resultList.add(vrSDO);
		}
		
		return resultList;
	}

}
