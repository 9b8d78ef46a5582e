/*
 * Shared constants that the mapping components get by implementing this interface. They supply the
 * namespace and type name used to create each fault data object, the property that carries the
 * fault text, and the keys passed to MessageFactory to build that text. The key numbers are
 * grouped by component: 0001 to 0003 for the ECM mapper, 0004 and 0005 for ECR, and 0006 and 0007
 * for ECO.
 */
package com.ibm.websphere.icp.plm.xfm;

/**
 * This interface maintains the list of all constants or literals in the component.
 */

public interface IConstant {

	
	/**
	 * NAMESPACE and PLM_EXCEPTION together name the SDO type that DataFactory.INSTANCE.create
	 * builds for every fault.
	 */
	public static final String NAMESPACE = "urn:omg.org/plm20/computational/core";
	/**
	 * Property on the fault object that receives the text built from a message key.
	 */
	public static final String MESSAGE = "message";
	public static final String PLM_EXCEPTION = "PLM_exception";
		
	//msg key
	public static final String VDA_TO_PLM_XFM_SERVICE_0001 = "vda_to_plm_xfm_service_0001";
	/**
	 * Each key is resolved by MessageFactory.buildErrorMessages with null arguments, so the
	 * messages take no substitution values.
	 */
	public static final String VDA_TO_PLM_XFM_SERVICE_0002 ="vda_to_plm_xfm_service_0002";
	public static final String VDA_TO_PLM_XFM_SERVICE_0003 ="vda_to_plm_xfm_service_0003";
	public static final String VDA_TO_PLM_XFM_SERVICE_0004 = "vda_to_plm_xfm_service_0004";
	public static final String VDA_TO_PLM_XFM_SERVICE_0005 = "vda_to_plm_xfm_service_0005";
	public static final String VDA_TO_PLM_XFM_SERVICE_0006 = "vda_to_plm_xfm_service_0006";
	public static final String VDA_TO_PLM_XFM_SERVICE_0007 = "vda_to_plm_xfm_service_0007";
	public static final String VDA_TO_PLM_XFM_SERVICE_0008 = "vda_to_plm_xfm_service_0008";
	public static final String VDA_TO_PLM_XFM_SERVICE_0009 = "vda_to_plm_xfm_service_0009";
	public static final String VDA_TO_PLM_XFM_SERVICE_0010 = "vda_to_plm_xfm_service_0010";
	public static final String VDA_TO_PLM_XFM_SERVICE_0011 = "vda_to_plm_xfm_service_0011";
	public static final String VDA_TO_PLM_XFM_SERVICE_0012 = "vda_to_plm_xfm_service_0012";
	public static final String VDA_TO_PLM_XFM_SERVICE_0013 = "vda_to_plm_xfm_service_0013";
	public static final String VDA_TO_PLM_XFM_SERVICE_0014 = "vda_to_plm_xfm_service_0014";
	public static final String VDA_TO_PLM_XFM_SERVICE_0015 = "vda_to_plm_xfm_service_0015";
	public static final String VDA_TO_PLM_XFM_SERVICE_0016 = "vda_to_plm_xfm_service_0016";	
}
