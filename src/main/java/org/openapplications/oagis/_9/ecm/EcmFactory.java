/*
 * Entry point for creating ECM objects: the interface constant instance hands out the
 * EcmFactoryImpl singleton, and each create method yields an object of one model type.
 */
package org.openapplications.oagis._9.ecm;

import org.openapplications.oagis._9.ecm.impl.EcmFactoryImpl;

public interface EcmFactory {

	/**
	 * Interface fields are implicitly public static final, so this value is read once from
	 * EcmFactoryImpl.instance when EcmFactory is initialized and never reassigned.
	 */
	EcmFactory instance = EcmFactoryImpl.instance;

	Activity createActivity();

	Address createAddress();

	Attachment createAttachment();

	BooleanValue createBooleanValue();

	Class createClass();

	ClassAttribute createClassAttribute();

	ClassHierarchy createClassHierarchy();

	ClassSystem createClassSystem();

	CostProperty createCostProperty();

	Date createDate();

	Document createDocument();

	Duration createDuration();

	EventReference createEventReference();

	FunctionalElement createFunctionalElement();

	FunctionalElementHierarchy createFunctionalElementHierarchy();

	MassProperty createMassProperty();

	/**
	 * Scope has no create method of its own; ModelType, Module, Platform and Series are the scope
	 * kinds built here.
	 */
	ModelType createModelType();

	Module createModule();

	/**
	 * PropertyValue likewise is built only through BooleanValue, NumericalValue, StringValue and
	 * ValueRange.
	 */
	NumericalValue createNumericalValue();

	ObjectRelationship createObjectRelationship();

	Organization createOrganization();

	OrganizationRelationship createOrganizationRelationship();

	Part createPart();

	PartInstance createPartInstance();

	Person createPerson();

	PersonInOrganization createPersonInOrganization();

	PersonOrganizationWithTimestamp createPersonOrganizationWithTimestamp();

	Platform createPlatform();

	Project createProject();

	ProjectHierarchy createProjectHierarchy();

	Property createProperty();

	PropertyValueRepresentation createPropertyValueRepresentation();

	PropertyValueRepresentationRelationship createPropertyValueRepresentationRelationship();

	ScheduledTask createScheduledTask();

	ScopeRelationship createScopeRelationship();

	Series createSeries();

	Status createStatus();

	StatusRelationship createStatusRelationship();

	StringValue createStringValue();

	Unit createUnit();

	ValueRange createValueRange();
}
