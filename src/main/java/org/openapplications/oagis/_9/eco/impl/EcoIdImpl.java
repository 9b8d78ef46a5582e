/*
 * Implements EcoId over an SDO DataObject and gives access to the parts of one record: its id,
 * header, general detail, lists of specific details, comments and acceptances, and id owner. Each
 * getter reads a named property through _get and casts it.
 */
package org.openapplications.oagis._9.eco.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.Organization;
import org.openapplications.oagis._9.ecm.impl.EcmObjectImpl;
import org.openapplications.oagis._9.eco.EcoGeneralDetail;
import org.openapplications.oagis._9.eco.EcoId;
import org.openapplications.oagis._9.eco.InitialEcoHeader;

public class EcoIdImpl extends EcmObjectImpl implements EcoId {

	public EcoIdImpl(DataObject sdo) {
		super(sdo);
	}

	public String getId() {
		return (String) _get("Id");
	}

	/**
	 * Header is cast to InitialEcoHeader, so an EcoHeader value also passes the cast.
	 */
	public InitialEcoHeader getHeader() {
		return (InitialEcoHeader) _get("Header");
	}

	public EcoGeneralDetail getEcoGeneralDetail() {
		return (EcoGeneralDetail) _get("EcoGeneralDetail");
	}

	public List getEcoSpecificDetail() {
		return (List) _get("EcoSpecificDetail");
	}

	public List getEcoComment() {
		return (List) _get("EcoComment");
	}

	public List getEcoAcceptance() {
		return (List) _get("EcoAcceptance");
	}

	public Organization getIdOwner() {
		return (Organization) _get("IdOwner");
	}
}
