package com.ibm.websphere.icp.plm.validation;

import com.ibm.websphere.icp.plm.ClassInfo;
import com.ibm.websphere.icp.plm.FeatureInfo;

/**
 * One problem found in a container: what is wrong, how bad it is, and where.
 */
public class ValidationRecord {

	/** a required feature is empty */
	public static final int REASON_REQUIRED_FEATURE_NOT_SET = 1;
	/** a reference names an id that no object in the container has */
	public static final int REASON_UNRESOLVED_REFERENCE = 2;
	/** a reference names an object of a type that the feature does not allow */
	public static final int REASON_INVALID_REFERENCE_TYPE = 3;

	/**
	 * A warning ranks below an error. extract fails only on SEVERITY_ERROR.
	 */
	public static final int SEVERITY_WARNING = 1;
	public static final int SEVERITY_ERROR = 2;

	private final int reason;
	private final int severity;
	private final ClassInfo classInfo;
	private final FeatureInfo featureInfo;
	/**
	 * Holds the id for reference problems and null for an unset required feature.
	 */
	private final Object additionalInfo;
	/**
	 * The wrapper of the object the problem was found in.
	 */
	private final Object instance;

	public ValidationRecord(int reason, int severity, ClassInfo classInfo, FeatureInfo featureInfo, Object additionalInfo, Object instance) {
		this.reason = reason;
		this.severity = severity;
		this.classInfo = classInfo;
		this.featureInfo = featureInfo;
		this.additionalInfo = additionalInfo;
		this.instance = instance;
	}

	public int getReason() {
		return reason;
	}

	public int getSeverity() {
		return severity;
	}

	public ClassInfo getClassInfo() {
		return classInfo;
	}

	public FeatureInfo getFeatureInfo() {
		return featureInfo;
	}

	/** the offending id */
	public Object getAdditionalInfo() {
		return additionalInfo;
	}

	/** the object the problem was found in */
	public Object getInstance() {
		return instance;
	}
}
