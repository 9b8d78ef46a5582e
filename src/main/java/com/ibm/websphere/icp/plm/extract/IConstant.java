/*
 * Supplies the namespace URIs and type names used to create the fault, response and
 * validation-record data objects, plus the message keys for the extract service's input faults.
 */
package com.ibm.websphere.icp.plm.extract;

public interface IConstant {
		
	public static final String EXTRACT_PLM_CONTAINER_MSG = "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/ExtractEntitiesFromPlmContainerMessage";
	public static final String EXTRACT_CONTAINER_FAULT_MSG = "ExtractEntitiesFromPlmContainerFaultMessage";
	public static final String PLMCONTAINER_MSG_NS = "http://www.ibm.com/xmlns/prod/websphere/fabric/2008/12/plm/PLMContainerMessage";
	public static final String PLMCONTAINER_MSG = "PLMContainerMessage";
	public static final String VALIDATE_PLM_CONTAINER = "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/ValidatePlmContainer";
	public static final String VALIDATION_RECORD = "ValidateRecord";
	/**
	 * Keys passed to MessageFactory, in order: null request, missing container, container that is
	 * not a PLMContainer, empty or missing uid list, and missing extract options.
	 */
	public static final String EXTRACT_SERVICE_0001 = "extract_service_0001";
	public static final String EXTRACT_SERVICE_0002 = "extract_service_0002";
	public static final String EXTRACT_SERVICE_0003 = "extract_service_0003";
	public static final String EXTRACT_SERVICE_0004 = "extract_service_0004";
	public static final String EXTRACT_SERVICE_0005 = "extract_service_0005";
	

}
