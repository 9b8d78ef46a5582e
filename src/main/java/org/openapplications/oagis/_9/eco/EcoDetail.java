/*
 * Getter-only base extended by EcoGeneralDetail and EcoSpecificDetail; it also extends
 * PropertySelect, so a detail fits where that type is expected.
 */
package org.openapplications.oagis._9.eco;

import java.util.List;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.PropertySelect;

public interface EcoDetail extends EcmObject, PropertySelect {
	String getDescription();

	String getStatus();

	List getAttachments();

	PersonOrganizationWithTimestamp getCreator();

	List getTasks();

	/**
	 * Kind is a List here, unlike the single Class returned by EcoComment.getKind.
	 */
	List getKind();

	List getCostInformation();

	List getMassInformation();

	List getFurtherChangeScope();
}
