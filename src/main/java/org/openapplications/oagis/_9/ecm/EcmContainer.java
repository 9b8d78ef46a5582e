/*
 * Top-level holder exposing one raw List per kind of root object, plus the backing SDO.
 */
package org.openapplications.oagis._9.ecm;

import commonj.sdo.DataObject;
import java.util.List;

public interface EcmContainer {
	DataObject _getSDO();

	List getActivity();

	List getObject();

	List getDocument();

	List getOrganization();

	List getPerson();

	List getPersonInOrganization();

	List getStatus();

	List getDate();

	List getDuration();

	List getEventReference();

	List getProject();

	List getScope();

	List getFunctionalElement();

	/**
	 * Named get_Class because a no-argument getClass() would clash with the final
	 * java.lang.Object.getClass().
	 */
	List get_Class();

	List getClassSystem();

	List getClassAttribute();

	List getProperty();

	List getCostProperty();

	List getMassProperty();

	List getPropertyValueRepresentation();

	List getPropertyValue();

	List getUnit();
}
