package com.ibm.websphere.icp.plm.xfm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import com.ibm.websphere.icp.plm.util.PLMServicesUtil;
import com.ibm.websphere.icp.plm.validation.ValidationRecord;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;

/** A PLM container answered by a VDA to PLM mapping, read by paths and by the uids its references name. */
class MappedPlm {

	final DataObject pc;
	private final Map<String, DataObject> byUid = new HashMap<>();

	/** the container a mapping answers; fails if the mapping logs an error */
	static MappedPlm of(Supplier<DataObject> mapping) {
		// Records this mapping logger publishes while the mapping runs are collected, so a logged
		// error fails the build of the container.
		Logger logger = Logger.getLogger("com.ibm.websphere.icp.plm.xfm.mapping.util");
		List<String> logged = new ArrayList<>();
		Handler handler = new Handler() {
			public void publish(LogRecord r) {
				logged.add(r.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// Only SEVERE records reach the handler, so warnings and info logged by the mapping do not
		// fail the check.
		logger.setLevel(Level.SEVERE);
		logger.addHandler(handler);
		try {
			MappedPlm plm = new MappedPlm(mapping.get());
			assertEquals(List.of(), logged);
			return plm;
		} finally {
			// Restoring the logger lets later tests see its inherited level and no leftover
			// handler.
			logger.removeHandler(handler);
			logger.setLevel(null);
		}
	}

	private MappedPlm(DataObject pc) {
		this.pc = pc;
		// Only objects whose type declares a uid are indexed; where two share a uid, the later one
		// wins.
		for (DataObject d : GeneratedWrapperClass.contents(pc)) {
			if (d.getType().getProperty("uid") != null) {
				byUid.put(d.getString("uid"), d);
			}
		}
	}

	DataObject get(String path) {
		DataObject d = pc.getDataObject(path);
		assertNotNull(d, path);
		return d;
	}

	/** the objects an IDREF or IDREFS attribute names; fails on a uid that names none */
	List<DataObject> refs(DataObject from, String attribute) {
		Object raw = from.get(attribute);
		// An IDREFS value may come as a list or as one space-separated string, so "a b" gives [a,
		// b]; null gives no targets.
		List<?> uids = raw instanceof List ? (List<?>) raw : raw == null ? List.of() : Arrays.asList(((String) raw).split(" "));
		List<DataObject> targets = new ArrayList<>();
		for (Object uid : uids) {
			assertNotNull(byUid.get(uid), attribute + " " + uid);
			targets.add(byUid.get(uid));
		}
		return targets;
	}

	DataObject ref(DataObject from, String attribute) {
		List<DataObject> targets = refs(from, attribute);
		// A single reference must name exactly one object.
		assertEquals(1, targets.size(), attribute);
		return targets.get(0);
	}

	/** the ids of the items, documents or products an activity element of the role names */
	List<String> elementIds(DataObject activity, String role) {
		// Targets whose type has no Id property are read by their Document_id.
		return refs(activity.getDataObject("Activity_element[Role='" + role + "']"), "element").stream()
				.map(d -> d.getString(d.getType().getProperty("Id") != null ? "Id" : "Document_id"))
				.collect(Collectors.toList());
	}

	/** the activities related to an activity by the relation type, by their activity type */
	Map<String, DataObject> related(DataObject activity, String relationType) {
		Map<String, DataObject> result = new HashMap<>();
		for (Object r : activity.getList("Activity_relationship")) {
			DataObject rel = (DataObject) r;
			if (relationType.equals(rel.getString("Relation_type"))) {
				DataObject a = ref(rel, "related");
				// Keyed by activity type, so a second related activity of the same type replaces
				// the first.
				result.put(a.getString("Activity_type"), a);
			}
		}
		return result;
	}

	/** the text of the string value a simple property association of the value type specifies */
	String property(DataObject owner, String valueType) {
		return ref(owner.getDataObject("Simple_property_association[Value_type='" + valueType + "']"), "specifiedValue")
				.getString("Value_specification/Value");
	}

	/** the objects an assignment of the role held by the path's object applies to */
	List<DataObject> assigned(String path, String assignment, String role) {
		return refs(get(path + "/" + assignment + "[Role='" + role + "']"), "isAppliedTo");
	}

	List<String> errors() {
		// Only error-severity records are kept, each as "Class.feature info".
		return PLMServicesUtil.validate(PLMServicesUtil.getPLMServicesType(pc)).stream()
				.filter(r -> r.getSeverity() == ValidationRecord.SEVERITY_ERROR)
				.map(r -> r.getClassInfo().getName() + "." + r.getFeatureInfo().getName() + " " + r.getAdditionalInfo())
				.collect(Collectors.toList());
	}
}
