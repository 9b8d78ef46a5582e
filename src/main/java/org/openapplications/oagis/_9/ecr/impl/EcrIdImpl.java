/*
 * Wraps the root data object of one ECR. Id, Header, EcrGeneralDetail and IdOwner are single
 * values, read and written by passing the property name to the inherited _get or _set. Specific
 * details, comments, acceptances and relationships are many-valued and have getters only. Every
 * getter casts what it reads, so a stored value of another type fails with ClassCastException when
 * it is read.
 */
package org.openapplications.oagis._9.ecr.impl;

import commonj.sdo.DataObject;
import java.util.List;
import org.openapplications.oagis._9.ecm.Organization;
import org.openapplications.oagis._9.ecm.impl.EcmObjectImpl;
import org.openapplications.oagis._9.ecr.EcrGeneralDetail;
import org.openapplications.oagis._9.ecr.EcrId;
import org.openapplications.oagis._9.ecr.InitialEcrHeader;

public class EcrIdImpl extends EcmObjectImpl implements EcrId {

	public EcrIdImpl(DataObject sdo) {
		super(sdo);
	}

	public String getId() {
		return (String) _get("Id");
	}

	public void setId(String value) {
		_set("Id", value);
	}

	/**
	 * The cast is to InitialEcrHeader, so a stored EcrHeader passes too, since EcrHeader extends
	 * it.
	 */
	public InitialEcrHeader getHeader() {
		return (InitialEcrHeader) _get("Header");
	}

	public void setHeader(InitialEcrHeader value) {
		_set("Header", value);
	}

	public EcrGeneralDetail getEcrGeneralDetail() {
		return (EcrGeneralDetail) _get("EcrGeneralDetail");
	}

	public void setEcrGeneralDetail(EcrGeneralDetail value) {
		_set("EcrGeneralDetail", value);
	}

	public List getEcrSpecificDetail() {
		return (List) _get("EcrSpecificDetail");
	}

	public List getEcrComment() {
		return (List) _get("EcrComment");
	}

	public List getEcrAcceptance() {
		return (List) _get("EcrAcceptance");
	}

	public List getEcrRelationship() {
		return (List) _get("EcrRelationship");
	}

	public Organization getIdOwner() {
		return (Organization) _get("IdOwner");
	}

	public void setIdOwner(Organization value) {
		_set("IdOwner", value);
	}
}
