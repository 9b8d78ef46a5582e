package com.ibm.websphere.icp.plm;

import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated wrappers: each wraps one SDO data object and reads and writes
 * its features as described by the class info derived from the data object's type.
 * The same data object always has the same wrapper.
 */
public abstract class GeneratedWrapperClass {

	/** the Java package of the interfaces of each model namespace; the wrappers are in its impl subpackage */
	private static final Map<String, String> PACKAGES = Map.of(
			"urn:omg.org/plm20/informational/model", "omg.org.plm20.informational.model",
			"urn:vda.de/ecm", "org.openapplications.oagis._9.ecm",
			"urn:vda.de/ecr", "org.openapplications.oagis._9.ecr",
			"urn:vda.de/eco", "org.openapplications.oagis._9.eco");

	/**
	 * Keys and values are both weak, so the cache keeps neither data objects nor wrappers alive.
	 * It is guarded by locking the map itself.
	 */
	private static final Map<DataObject, WeakReference<GeneratedWrapperClass>> WRAPPERS = new WeakHashMap<DataObject, WeakReference<GeneratedWrapperClass>>();
	/**
	 * A ClassInfo is built once per type and shared by all wrappers of that type.
	 */
	private static final Map<Type, ClassInfo> CLASS_INFOS = new ConcurrentHashMap<Type, ClassInfo>();

	private final DataObject sdo;
	// the objects this one was set to refer to, by id, for objects that are not in its tree (yet)
	private Map<String, GeneratedWrapperClass> targets;

	/**
	 * The wrapper registers itself, so wrap returns this instance for the data object from then
	 * on.
	 */
	protected GeneratedWrapperClass(DataObject sdo) {
		this.sdo = sdo;
		synchronized (WRAPPERS) {
			WRAPPERS.put(sdo, new WeakReference<GeneratedWrapperClass>(this));
		}
	}

	/** the wrapper of a data object of a model type, or null for null or a data object of another type */
	public static GeneratedWrapperClass wrap(DataObject sdo) {
		if (sdo == null) {
			return null;
		}
		synchronized (WRAPPERS) {
			WeakReference<GeneratedWrapperClass> ref = WRAPPERS.get(sdo);
			// A cleared reference means the wrapper was collected; a new one is created.
			if (ref != null && ref.get() != null) {
				return ref.get();
			}
			String pkg = PACKAGES.get(sdo.getType().getURI());
			try {
				// The wrapper class is <package>.impl.<TypeName>Impl with a DataObject
				// constructor. It registers under the lock already held, which is reentrant.
				return (GeneratedWrapperClass) Class.forName(pkg + ".impl." + sdo.getType().getName() + "Impl")
						.getConstructor(DataObject.class).newInstance(sdo);
			} catch (ClassNotFoundException e) {
				// Types with no such class get no wrapper.
				return null;
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** a new data object of the given model type, with a fresh uid or key */
	public static DataObject create(String uri, String typeName) {
		DataObject dobj = DataFactory.INSTANCE.create(uri, typeName);
		Property id = idProperty(dobj.getType());
		if (id != null) {
			// The id is "_" followed by a random UUID. The underscore keeps it a valid XML ID even
			// when the UUID starts with a digit.
			dobj.setString(id, "_" + UUID.randomUUID());
		}
		return dobj;
	}

	/** the uid of a PLM type or the key of a VDA type */
	public static Property idProperty(Type type) {
		Property id = type.getProperty("uid");
		// A type that has both properties is identified by uid.
		return id != null ? id : type.getProperty("key");
	}

	/** the data object and all the data objects it contains, breadth first */
	public static List<DataObject> contents(DataObject dobj) {
		List<DataObject> result = new ArrayList<DataObject>();
		result.add(dobj);
		// The list grows while it is scanned. That gives breadth-first order and visits each
		// contained object once.
		for (int i = 0; i < result.size(); i++) {
			DataObject d = result.get(i);
			for (Object o : d.getInstanceProperties()) {
				Property p = (Property) o;
				// Unset containments and null entries add nothing.
				if (p.isContainment() && d.isSet(p)) {
					List<?> values = p.isMany() ? d.getList(p) : Collections.singletonList(d.get(p));
					for (Object v : values) {
						if (v != null) {
							result.add((DataObject) v);
						}
					}
				}
			}
		}
		return result;
	}

	public DataObject _getSDO() {
		return sdo;
	}

	public ClassInfo _getClassInfo() {
		Type type = sdo.getType();
		ClassInfo ci = CLASS_INFOS.get(type);
		// Two threads may both build the info; the last put wins, and both builds are equal.
		if (ci == null) {
			ci = new ClassInfo(type, PACKAGES.get(type.getURI()));
			CLASS_INFOS.put(type, ci);
		}
		return ci;
	}

	/** the wrapper of the data object that contains this one */
	public GeneratedWrapperClass _getParent() {
		return wrap(sdo.getContainer());
	}

	/** the uid or key of this object */
	public String _getId() {
		Property id = idProperty(sdo.getType());
		return id == null ? null : sdo.getString(id);
	}

	/** the raw SDO value of a feature: the id or ids a reference holds, the data objects of a select list */
	public Object _sdoGet(FeatureInfo fi) {
		return sdo.get(fi.getProperty());
	}

	/** the value of a feature, with data objects wrapped and references resolved */
	public Object _get(FeatureInfo fi) {
		final Property p = fi.getProperty();
		switch (fi.getKind()) {
		case CONTAINMENT:
			return p.isMany() ? new WrapperList(sdo.getList(p)) : wrap(sdo.getDataObject(p));
		case REFERENCE:
			// The property holds only an id, which is resolved on each read.
			return resolve(sdo.getString(p));
		case REFERENCES:
			return new GeneratedIDREFSWrapperList(this, p);
		case SELECT:
			// Each entry holds its target in one of its properties. The first set property gives
			// the target, or null if none is set.
			return new WrapperList(sdo.getList(p)) {
				public Object get(int index) {
					DataObject entry = (DataObject) list.get(index);
					for (Object o : entry.getInstanceProperties()) {
						if (entry.isSet((Property) o)) {
							return wrap(entry.getDataObject((Property) o));
						}
					}
					return null;
				}

				public boolean add(Object target) {
					if (target == null) {
						return false;
					}
					DataObject t = ((GeneratedWrapperClass) target)._getSDO();
					// The entry property is named after the target's type name, so the entry type
					// needs a property named for each allowed target type.
					sdo.createDataObject(p).set(t.getType().getName(), t);
					return true;
				}
			};
		default:
			return sdo.get(p);
		}
	}

	/** sets a feature: a wrapped data object is contained, a referenced object is named by its id */
	public void _set(FeatureInfo fi, Object value) {
		Property p = fi.getProperty();
		if (value == null) {
			// Null unsets the property, so validation counts it as empty.
			sdo.unset(p);
		} else if (fi.getKind() == FeatureInfo.Kind.CONTAINMENT) {
			sdo.set(p, ((GeneratedWrapperClass) value)._getSDO());
		} else if (fi.getKind() == FeatureInfo.Kind.REFERENCE) {
			// Only the target's id is stored; the target is remembered for resolve.
			sdo.set(p, refer(value));
		} else {
			sdo.set(p, value);
		}
	}

	protected Object _get(String sdoName) {
		// The name must be a property of this type. Otherwise the feature is null and the call
		// throws.
		return _get(_getClassInfo().getFeature(sdoName));
	}

	protected void _set(String sdoName, Object value) {
		_set(_getClassInfo().getFeature(sdoName), value);
	}

	/** remembers the object this one refers to and gives its id */
	String refer(Object target) {
		GeneratedWrapperClass t = (GeneratedWrapperClass) target;
		if (targets == null) {
			targets = new HashMap<String, GeneratedWrapperClass>();
		}
		// The id is taken now. If the target's id changes later, the stored reference no longer
		// matches it.
		targets.put(t._getId(), t);
		return t._getId();
	}

	/** the object of the given id: one this object was set to refer to, or one in its tree */
	GeneratedWrapperClass resolve(String id) {
		if (id == null) {
			return null;
		}
		// Remembered targets come first, so objects outside this tree still resolve.
		GeneratedWrapperClass target = targets == null ? null : targets.get(id);
		if (target != null) {
			return target;
		}
		// The whole tree from the root is searched on each call, and the first match breadth first
		// wins.
		for (DataObject d : contents(sdo.getRootObject())) {
			Property p = idProperty(d.getType());
			if (p != null && id.equals(d.getString(p))) {
				return wrap(d);
			}
		}
		return null;
	}

	/** a containment list: gives the wrappers of its data objects and contains the data objects of the wrappers added */
	private static class WrapperList extends AbstractList<Object> {
		protected final List<Object> list;

		@SuppressWarnings("unchecked")
		WrapperList(List<?> list) {
			this.list = (List<Object>) list;
		}

		public Object get(int index) {
			return wrap((DataObject) list.get(index));
		}

		public int size() {
			return list.size();
		}

		public boolean add(Object wrapper) {
			// Null is not added and gives false.
			return wrapper != null && list.add(((GeneratedWrapperClass) wrapper)._getSDO());
		}
	}
}
