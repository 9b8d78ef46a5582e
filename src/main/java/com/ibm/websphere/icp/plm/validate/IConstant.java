package com.ibm.websphere.icp.plm.validate;

/**
 * Implemented by both services so these names can be used unqualified.
 */
public interface IConstant {
	/**
	 * the payload datatype namespace
	 */
	public static final String VALIDATE_PLM_CONTAINER_MSG = "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/ValidatePlmContainerMessage";
	
	/**
	 * the FaultMessage type name
	 */
	public static final String VALIDATE_FAULT_MSG = "ValidateFaultMessage";
	
	/**
	 * the ValidateRecord type namespace
	 */
	public static final String VALIDATE_PLM_CONTAINER = "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/ValidatePlmContainer";

	/**
	 * the ValidateRecord type name
	 */
	public static final String VALIDATE_RECORD = "ValidateRecord";

	/**
	 * the ResponseMessage type name
	 */
	public static final String VALIDATE_RSP_MSG = "ValidateResponseMessage";

	/**
	 * the Invalid Document error
	 */	
	public static final String VALIDATE_SERVICE_0001="validate_service_0001"; 
	
	/**
	 * the invalid container error
	 */
	public static final String VALIDATE_SERVICE_0002="validate_service_0002"; 
	
	/**
	 * Message key for a request whose container is not a PLMContainer.
	 */
	public static final String VALIDATE_SERVICE_0003="validate_service_0003";
	
	/**
	 * Message key for an ECM request with no container in it.
	 */
	public static final String VALIDATE_SERVICE_0004="validate_service_0004"; 
	/**
	 * Message key for an ECM container that does not convert to an EcmContainer.
	 */
	public static final String VALIDATE_SERVICE_0005="validate_service_0005"; 

}
