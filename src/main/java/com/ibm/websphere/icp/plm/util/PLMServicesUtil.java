package com.ibm.websphere.icp.plm.util;

import com.ibm.websphere.icp.plm.CrossReferencer;
import com.ibm.websphere.icp.plm.FeatureInfo;
import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import com.ibm.websphere.icp.plm.validation.ValidationRecord;

import commonj.sdo.DataObject;
import commonj.sdo.helper.CopyHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * PLM Services utilities: wrapping, copying and validating PLM containers.
 */
public class PLMServicesUtil {

	/** the wrapper of a data object of a model type, or null */
	public static Object getPLMServicesType(DataObject dobj) {
		return GeneratedWrapperClass.wrap(dobj);
	}

	public static DataObject copyBO(DataObject dobj) {
		return CopyHelper.INSTANCE.copy(dobj);
	}

	/**
	 * Checks every object of a container against its class info: required features left empty,
	 * references naming no object of the container, references naming an object of a type
	 * the feature does not allow.
	 * @return one record per problem; none for a valid container
	 */
	public static List<ValidationRecord> validate(Object container) {
		CrossReferencer cr = new CrossReferencer(container);
		// Only the id index is needed; referrers are not recorded.
		cr.crossreference(false);
		List<ValidationRecord> records = new ArrayList<ValidationRecord>();
		for (DataObject d : GeneratedWrapperClass.contents(((GeneratedWrapperClass) container)._getSDO())) {
			GeneratedWrapperClass w = GeneratedWrapperClass.wrap(d);
			if (w == null) {
				continue;
			}
			for (FeatureInfo fi : w._getClassInfo().getFeatures()) {
				Object value = w._sdoGet(fi);
				// The raw SDO value is checked: null or an empty list counts as unset. An empty
				// string passes.
				if (fi.isRequired() && (value == null || value instanceof List && ((List<?>) value).isEmpty())) {
					// Only a warning, so an extract does not fail on it.
					records.add(new ValidationRecord(ValidationRecord.REASON_REQUIRED_FEATURE_NOT_SET,
							ValidationRecord.SEVERITY_WARNING, w._getClassInfo(), fi, null, w));
				}
				for (String id : CrossReferencer.getIds(w, fi)) {
					// Only objects of this container count. A target that resolve would find
					// through a remembered reference is still unresolved here.
					GeneratedWrapperClass target = cr.getObject(id);
					// Every reference feature needs a non-null target type to reach isInstance.
					if (target == null || !fi.getTargetType().isInstance(target)) {
						records.add(new ValidationRecord(target == null ? ValidationRecord.REASON_UNRESOLVED_REFERENCE
								: ValidationRecord.REASON_INVALID_REFERENCE_TYPE, ValidationRecord.SEVERITY_ERROR,
								w._getClassInfo(), fi, id, w));
					}
				}
			}
		}
		return records;
	}
}
