package com.ibm.websphere.icp.plm.util;

import com.ibm.websphere.icp.plm.CrossReferencer;
import com.ibm.websphere.icp.plm.FeatureInfo;
import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import com.ibm.websphere.icp.plm.exception.InvalidPLMContainerException;
import com.ibm.websphere.icp.plm.validation.ValidationRecord;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import omg.org.plm20.informational.model.PLMContainer;

/**
 * Reduces a PLM container to the entities of interest and the entities the options pull in.
 */
public class ExtractUtil {

	/**
	 * All options are false by default. Every reference of every kept entity is then followed, no
	 * referrers are added, and the container is validated.
	 */
	public static class ExtractOptions {
		private boolean includeRequiredReferencesOfEntitiesOfInterestOnly;
		private boolean includeReferencesToEntitiesOfInterest;
		private boolean includeRequiredReferencesOfAdditionalEntitiesOnly;
		private boolean includeReferencesToAdditionalEntities;
		private boolean ignoreValidationErrors;

		public void setIncludeRequiredReferencesOfEntitiesOfInterestOnly(boolean value) {
			includeRequiredReferencesOfEntitiesOfInterestOnly = value;
		}

		public void setIncludeReferencesToEntitiesOfInterest(boolean value) {
			includeReferencesToEntitiesOfInterest = value;
		}

		public void setIncludeRequiredReferencesOfAdditionalEntitiesOnly(boolean value) {
			includeRequiredReferencesOfAdditionalEntitiesOnly = value;
		}

		public void setIncludeReferencesToAdditionalEntities(boolean value) {
			includeReferencesToAdditionalEntities = value;
		}

		public void setIgnoreValidationErrors(boolean value) {
			ignoreValidationErrors = value;
		}
	}

	public static ExtractOptions newExtractOptions() {
		return new ExtractOptions();
	}

	/**
	 * Keeps the top-level entities that hold the given uids (the entities of interest), the entities
	 * they reference and, if asked, those referring to them; then, for every entity so added, the
	 * entities it references and, if asked, those referring to it; and removes all other entities.
	 * @param copy whether to reduce a copy of the container rather than the container itself
	 * @return the reduced container
	 * @throws InvalidPLMContainerException if the container has validation errors and they are not ignored
	 */
	public static PLMContainer extract(PLMContainer pc, List<?> uids, boolean copy, ExtractOptions options)
			throws InvalidPLMContainerException {
		if (copy) {
			// The copy is made before validation, so with copy true the caller's container is
			// never changed.
			pc = (PLMContainer) PLMServicesUtil.getPLMServicesType(PLMServicesUtil.copyBO(pc._getSDO()));
		}
		// Only errors stop the extract; warnings such as unset required features do not.
		if (!options.ignoreValidationErrors) {
			List<ValidationRecord> records = PLMServicesUtil.validate(pc);
			for (ValidationRecord vr : records) {
				if (vr.getSeverity() == ValidationRecord.SEVERITY_ERROR) {
					throw new InvalidPLMContainerException("The PLM container is not valid", records);
				}
			}
		}
		DataObject root = pc._getSDO();
		CrossReferencer cr = new CrossReferencer(pc);
		// References are walked so that referrers can be looked up below.
		cr.crossreference(true);
		List<DataObject> entities = new ArrayList<DataObject>();
		Set<DataObject> kept = new HashSet<DataObject>();
		for (Object uid : uids) {
			// A uid with no object is ignored, and a repeated entity is added once.
			keep(cr.getObject((String) uid), root, entities, kept);
		}
		// The first entitiesOfInterest entries use the interest options; later entries use the
		// additional options. E.g. with 2 entities of interest, entries 0 and 1 use the first pair
		// and entry 2 on uses the second.
		int entitiesOfInterest = entities.size();
		// The list grows during the loop. kept admits each entity once, so the loop ends.
		for (int i = 0; i < entities.size(); i++) {
			boolean ofInterest = i < entitiesOfInterest;
			boolean requiredOnly = ofInterest ? options.includeRequiredReferencesOfEntitiesOfInterestOnly
					: options.includeRequiredReferencesOfAdditionalEntitiesOnly;
			boolean referrers = ofInterest ? options.includeReferencesToEntitiesOfInterest
					: options.includeReferencesToAdditionalEntities;
			// References held by nested objects also pull in their targets.
			for (DataObject d : GeneratedWrapperClass.contents(entities.get(i))) {
				GeneratedWrapperClass w = GeneratedWrapperClass.wrap(d);
				if (w == null) {
					continue;
				}
				for (FeatureInfo fi : w._getClassInfo().getFeatures()) {
					if (!requiredOnly || fi.isRequired()) {
						for (String id : CrossReferencer.getIds(w, fi)) {
							keep(cr.getObject(id), root, entities, kept);
						}
					}
				}
				// Referrers are looked up by the id of each nested object, not only of the entity.
				List<CrossReferencer.IdrefUsage> usages = referrers ? cr.getIdrefUsages(w._getId()) : null;
				if (usages != null) {
					for (CrossReferencer.IdrefUsage u : usages) {
						keep((GeneratedWrapperClass) u.getPLMObject(), root, entities, kept);
					}
				}
			}
		}
		// Every property of the root must be many-valued.
		for (Object o : root.getInstanceProperties()) {
			// The list is copied because detach removes entries from the list being scanned.
			for (Object d : new ArrayList<Object>(root.getList((Property) o))) {
				if (!kept.contains(d)) {
					((DataObject) d).detach();
				}
			}
		}
		return pc;
	}

	/** keeps the top-level entity that holds the object */
	private static void keep(GeneratedWrapperClass w, DataObject root, List<DataObject> entities, Set<DataObject> kept) {
		DataObject d = w == null ? null : w._getSDO();
		// The loop climbs to the child of the root. The root itself, and objects outside its tree,
		// end up null and are ignored.
		while (d != null && d.getContainer() != root) {
			d = d.getContainer();
		}
		if (d != null && kept.add(d)) {
			entities.add(d);
		}
	}
}
