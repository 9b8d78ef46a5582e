/*
 * Root ECR record holding an id, a header, one general detail, the owning organization, and lists
 * of specific details, comments, acceptances and relationships. The lists have getters only. The
 * header is typed as InitialEcrHeader, so an EcrHeader fits there too.
 */
package org.openapplications.oagis._9.ecr;

import java.util.List;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.EcmRootObject;
import org.openapplications.oagis._9.ecm.Organization;

public interface EcrId extends EcmObject, EcmRootObject {
	String getId();

	void setId(String value);

	InitialEcrHeader getHeader();

	void setHeader(InitialEcrHeader value);

	EcrGeneralDetail getEcrGeneralDetail();

	void setEcrGeneralDetail(EcrGeneralDetail value);

	List getEcrSpecificDetail();

	List getEcrComment();

	List getEcrAcceptance();

	List getEcrRelationship();

	Organization getIdOwner();

	void setIdOwner(Organization value);
}
