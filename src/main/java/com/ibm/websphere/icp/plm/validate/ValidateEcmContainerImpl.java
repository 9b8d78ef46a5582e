/*
 * Validates an ECM container sent as an SDO request and returns what it finds as SDO records. The
 * first data object of the request is converted by VDAUtil.getVDAType, checked to be an
 * EcmContainer and passed to VDAUtil.validate. Each ValidationRecord that comes back becomes one
 * ValidateRecord in a ValidateResponseMessage. A failed input check throws a
 * ServiceBusinessException that wraps a ValidateFaultMessage, with its reason text built by
 * MessageFactory.
 */
package com.ibm.websphere.icp.plm.validate;

import com.ibm.websphere.fabric.industry.support.g11n.MessageFactory;
import com.ibm.websphere.icp.plm.util.VDAUtil;
import com.ibm.websphere.icp.plm.validation.ValidationRecord;
import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.List;

import org.openapplications.oagis._9.ecm.EcmContainer;
import org.openapplications.oagis._9.ecm.EcmObject;

public class ValidateEcmContainerImpl implements IConstant {	

	private Object getMyService() {
		return ServiceManager.INSTANCE.locateService("self");
	}
		
	public DataObject validateEcmContainer(
			DataObject validateEcmContainerRequest) {
		// A null request gets a fault whose reason is built from the VALIDATE_SERVICE_0001 key
		// with no arguments.
		if (validateEcmContainerRequest == null) {
			DataObject aFault = DataFactory.INSTANCE
					.create(VALIDATE_PLM_CONTAINER_MSG, VALIDATE_FAULT_MSG);
			aFault.setString("reason", MessageFactory.buildErrorMessages(
					VALIDATE_SERVICE_0001, null));
			throw new ServiceBusinessException(aFault);
		}
		// Property 0 of the request holds the container payload, and a null there has its own key,
		// VALIDATE_SERVICE_0004.
		DataObject ecSDO=validateEcmContainerRequest.getDataObject(0);
		if (ecSDO == null) {
			DataObject aFault = DataFactory.INSTANCE
					.create(VALIDATE_PLM_CONTAINER_MSG, VALIDATE_FAULT_MSG);
			aFault.setString("reason", MessageFactory.buildErrorMessages(
					VALIDATE_SERVICE_0004, null));
			throw new ServiceBusinessException(aFault);
		}
		
		Object ecObj=VDAUtil.getVDAType(ecSDO);
		
		// A converted value that is not an EcmContainer, null included, is rejected with key
		// VALIDATE_SERVICE_0005 before any validation runs.
		if (ecObj==null || !(ecObj instanceof EcmContainer)) {
			DataObject aFault = DataFactory.INSTANCE
			.create(VALIDATE_PLM_CONTAINER_MSG, VALIDATE_FAULT_MSG);
			aFault.setString("reason", MessageFactory.buildErrorMessages(
					VALIDATE_SERVICE_0005, null));
			throw new ServiceBusinessException(aFault);			
		}
		
		List<ValidationRecord> vrs=VDAUtil.validate(ecObj);
		ArrayList<DataObject> resultList =new ArrayList<DataObject>();
		for (ValidationRecord vr:vrs) {
			DataObject vrSDO = DataFactory.INSTANCE.create(
					VALIDATE_PLM_CONTAINER, VALIDATE_RECORD);
			vrSDO.setInt("reason", vr.getReason());
			vrSDO.setInt("severity", vr.getSeverity());
			// Class and feature info are reduced to their names, and absent info becomes null.
			vrSDO.setString("className",(vr.getClassInfo()==null)?null:vr.getClassInfo().getName());
			vrSDO.setString("featureName",(vr.getFeatureInfo()==null)?null:vr.getFeatureInfo().getName());
			// additionalInfo and instanceUid are written only when the record has them, so
			// otherwise those properties stay unset; non-String info is stored through toString().
			if (vr.getAdditionalInfo()!=null) {
				if (vr.getAdditionalInfo() instanceof String) {
					vrSDO.setString("additionalInfo",(String)vr.getAdditionalInfo());
				} else {
					vrSDO.setString("additionalInfo",vr.getAdditionalInfo().toString());					
				}
			}
			
			if (vr.getInstance()!=null) {
				// An EcmObject is identified by getKey(), and any other instance falls back to
				// toString().
				if (vr.getInstance() instanceof EcmObject) {
					vrSDO.setString("instanceUid",((EcmObject) vr.getInstance()).getKey());					
				} else {
					vrSDO.setString("instanceUid",vr.getInstance().toString());
				}
			}
			resultList.add(vrSDO);
		}
		DataObject result = DataFactory.INSTANCE.create(
				VALIDATE_PLM_CONTAINER_MSG, VALIDATE_RSP_MSG);
		// Property 0 of the response receives the records in the order validate returned them;
		// with no findings the list is empty.
		result.setList(0,resultList);
		return result;
	}
	
	
}
