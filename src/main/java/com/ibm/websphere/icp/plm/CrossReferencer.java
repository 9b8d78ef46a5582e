package com.ibm.websphere.icp.plm;

import commonj.sdo.DataObject;

import java.util.ArrayList;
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

		/**
		 * Throws ClassCastException if the referrer does not implement PLMObject.
		 */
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
		// The container must be a wrapper, or this throws ClassCastException.
		this.container = (GeneratedWrapperClass) container;
	}

	/** indexes the objects of the container; with walkReferences, records the references among them */
	public void crossreference(boolean walkReferences) {
		// Both maps are cleared, so a second run on a changed container keeps no stale ids.
		objects.clear();
		usages.clear();
		// The container itself is visited first, then its contents breadth first.
		for (DataObject d : GeneratedWrapperClass.contents(container._getSDO())) {
			GeneratedWrapperClass w = GeneratedWrapperClass.wrap(d);
			// Data objects without a wrapper class are not indexed. Objects nested in them are
			// still visited, because contents lists them separately.
			if (w == null) {
				continue;
			}
			// Objects with no id are not indexed. With a duplicate id, the later object in
			// breadth-first order wins.
			if (w._getId() != null) {
				objects.put(w._getId(), w);
			}
			if (walkReferences) {
				for (FeatureInfo fi : w._getClassInfo().getFeatures()) {
					for (String id : getIds(w, fi)) {
						List<IdrefUsage> l = usages.get(id);
						if (l == null) {
							l = new ArrayList<IdrefUsage>();
							usages.put(id, l);
						}
						// A referrer that names an id through two features, or twice in one list,
						// is recorded once per naming.
						l.add(new IdrefUsage(w, fi));
					}
				}
			}
		}
	}

	/** the ids a reference feature of the object holds: IDREF, IDREFS, or the objects of a select list; none for other features */
	public static List<String> getIds(GeneratedWrapperClass w, FeatureInfo fi) {
		List<String> ids = new ArrayList<String>();
		// Value and containment features give no ids.
		Object raw = fi.isReference() ? w._sdoGet(fi) : null;
		if (fi.getKind() == FeatureInfo.Kind.SELECT) {
			for (Object target : (List<?>) w._get(fi)) {
				// A select entry with no target set is skipped. A target with no id adds null.
				if (target != null) {
					ids.add(((GeneratedWrapperClass) target)._getId());
				}
			}
		} else if (raw instanceof List) {
			for (Object id : (List<?>) raw) {
				ids.add((String) id);
			}
		} else if (raw != null) {
			ids.add((String) raw);
		}
		return ids;
	}

	public GeneratedWrapperClass getObject(String id) {
		return objects.get(id);
	}

	public PLMObject getPLMObjectByUid(String uid) {
		return (PLMObject) objects.get(uid);
	}

	/** the references that name the id, or null if none does */
	public List<IdrefUsage> getIdrefUsages(String uid) {
		// Always null when crossreference ran with walkReferences false.
		return usages.get(uid);
	}
}
