package com.ibm.websphere.icp.plm.util;

import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import com.ibm.websphere.icp.plm.validation.ValidationRecord;

import commonj.sdo.DataObject;
import commonj.sdo.helper.CopyHelper;

import java.util.List;

/**
 * VDA ECM utilities: wrapping, copying and validating ECM containers.
 */
public class VDAUtil {

	/** the wrapper of a data object of a model type, or null */
	public static Object getVDAType(DataObject dobj) {
		return GeneratedWrapperClass.wrap(dobj);
	}

	public static DataObject copyBO(DataObject dobj) {
		// The copy is of the data object, not the wrapper; wrap it again to use it.
		return CopyHelper.INSTANCE.copy(dobj);
	}

	/** the problems found in an ECR or ECO container */
	public static List<ValidationRecord> validate(Object ecmContainer) {
		// Same checks as for PLM containers; VDA objects are identified by key through idProperty.
		return PLMServicesUtil.validate(ecmContainer);
	}
}
