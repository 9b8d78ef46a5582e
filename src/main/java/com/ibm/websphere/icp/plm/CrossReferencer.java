package com.ibm.websphere.icp.plm;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import omg.org.plm20.informational.core.PLMObject;

/**
 * Indexes every object of a container by its id and, when asked, records under each id
 * every reference that names it.
 */
public class CrossReferencer {

	/** a reference to an object: the referring object and its feature */
	public static class IdrefUsage {
		private final GeneratedWrapperClass referrer;
		private final FeatureInfo featureInfo;

		IdrefUsage(GeneratedWrapperClass referrer, FeatureInfo featureInfo) {
			this.referrer = referrer;
			this.featureInfo = featureInfo;
		}

		public PLMObject getPLMObject() {
			return (PLMObject) referrer;
		}

		public FeatureInfo getFeatureInfo() {
			return featureInfo;
		}
	}

	private final GeneratedWrapperClass container;
	private final Map<String, GeneratedWrapperClass> objects = new HashMap<String, GeneratedWrapperClass>();
	private final Map<String, List<IdrefUsage>> usages = new HashMap<String, List<IdrefUsage>>();

	public CrossReferencer(Object container) {
		this.container = (GeneratedWrapperClass) container;
	}

	/** indexes the objects of the container; with walkReferences, records the references among them */
	public void crossreference(boolean walkReferences) {
		objects.clear();
		usages.clear();
		for (DataObject d : GeneratedWrapperClass.contents(container._getSDO())) {
			GeneratedWrapperClass w = GeneratedWrapperClass.wrap(d);
			if (w == null) {
				continue;
			}
			if (w._getId() != null) {
				objects.put(w._getId(), w);
			}
			for (FeatureInfo fi : walkReferences ? w._getClassInfo().getFeatures() : Collections.<FeatureInfo>emptyList()) {
				for (String id : getIds(w, fi)) {
					List<IdrefUsage> l = usages.get(id);
					if (l == null) {
						l = new ArrayList<IdrefUsage>();
						usages.put(id, l);
					}
					l.add(new IdrefUsage(w, fi));
				}
			}
		}
	}

	/** the ids an IDREF or IDREFS feature of the object holds; none for other features */
	@SuppressWarnings("unchecked")
	public static List<String> getIds(GeneratedWrapperClass w, FeatureInfo fi) {
		Object raw = w._sdoGet(fi);
		if (raw == null || !(fi.getKind() == FeatureInfo.Kind.REFERENCE || fi.getKind() == FeatureInfo.Kind.REFERENCES)) {
			return Collections.emptyList();
		}
		return raw instanceof List ? (List<String>) raw : Collections.singletonList((String) raw);
	}

	public GeneratedWrapperClass getObject(String id) {
		return objects.get(id);
	}

	public PLMObject getPLMObjectByUid(String uid) {
		return (PLMObject) objects.get(uid);
	}

	/** the references that name the id, or null if none does */
	public List<IdrefUsage> getIdrefUsages(String uid) {
		return usages.get(uid);
	}
}
