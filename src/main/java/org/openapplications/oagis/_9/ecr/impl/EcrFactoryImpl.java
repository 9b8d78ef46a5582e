/*
 * Builds each ECR wrapper type. Every create method asks GeneratedWrapperClass.create for a data
 * object of the named type in NAMESPACE, wraps it in the matching Impl class, and returns it as
 * the interface. The factory holds no state beyond its two constants, so one shared instance
 * serves every caller. Only these lines pair each type name with its wrapper class, so a new or
 * renamed type needs both changed together.
 */
package org.openapplications.oagis._9.ecr.impl;

import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import org.openapplications.oagis._9.ecr.DescriptionSelect;
import org.openapplications.oagis._9.ecr.EcrAcceptance;
import org.openapplications.oagis._9.ecr.EcrAcceptanceRelationship;
import org.openapplications.oagis._9.ecr.EcrComment;
import org.openapplications.oagis._9.ecr.EcrCommentRelationship;
import org.openapplications.oagis._9.ecr.EcrContainer;
import org.openapplications.oagis._9.ecr.EcrDescription;
import org.openapplications.oagis._9.ecr.EcrFactory;
import org.openapplications.oagis._9.ecr.EcrGeneralDetail;
import org.openapplications.oagis._9.ecr.EcrHeader;
import org.openapplications.oagis._9.ecr.EcrId;
import org.openapplications.oagis._9.ecr.EcrPersonOrganizationAssignment;
import org.openapplications.oagis._9.ecr.EcrPropertyValueAssociation;
import org.openapplications.oagis._9.ecr.EcrSpecificDetail;
import org.openapplications.oagis._9.ecr.EcrSpecificDetailRelationship;
import org.openapplications.oagis._9.ecr.InitialEcrHeader;

public class EcrFactoryImpl implements EcrFactory {

	/**
	 * Namespace of every type this factory creates; the extract test builds an EcrContainer
	 * through DataFactory with the same string.
	 */
	public static final String NAMESPACE = "urn:vda.de/ecr";

	/**
	 * Shared instance. The implicit constructor is still public, so other instances can be made,
	 * and they behave the same because the class has no fields.
	 */
	public static final EcrFactoryImpl instance = new EcrFactoryImpl();

	public DescriptionSelect createDescriptionSelect() {
		return new DescriptionSelectImpl(GeneratedWrapperClass.create(NAMESPACE, "DescriptionSelect"));
	}

	public EcrAcceptance createEcrAcceptance() {
		return new EcrAcceptanceImpl(GeneratedWrapperClass.create(NAMESPACE, "EcrAcceptance"));
	}

	public EcrAcceptanceRelationship createEcrAcceptanceRelationship() {
		return new EcrAcceptanceRelationshipImpl(GeneratedWrapperClass.create(NAMESPACE, "EcrAcceptanceRelationship"));
	}

	public EcrComment createEcrComment() {
		return new EcrCommentImpl(GeneratedWrapperClass.create(NAMESPACE, "EcrComment"));
	}

	public EcrCommentRelationship createEcrCommentRelationship() {
		return new EcrCommentRelationshipImpl(GeneratedWrapperClass.create(NAMESPACE, "EcrCommentRelationship"));
	}

	public EcrContainer createEcrContainer() {
		return new EcrContainerImpl(GeneratedWrapperClass.create(NAMESPACE, "EcrContainer"));
	}

	public EcrDescription createEcrDescription() {
		return new EcrDescriptionImpl(GeneratedWrapperClass.create(NAMESPACE, "EcrDescription"));
	}

	/**
	 * EcrGeneralDetailImpl adds nothing to EcrDetailImpl, so a general detail exposes only the
	 * shared detail properties.
	 */
	public EcrGeneralDetail createEcrGeneralDetail() {
		return new EcrGeneralDetailImpl(GeneratedWrapperClass.create(NAMESPACE, "EcrGeneralDetail"));
	}

	/**
	 * EcrHeaderImpl only extends InitialEcrHeaderImpl, so an EcrHeader exposes the same properties
	 * as an InitialEcrHeader while being created under its own type name.
	 */
	public EcrHeader createEcrHeader() {
		return new EcrHeaderImpl(GeneratedWrapperClass.create(NAMESPACE, "EcrHeader"));
	}

	public EcrId createEcrId() {
		return new EcrIdImpl(GeneratedWrapperClass.create(NAMESPACE, "EcrId"));
	}

	public EcrPersonOrganizationAssignment createEcrPersonOrganizationAssignment() {
		return new EcrPersonOrganizationAssignmentImpl(GeneratedWrapperClass.create(NAMESPACE, "EcrPersonOrganizationAssignment"));
	}

	public EcrPropertyValueAssociation createEcrPropertyValueAssociation() {
		return new EcrPropertyValueAssociationImpl(GeneratedWrapperClass.create(NAMESPACE, "EcrPropertyValueAssociation"));
	}

	public EcrSpecificDetail createEcrSpecificDetail() {
		return new EcrSpecificDetailImpl(GeneratedWrapperClass.create(NAMESPACE, "EcrSpecificDetail"));
	}

	public EcrSpecificDetailRelationship createEcrSpecificDetailRelationship() {
		return new EcrSpecificDetailRelationshipImpl(GeneratedWrapperClass.create(NAMESPACE, "EcrSpecificDetailRelationship"));
	}

	public InitialEcrHeader createInitialEcrHeader() {
		return new InitialEcrHeaderImpl(GeneratedWrapperClass.create(NAMESPACE, "InitialEcrHeader"));
	}
}
