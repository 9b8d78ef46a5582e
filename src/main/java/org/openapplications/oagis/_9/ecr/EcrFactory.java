/*
 * Declares one create method for each ecr type it names and exposes a shared implementation
 * through the instance constant.
 */
package org.openapplications.oagis._9.ecr;

import org.openapplications.oagis._9.ecr.impl.EcrFactoryImpl;

public interface EcrFactory {

	/**
	 * Interface fields are implicitly public static final, so this holds whatever
	 * EcrFactoryImpl.instance refers to when EcrFactory is initialized.
	 */
	EcrFactory instance = EcrFactoryImpl.instance;

	DescriptionSelect createDescriptionSelect();

	EcrAcceptance createEcrAcceptance();

	EcrAcceptanceRelationship createEcrAcceptanceRelationship();

	EcrComment createEcrComment();

	EcrCommentRelationship createEcrCommentRelationship();

	EcrContainer createEcrContainer();

	EcrDescription createEcrDescription();

	EcrGeneralDetail createEcrGeneralDetail();

	EcrHeader createEcrHeader();

	EcrId createEcrId();

	EcrPersonOrganizationAssignment createEcrPersonOrganizationAssignment();

	EcrPropertyValueAssociation createEcrPropertyValueAssociation();

	EcrSpecificDetail createEcrSpecificDetail();

	EcrSpecificDetailRelationship createEcrSpecificDetailRelationship();

	InitialEcrHeader createInitialEcrHeader();
}
