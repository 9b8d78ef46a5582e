/*
 * Root object tying together an id, a header, one general detail, lists of specific details,
 * comments and acceptances, and the id owner organization.
 */
package org.openapplications.oagis._9.eco;

import java.util.List;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.EcmRootObject;
import org.openapplications.oagis._9.ecm.Organization;

public interface EcoId extends EcmObject, EcmRootObject {
	String getId();

	InitialEcoHeader getHeader();

	EcoGeneralDetail getEcoGeneralDetail();

	List getEcoSpecificDetail();

	List getEcoComment();

	List getEcoAcceptance();

	Organization getIdOwner();
}
