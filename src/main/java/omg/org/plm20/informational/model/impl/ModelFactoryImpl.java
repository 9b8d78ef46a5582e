/*
 * Builds every concrete wrapper of the informational model from one pattern. Each create method
 * asks GeneratedWrapperClass.create for a data object of a named type in the NAMESPACE URI, passes
 * it to the matching Impl constructor, and returns the result under its interface type. The
 * factory has no instance fields, so the methods share only the two constants and can be called in
 * any order, any number of times.
 */
package omg.org.plm20.informational.model.impl;

import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import omg.org.plm20.informational.model.Activity;
import omg.org.plm20.informational.model.ActivityElement;
import omg.org.plm20.informational.model.ActivityRelationship;
import omg.org.plm20.informational.model.Address;
import omg.org.plm20.informational.model.Approval;
import omg.org.plm20.informational.model.ApprovalRelationship;
import omg.org.plm20.informational.model.ApprovalStatus;
import omg.org.plm20.informational.model.AssemblyDefinition;
import omg.org.plm20.informational.model.ClassStructureRelationship;
import omg.org.plm20.informational.model.ClassificationAssociation;
import omg.org.plm20.informational.model.ClassificationAttribute;
import omg.org.plm20.informational.model.ClassificationSystem;
import omg.org.plm20.informational.model.ComplexProductRelationship;
import omg.org.plm20.informational.model.CostProperty;
import omg.org.plm20.informational.model.DateAndPersonAssignment;
import omg.org.plm20.informational.model.DateAndPersonOrganization;
import omg.org.plm20.informational.model.DateTime;
import omg.org.plm20.informational.model.DateTimeAssignment;
import omg.org.plm20.informational.model.DesignDisciplineItemDefinition;
import omg.org.plm20.informational.model.DigitalDocument;
import omg.org.plm20.informational.model.DigitalFile;
import omg.org.plm20.informational.model.Document;
import omg.org.plm20.informational.model.DocumentAssignment;
import omg.org.plm20.informational.model.DocumentContentProperty;
import omg.org.plm20.informational.model.DocumentLocationProperty;
import omg.org.plm20.informational.model.DocumentTypeProperty;
import omg.org.plm20.informational.model.DocumentVersion;
import omg.org.plm20.informational.model.Duration;
import omg.org.plm20.informational.model.EventReference;
import omg.org.plm20.informational.model.ExternalFileIdAndLocation;
import omg.org.plm20.informational.model.GeneralClassification;
import omg.org.plm20.informational.model.GeneralClassificationHierarchy;
import omg.org.plm20.informational.model.GeneralProperty;
import omg.org.plm20.informational.model.Item;
import omg.org.plm20.informational.model.ItemPropertyAssociation;
import omg.org.plm20.informational.model.ItemVersion;
import omg.org.plm20.informational.model.MassProperty;
import omg.org.plm20.informational.model.ModelFactory;
import omg.org.plm20.informational.model.NextHigherAssembly;
import omg.org.plm20.informational.model.NumericalValue;
import omg.org.plm20.informational.model.Organization;
import omg.org.plm20.informational.model.OrganizationRelationship;
import omg.org.plm20.informational.model.PLMContainer;
import omg.org.plm20.informational.model.Person;
import omg.org.plm20.informational.model.PersonInOrganization;
import omg.org.plm20.informational.model.PersonInOrganizationRelationship;
import omg.org.plm20.informational.model.PersonOrganizationAssignment;
import omg.org.plm20.informational.model.ProcessPropertyAssociation;
import omg.org.plm20.informational.model.ProductClass;
import omg.org.plm20.informational.model.ProductClassRelationship;
import omg.org.plm20.informational.model.ProductComponent;
import omg.org.plm20.informational.model.ProductFunction;
import omg.org.plm20.informational.model.ProductStructureRelationship;
import omg.org.plm20.informational.model.Project;
import omg.org.plm20.informational.model.ProjectAssignment;
import omg.org.plm20.informational.model.ProjectRelationship;
import omg.org.plm20.informational.model.PropertyValueRepresentation;
import omg.org.plm20.informational.model.QuantifiedInstance;
import omg.org.plm20.informational.model.SimplePropertyAssociation;
import omg.org.plm20.informational.model.SingleInstance;
import omg.org.plm20.informational.model.SpecificItemClassification;
import omg.org.plm20.informational.model.StringValue;
import omg.org.plm20.informational.model.Unit;
import omg.org.plm20.informational.model.ValueRange;
import omg.org.plm20.informational.model.WorkOrder;
import omg.org.plm20.informational.model.WorkRequest;
import omg.org.plm20.informational.model.WorkRequestRelationship;

/**
 * One method exists per concrete type. ComplexProductImpl, DocumentRepresentationImpl,
 * ItemInstanceImpl and ItemDefinitionInstanceRelationshipImpl are abstract and have no create
 * method here, so callers must pick a create method for a concrete type instead.
 */
public class ModelFactoryImpl implements ModelFactory {

	/**
	 * This is the first argument of every GeneratedWrapperClass.create call below, so editing it
	 * retargets every create method at once; the second argument is the type name.
	 */
	public static final String NAMESPACE = "urn:omg.org/plm20/informational/model";

	/**
	 * Shared factory object. The class declares no constructor, so the implicit public one also
	 * lets callers make their own; with no instance fields, any such object behaves exactly like
	 * this one.
	 */
	public static final ModelFactoryImpl instance = new ModelFactoryImpl();

	/**
	 * Pattern for every create method below: the type string matches the returned interface name,
	 * Activity here, and the DataObject from create goes straight into a new ActivityImpl. Because
	 * each call uses new, two calls never return the same wrapper object.
	 */
	public Activity createActivity() {
		return new ActivityImpl(GeneratedWrapperClass.create(NAMESPACE, "Activity"));
	}

	public ActivityElement createActivityElement() {
		return new ActivityElementImpl(GeneratedWrapperClass.create(NAMESPACE, "ActivityElement"));
	}

	public ActivityRelationship createActivityRelationship() {
		return new ActivityRelationshipImpl(GeneratedWrapperClass.create(NAMESPACE, "ActivityRelationship"));
	}

	/**
	 * AddressImpl reads and writes only through its inherited _get and _set, so the data object
	 * made here is the one those keys address.
	 */
	public Address createAddress() {
		return new AddressImpl(GeneratedWrapperClass.create(NAMESPACE, "Address"));
	}

	public Approval createApproval() {
		return new ApprovalImpl(GeneratedWrapperClass.create(NAMESPACE, "Approval"));
	}

	public ApprovalRelationship createApprovalRelationship() {
		return new ApprovalRelationshipImpl(GeneratedWrapperClass.create(NAMESPACE, "ApprovalRelationship"));
	}

	public ApprovalStatus createApprovalStatus() {
		return new ApprovalStatusImpl(GeneratedWrapperClass.create(NAMESPACE, "ApprovalStatus"));
	}

	/**
	 * Returns AssemblyDefinitionImpl, which adds nothing of its own. Callers get the
	 * DesignDisciplineItemDefinitionImpl accessors, such as setId and getItemInstance, on a data
	 * object of type AssemblyDefinition rather than DesignDisciplineItemDefinition.
	 */
	public AssemblyDefinition createAssemblyDefinition() {
		return new AssemblyDefinitionImpl(GeneratedWrapperClass.create(NAMESPACE, "AssemblyDefinition"));
	}

	public ClassStructureRelationship createClassStructureRelationship() {
		return new ClassStructureRelationshipImpl(GeneratedWrapperClass.create(NAMESPACE, "ClassStructureRelationship"));
	}

	public ClassificationAssociation createClassificationAssociation() {
		return new ClassificationAssociationImpl(GeneratedWrapperClass.create(NAMESPACE, "ClassificationAssociation"));
	}

	public ClassificationAttribute createClassificationAttribute() {
		return new ClassificationAttributeImpl(GeneratedWrapperClass.create(NAMESPACE, "ClassificationAttribute"));
	}

	public ClassificationSystem createClassificationSystem() {
		return new ClassificationSystemImpl(GeneratedWrapperClass.create(NAMESPACE, "ClassificationSystem"));
	}

	/**
	 * Only the relationship is made here; ComplexProductImpl is abstract and has no create method
	 * in this factory, and the related value set on the result must be a ProductComponent.
	 */
	public ComplexProductRelationship createComplexProductRelationship() {
		return new ComplexProductRelationshipImpl(GeneratedWrapperClass.create(NAMESPACE, "ComplexProductRelationship"));
	}

	/**
	 * CostPropertyImpl, MassPropertyImpl and GeneralPropertyImpl all extend PropertyImpl, so the
	 * three share its accessors and differ in the type name given to create. Only
	 * GeneralPropertyImpl adds a key, Property_type.
	 */
	public CostProperty createCostProperty() {
		return new CostPropertyImpl(GeneratedWrapperClass.create(NAMESPACE, "CostProperty"));
	}

	public DateAndPersonAssignment createDateAndPersonAssignment() {
		return new DateAndPersonAssignmentImpl(GeneratedWrapperClass.create(NAMESPACE, "DateAndPersonAssignment"));
	}

	public DateAndPersonOrganization createDateAndPersonOrganization() {
		return new DateAndPersonOrganizationImpl(GeneratedWrapperClass.create(NAMESPACE, "DateAndPersonOrganization"));
	}

	/**
	 * DateTimeImpl stores its date and time as plain strings, so nothing checks their format on
	 * the way in. The result is the type that ApprovalImpl and DateAndPersonOrganizationImpl take
	 * in setActualDate.
	 */
	public DateTime createDateTime() {
		return new DateTimeImpl(GeneratedWrapperClass.create(NAMESPACE, "DateTime"));
	}

	public DateTimeAssignment createDateTimeAssignment() {
		return new DateTimeAssignmentImpl(GeneratedWrapperClass.create(NAMESPACE, "DateTimeAssignment"));
	}

	/**
	 * Makes the base definition type; createAssemblyDefinition above makes its subclass from a
	 * different type name.
	 */
	public DesignDisciplineItemDefinition createDesignDisciplineItemDefinition() {
		return new DesignDisciplineItemDefinitionImpl(GeneratedWrapperClass.create(NAMESPACE, "DesignDisciplineItemDefinition"));
	}

	/**
	 * DigitalDocumentImpl and DigitalFileImpl both extend the abstract DocumentRepresentationImpl,
	 * so either result carries getContent and setContent; the abstract base itself has no create
	 * method.
	 */
	public DigitalDocument createDigitalDocument() {
		return new DigitalDocumentImpl(GeneratedWrapperClass.create(NAMESPACE, "DigitalDocument"));
	}

	public DigitalFile createDigitalFile() {
		return new DigitalFileImpl(GeneratedWrapperClass.create(NAMESPACE, "DigitalFile"));
	}

	public Document createDocument() {
		return new DocumentImpl(GeneratedWrapperClass.create(NAMESPACE, "Document"));
	}

	public DocumentAssignment createDocumentAssignment() {
		return new DocumentAssignmentImpl(GeneratedWrapperClass.create(NAMESPACE, "DocumentAssignment"));
	}

	public DocumentContentProperty createDocumentContentProperty() {
		return new DocumentContentPropertyImpl(GeneratedWrapperClass.create(NAMESPACE, "DocumentContentProperty"));
	}

	public DocumentLocationProperty createDocumentLocationProperty() {
		return new DocumentLocationPropertyImpl(GeneratedWrapperClass.create(NAMESPACE, "DocumentLocationProperty"));
	}

	/**
	 * Makes the value that DigitalFileImpl.setDocumentFileType accepts; its only key is
	 * Document_type_name.
	 */
	public DocumentTypeProperty createDocumentTypeProperty() {
		return new DocumentTypePropertyImpl(GeneratedWrapperClass.create(NAMESPACE, "DocumentTypeProperty"));
	}

	public DocumentVersion createDocumentVersion() {
		return new DocumentVersionImpl(GeneratedWrapperClass.create(NAMESPACE, "DocumentVersion"));
	}

	/**
	 * Makes the value that EventReferenceImpl.setOffset accepts; DurationImpl has a setter for
	 * Time_unit but none for Time.
	 */
	public Duration createDuration() {
		return new DurationImpl(GeneratedWrapperClass.create(NAMESPACE, "Duration"));
	}

	public EventReference createEventReference() {
		return new EventReferenceImpl(GeneratedWrapperClass.create(NAMESPACE, "EventReference"));
	}

	public ExternalFileIdAndLocation createExternalFileIdAndLocation() {
		return new ExternalFileIdAndLocationImpl(GeneratedWrapperClass.create(NAMESPACE, "ExternalFileIdAndLocation"));
	}

	public GeneralClassification createGeneralClassification() {
		return new GeneralClassificationImpl(GeneratedWrapperClass.create(NAMESPACE, "GeneralClassification"));
	}

	/**
	 * The result links to one sub-classification; GeneralClassificationImpl exposes these objects
	 * through a getter-only list under General_classification_hierarchy.
	 */
	public GeneralClassificationHierarchy createGeneralClassificationHierarchy() {
		return new GeneralClassificationHierarchyImpl(GeneratedWrapperClass.create(NAMESPACE, "GeneralClassificationHierarchy"));
	}

	public GeneralProperty createGeneralProperty() {
		return new GeneralPropertyImpl(GeneratedWrapperClass.create(NAMESPACE, "GeneralProperty"));
	}

	public Item createItem() {
		return new ItemImpl(GeneratedWrapperClass.create(NAMESPACE, "Item"));
	}

	/**
	 * ItemPropertyAssociationImpl extends PropertyValueAssociationImpl and adds only
	 * setDescribedElement, which takes an ItemPropertySelect.
	 */
	public ItemPropertyAssociation createItemPropertyAssociation() {
		return new ItemPropertyAssociationImpl(GeneratedWrapperClass.create(NAMESPACE, "ItemPropertyAssociation"));
	}

	public ItemVersion createItemVersion() {
		return new ItemVersionImpl(GeneratedWrapperClass.create(NAMESPACE, "ItemVersion"));
	}

	public MassProperty createMassProperty() {
		return new MassPropertyImpl(GeneratedWrapperClass.create(NAMESPACE, "MassProperty"));
	}

	public NextHigherAssembly createNextHigherAssembly() {
		return new NextHigherAssemblyImpl(GeneratedWrapperClass.create(NAMESPACE, "NextHigherAssembly"));
	}

	public NumericalValue createNumericalValue() {
		return new NumericalValueImpl(GeneratedWrapperClass.create(NAMESPACE, "NumericalValue"));
	}

	public Organization createOrganization() {
		return new OrganizationImpl(GeneratedWrapperClass.create(NAMESPACE, "Organization"));
	}

	public OrganizationRelationship createOrganizationRelationship() {
		return new OrganizationRelationshipImpl(GeneratedWrapperClass.create(NAMESPACE, "OrganizationRelationship"));
	}

	/**
	 * A container is made by the same steps as any other type; nothing in this factory treats it
	 * differently from what it may hold.
	 */
	public PLMContainer createPLMContainer() {
		return new PLMContainerImpl(GeneratedWrapperClass.create(NAMESPACE, "PLMContainer"));
	}

	public Person createPerson() {
		return new PersonImpl(GeneratedWrapperClass.create(NAMESPACE, "Person"));
	}

	public PersonInOrganization createPersonInOrganization() {
		return new PersonInOrganizationImpl(GeneratedWrapperClass.create(NAMESPACE, "PersonInOrganization"));
	}

	public PersonInOrganizationRelationship createPersonInOrganizationRelationship() {
		return new PersonInOrganizationRelationshipImpl(GeneratedWrapperClass.create(NAMESPACE, "PersonInOrganizationRelationship"));
	}

	public PersonOrganizationAssignment createPersonOrganizationAssignment() {
		return new PersonOrganizationAssignmentImpl(GeneratedWrapperClass.create(NAMESPACE, "PersonOrganizationAssignment"));
	}

	public ProcessPropertyAssociation createProcessPropertyAssociation() {
		return new ProcessPropertyAssociationImpl(GeneratedWrapperClass.create(NAMESPACE, "ProcessPropertyAssociation"));
	}

	public ProductClass createProductClass() {
		return new ProductClassImpl(GeneratedWrapperClass.create(NAMESPACE, "ProductClass"));
	}

	public ProductClassRelationship createProductClassRelationship() {
		return new ProductClassRelationshipImpl(GeneratedWrapperClass.create(NAMESPACE, "ProductClassRelationship"));
	}

	public ProductComponent createProductComponent() {
		return new ProductComponentImpl(GeneratedWrapperClass.create(NAMESPACE, "ProductComponent"));
	}

	public ProductFunction createProductFunction() {
		return new ProductFunctionImpl(GeneratedWrapperClass.create(NAMESPACE, "ProductFunction"));
	}

	public ProductStructureRelationship createProductStructureRelationship() {
		return new ProductStructureRelationshipImpl(GeneratedWrapperClass.create(NAMESPACE, "ProductStructureRelationship"));
	}

	public Project createProject() {
		return new ProjectImpl(GeneratedWrapperClass.create(NAMESPACE, "Project"));
	}

	public ProjectAssignment createProjectAssignment() {
		return new ProjectAssignmentImpl(GeneratedWrapperClass.create(NAMESPACE, "ProjectAssignment"));
	}

	public ProjectRelationship createProjectRelationship() {
		return new ProjectRelationshipImpl(GeneratedWrapperClass.create(NAMESPACE, "ProjectRelationship"));
	}

	/**
	 * Adding a model type means adding one more method of this shape: the interface name as the
	 * type string and the matching Impl constructor around the returned DataObject.
	 */
	public PropertyValueRepresentation createPropertyValueRepresentation() {
		return new PropertyValueRepresentationImpl(GeneratedWrapperClass.create(NAMESPACE, "PropertyValueRepresentation"));
	}

	public QuantifiedInstance createQuantifiedInstance() {
		return new QuantifiedInstanceImpl(GeneratedWrapperClass.create(NAMESPACE, "QuantifiedInstance"));
	}

	public SimplePropertyAssociation createSimplePropertyAssociation() {
		return new SimplePropertyAssociationImpl(GeneratedWrapperClass.create(NAMESPACE, "SimplePropertyAssociation"));
	}

	public SingleInstance createSingleInstance() {
		return new SingleInstanceImpl(GeneratedWrapperClass.create(NAMESPACE, "SingleInstance"));
	}

	public SpecificItemClassification createSpecificItemClassification() {
		return new SpecificItemClassificationImpl(GeneratedWrapperClass.create(NAMESPACE, "SpecificItemClassification"));
	}

	public StringValue createStringValue() {
		return new StringValueImpl(GeneratedWrapperClass.create(NAMESPACE, "StringValue"));
	}

	public Unit createUnit() {
		return new UnitImpl(GeneratedWrapperClass.create(NAMESPACE, "Unit"));
	}

	/**
	 * Like every method here, this one fixes its type string as a literal, so a wrong spelling
	 * affects only ValueRange creation.
	 */
	public ValueRange createValueRange() {
		return new ValueRangeImpl(GeneratedWrapperClass.create(NAMESPACE, "ValueRange"));
	}

	public WorkOrder createWorkOrder() {
		return new WorkOrderImpl(GeneratedWrapperClass.create(NAMESPACE, "WorkOrder"));
	}

	public WorkRequest createWorkRequest() {
		return new WorkRequestImpl(GeneratedWrapperClass.create(NAMESPACE, "WorkRequest"));
	}

	/**
	 * Each method shares nothing but NAMESPACE, so editing or removing this one leaves the other
	 * create methods unchanged.
	 */
	public WorkRequestRelationship createWorkRequestRelationship() {
		return new WorkRequestRelationshipImpl(GeneratedWrapperClass.create(NAMESPACE, "WorkRequestRelationship"));
	}
}
