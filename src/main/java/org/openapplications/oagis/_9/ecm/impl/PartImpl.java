/*
 * Part wrapper that extends ObjectImpl with name and version strings and four list-valued getters,
 * including MassInformation and BelongsTo, each read by property name.
 */
package org.openapplications.oagis._9.ecm.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.Part;

public class PartImpl extends ObjectImpl implements Part {

	public PartImpl(DataObject sdo) {
		super(sdo);
	}

	public String getName() {
		return (String) _get("Name");
	}

	public void setName(String value) {
		_set("Name", value);
	}

	public String getVersion() {
		return (String) _get("Version");
	}

	public void setVersion(String value) {
		_set("Version", value);
	}

	public List getObjectRelationship() {
		return (List) _get("ObjectRelationship");
	}

	public List getPartInstance() {
		return (List) _get("PartInstance");
	}

	/**
	 * Uses the same MassInformation property name as PartInstanceImpl, so both expose their mass
	 * data the same way.
	 */
	public List getMassInformation() {
		return (List) _get("MassInformation");
	}

	public List getBelongsTo() {
		return (List) _get("BelongsTo");
	}
}
