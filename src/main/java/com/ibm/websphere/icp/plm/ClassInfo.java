package com.ibm.websphere.icp.plm;

import commonj.sdo.Property;
import commonj.sdo.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The name and the features of a wrapper class, derived from its SDO type; features in schema order.
 */
public class ClassInfo {

	private final String name;
	private final List<FeatureInfo> features = new ArrayList<FeatureInfo>();
	private final Map<String, FeatureInfo> bySdoName = new HashMap<String, FeatureInfo>();

	/**
	 * One feature per property of the type, in the type's property order. The package is passed on
	 * so reference targets can be resolved.
	 */
	ClassInfo(Type type, String interfacePackage) {
		this.name = type.getName();
		for (Object o : type.getProperties()) {
			FeatureInfo fi = new FeatureInfo((Property) o, interfacePackage);
			features.add(fi);
			bySdoName.put(((Property) o).getName(), fi);
		}
	}

	public String getName() {
		return name;
	}

	public List<FeatureInfo> getFeatures() {
		return features;
	}

	/** the feature held by the SDO property of the given name */
	public FeatureInfo getFeature(String sdoName) {
		// Null for a name the type has no property of.
		return bySdoName.get(sdoName);
	}
}
