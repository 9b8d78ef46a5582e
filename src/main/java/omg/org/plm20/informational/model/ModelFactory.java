/*
 * Declares one create method per concrete model type and exposes a shared factory object, so
 * callers obtain model objects without naming implementation classes. Callers reach the factory
 * through ModelFactory.instance, call the create method for the type they need, then link the
 * results through their setters and lists.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.model.impl.ModelFactoryImpl;

public interface ModelFactory {

	/**
	 * Interface fields are implicitly public, static and final, so this is one shared reference
	 * copied from ModelFactoryImpl.instance when ModelFactory is first initialized, and it cannot
	 * be reassigned.
	 */
	ModelFactory instance = ModelFactoryImpl.instance;

	/**
	 * ComplexProduct, Property, PropertyValue, ItemInstance and DocumentRepresentation have no
	 * create method here; instances of them come from subtype methods such as
	 * createProductComponent, createCostProperty, createNumericalValue, createSingleInstance or
	 * createDigitalFile.
	 */
	Activity createActivity();

	ActivityElement createActivityElement();

	ActivityRelationship createActivityRelationship();

	Address createAddress();

	Approval createApproval();

	ApprovalRelationship createApprovalRelationship();

	ApprovalStatus createApprovalStatus();

	AssemblyDefinition createAssemblyDefinition();

	ClassStructureRelationship createClassStructureRelationship();

	ClassificationAssociation createClassificationAssociation();

	ClassificationAttribute createClassificationAttribute();

	ClassificationSystem createClassificationSystem();

	ComplexProductRelationship createComplexProductRelationship();

	CostProperty createCostProperty();

	DateAndPersonAssignment createDateAndPersonAssignment();

	DateAndPersonOrganization createDateAndPersonOrganization();

	DateTime createDateTime();

	DateTimeAssignment createDateTimeAssignment();

	/**
	 * Both this and createAssemblyDefinition yield a DesignDisciplineItemDefinition, the latter as
	 * its AssemblyDefinition subtype.
	 */
	DesignDisciplineItemDefinition createDesignDisciplineItemDefinition();

	DigitalDocument createDigitalDocument();

	DigitalFile createDigitalFile();

	Document createDocument();

	DocumentAssignment createDocumentAssignment();

	DocumentContentProperty createDocumentContentProperty();

	DocumentLocationProperty createDocumentLocationProperty();

	DocumentTypeProperty createDocumentTypeProperty();

	DocumentVersion createDocumentVersion();

	Duration createDuration();

	EventReference createEventReference();

	ExternalFileIdAndLocation createExternalFileIdAndLocation();

	GeneralClassification createGeneralClassification();

	GeneralClassificationHierarchy createGeneralClassificationHierarchy();

	GeneralProperty createGeneralProperty();

	Item createItem();

	ItemPropertyAssociation createItemPropertyAssociation();

	ItemVersion createItemVersion();

	MassProperty createMassProperty();

	NextHigherAssembly createNextHigherAssembly();

	NumericalValue createNumericalValue();

	Organization createOrganization();

	OrganizationRelationship createOrganizationRelationship();

	/**
	 * PLMContainer is created here like the model objects even though it does not extend
	 * PLMObject.
	 */
	PLMContainer createPLMContainer();

	Person createPerson();

	PersonInOrganization createPersonInOrganization();

	PersonInOrganizationRelationship createPersonInOrganizationRelationship();

	PersonOrganizationAssignment createPersonOrganizationAssignment();

	ProcessPropertyAssociation createProcessPropertyAssociation();

	ProductClass createProductClass();

	ProductClassRelationship createProductClassRelationship();

	ProductComponent createProductComponent();

	ProductFunction createProductFunction();

	ProductStructureRelationship createProductStructureRelationship();

	Project createProject();

	ProjectAssignment createProjectAssignment();

	ProjectRelationship createProjectRelationship();

	PropertyValueRepresentation createPropertyValueRepresentation();

	QuantifiedInstance createQuantifiedInstance();

	SimplePropertyAssociation createSimplePropertyAssociation();

	SingleInstance createSingleInstance();

	SpecificItemClassification createSpecificItemClassification();

	StringValue createStringValue();

	Unit createUnit();

	ValueRange createValueRange();

	WorkOrder createWorkOrder();

	WorkRequest createWorkRequest();

	WorkRequestRelationship createWorkRequestRelationship();
}
