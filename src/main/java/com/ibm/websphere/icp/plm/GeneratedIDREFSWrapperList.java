package com.ibm.websphere.icp.plm;

import commonj.sdo.Property;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The objects an IDREFS feature names: gives the object of each id and appends the id of each object added.
 */
public class GeneratedIDREFSWrapperList extends AbstractList<Object> {

	private final GeneratedWrapperClass owner;
	private final Property property;

	GeneratedIDREFSWrapperList(GeneratedWrapperClass owner, Property property) {
		this.owner = owner;
		this.property = property;
	}

	private List<?> ids() {
		List<?> ids = (List<?>) owner._getSDO().get(property);
		// An unset property reads as an empty list.
		return ids == null ? new ArrayList<Object>() : ids;
	}

	public Object get(int index) {
		// Ids are resolved on every get. An id naming no known object gives null.
		return owner.resolve((String) ids().get(index));
	}

	public int size() {
		return ids().size();
	}

	public boolean add(Object target) {
		if (target == null) {
			return false;
		}
		// When the property is unset, ids() returns a list not held by the data object. Setting a
		// copy therefore works both when the property is set and when it is not.
		List<Object> ids = new ArrayList<Object>(ids());
		// The target is remembered, so it resolves even before it is in this tree.
		ids.add(owner.refer(target));
		owner._getSDO().set(property, ids);
		return true;
	}
}
