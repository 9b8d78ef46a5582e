/*
 * Creates new ECM wrapper objects. Each create method calls GeneratedWrapperClass.create with the
 * NAMESPACE below and one type name string, then wraps the returned data object in the matching
 * Impl class. The methods read only constants, share no state and can be called in any order, and
 * each call constructs a new wrapper. Only concrete Impl classes appear here, so abstract bases
 * such as ObjectImpl or PropertyValueImpl are reached only through their subclasses. Adding a type
 * needs both a type-name string and an Impl class whose constructor accepts a DataObject.
 */
package org.openapplications.oagis._9.ecm.impl;

import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import org.openapplications.oagis._9.ecm.Activity;
import org.openapplications.oagis._9.ecm.Address;
import org.openapplications.oagis._9.ecm.Attachment;
import org.openapplications.oagis._9.ecm.BooleanValue;
import org.openapplications.oagis._9.ecm.Class;
import org.openapplications.oagis._9.ecm.ClassAttribute;
import org.openapplications.oagis._9.ecm.ClassHierarchy;
import org.openapplications.oagis._9.ecm.ClassSystem;
import org.openapplications.oagis._9.ecm.CostProperty;
import org.openapplications.oagis._9.ecm.Date;
import org.openapplications.oagis._9.ecm.Document;
import org.openapplications.oagis._9.ecm.Duration;
import org.openapplications.oagis._9.ecm.EcmFactory;
import org.openapplications.oagis._9.ecm.EventReference;
import org.openapplications.oagis._9.ecm.FunctionalElement;
import org.openapplications.oagis._9.ecm.FunctionalElementHierarchy;
import org.openapplications.oagis._9.ecm.MassProperty;
import org.openapplications.oagis._9.ecm.ModelType;
import org.openapplications.oagis._9.ecm.Module;
import org.openapplications.oagis._9.ecm.NumericalValue;
import org.openapplications.oagis._9.ecm.ObjectRelationship;
import org.openapplications.oagis._9.ecm.Organization;
import org.openapplications.oagis._9.ecm.OrganizationRelationship;
import org.openapplications.oagis._9.ecm.Part;
import org.openapplications.oagis._9.ecm.PartInstance;
import org.openapplications.oagis._9.ecm.Person;
import org.openapplications.oagis._9.ecm.PersonInOrganization;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.Platform;
import org.openapplications.oagis._9.ecm.Project;
import org.openapplications.oagis._9.ecm.ProjectHierarchy;
import org.openapplications.oagis._9.ecm.Property;
import org.openapplications.oagis._9.ecm.PropertyValueRepresentation;
import org.openapplications.oagis._9.ecm.PropertyValueRepresentationRelationship;
import org.openapplications.oagis._9.ecm.ScheduledTask;
import org.openapplications.oagis._9.ecm.ScopeRelationship;
import org.openapplications.oagis._9.ecm.Series;
import org.openapplications.oagis._9.ecm.Status;
import org.openapplications.oagis._9.ecm.StatusRelationship;
import org.openapplications.oagis._9.ecm.StringValue;
import org.openapplications.oagis._9.ecm.Unit;
import org.openapplications.oagis._9.ecm.ValueRange;

public class EcmFactoryImpl implements EcmFactory {

	/**
	 * Namespace URI passed as the first argument of every create call in this class; editing it
	 * moves every type requested here to another namespace at once.
	 */
	public static final String NAMESPACE = "urn:vda.de/ecm";

	/**
	 * Eagerly built shared instance. The factory has no instance fields, so one object can serve
	 * every caller, though the implicit public constructor still allows more instances.
	 */
	public static final EcmFactoryImpl instance = new EcmFactoryImpl();

	/**
	 * Worked example of the pattern every method follows: create(NAMESPACE, "Activity") yields the
	 * DataObject, and the ActivityImpl constructor wraps it, so the caller sees only the Activity
	 * interface.
	 */
	public Activity createActivity() {
		return new ActivityImpl(GeneratedWrapperClass.create(NAMESPACE, "Activity"));
	}

	public Address createAddress() {
		return new AddressImpl(GeneratedWrapperClass.create(NAMESPACE, "Address"));
	}

	public Attachment createAttachment() {
		return new AttachmentImpl(GeneratedWrapperClass.create(NAMESPACE, "Attachment"));
	}

	public BooleanValue createBooleanValue() {
		return new BooleanValueImpl(GeneratedWrapperClass.create(NAMESPACE, "BooleanValue"));
	}

	/**
	 * Class here is the imported ECM interface, which shadows java.lang.Class throughout this
	 * file, so the return type is the domain type and not reflection's Class.
	 */
	public Class createClass() {
		return new ClassImpl(GeneratedWrapperClass.create(NAMESPACE, "Class"));
	}

	public ClassAttribute createClassAttribute() {
		return new ClassAttributeImpl(GeneratedWrapperClass.create(NAMESPACE, "ClassAttribute"));
	}

	public ClassHierarchy createClassHierarchy() {
		return new ClassHierarchyImpl(GeneratedWrapperClass.create(NAMESPACE, "ClassHierarchy"));
	}

	public ClassSystem createClassSystem() {
		return new ClassSystemImpl(GeneratedWrapperClass.create(NAMESPACE, "ClassSystem"));
	}

	public CostProperty createCostProperty() {
		return new CostPropertyImpl(GeneratedWrapperClass.create(NAMESPACE, "CostProperty"));
	}

	/**
	 * Returns a DateImpl, whose Date and Time values are strings written straight through.
	 */
	public Date createDate() {
		return new DateImpl(GeneratedWrapperClass.create(NAMESPACE, "Date"));
	}

	/**
	 * The DocumentImpl built here inherits the ObjectImpl accessors, so one call yields an object
	 * with id, description, status, attachment, classification and cost lists as well as name and
	 * version.
	 */
	public Document createDocument() {
		return new DocumentImpl(GeneratedWrapperClass.create(NAMESPACE, "Document"));
	}

	/**
	 * DurationImpl.setTime takes an XMLGregorianCalendar and stores its XML text, so callers
	 * supply a calendar rather than a string for the time.
	 */
	public Duration createDuration() {
		return new DurationImpl(GeneratedWrapperClass.create(NAMESPACE, "Duration"));
	}

	public EventReference createEventReference() {
		return new EventReferenceImpl(GeneratedWrapperClass.create(NAMESPACE, "EventReference"));
	}

	public FunctionalElement createFunctionalElement() {
		return new FunctionalElementImpl(GeneratedWrapperClass.create(NAMESPACE, "FunctionalElement"));
	}

	public FunctionalElementHierarchy createFunctionalElementHierarchy() {
		return new FunctionalElementHierarchyImpl(GeneratedWrapperClass.create(NAMESPACE, "FunctionalElementHierarchy"));
	}

	public MassProperty createMassProperty() {
		return new MassPropertyImpl(GeneratedWrapperClass.create(NAMESPACE, "MassProperty"));
	}

	/**
	 * ModelTypeImpl, ModuleImpl and PlatformImpl declare nothing beyond a constructor, so what
	 * sets them apart is the type name passed to create and the interface each implements.
	 */
	public ModelType createModelType() {
		return new ModelTypeImpl(GeneratedWrapperClass.create(NAMESPACE, "ModelType"));
	}

	public Module createModule() {
		return new ModuleImpl(GeneratedWrapperClass.create(NAMESPACE, "Module"));
	}

	/**
	 * NumericalValueImpl extends PropertyValueImpl, so the result also carries the ValueName
	 * string alongside its BigDecimal component and unit.
	 */
	public NumericalValue createNumericalValue() {
		return new NumericalValueImpl(GeneratedWrapperClass.create(NAMESPACE, "NumericalValue"));
	}

	public ObjectRelationship createObjectRelationship() {
		return new ObjectRelationshipImpl(GeneratedWrapperClass.create(NAMESPACE, "ObjectRelationship"));
	}

	public Organization createOrganization() {
		return new OrganizationImpl(GeneratedWrapperClass.create(NAMESPACE, "Organization"));
	}

	public OrganizationRelationship createOrganizationRelationship() {
		return new OrganizationRelationshipImpl(GeneratedWrapperClass.create(NAMESPACE, "OrganizationRelationship"));
	}

	/**
	 * Returns a PartImpl wrapper, which adds name, version and several list getters to the
	 * ObjectImpl accessors.
	 */
	public Part createPart() {
		return new PartImpl(GeneratedWrapperClass.create(NAMESPACE, "Part"));
	}

	/**
	 * PartInstanceImpl also extends ObjectImpl, and its quantity is a BigDecimal, so fractional
	 * counts such as 2.5 are representable.
	 */
	public PartInstance createPartInstance() {
		return new PartInstanceImpl(GeneratedWrapperClass.create(NAMESPACE, "PartInstance"));
	}

	public Person createPerson() {
		return new PersonImpl(GeneratedWrapperClass.create(NAMESPACE, "Person"));
	}

	/**
	 * The returned wrapper links to objects of the Organization and Person types, such as those
	 * made by createOrganization and createPerson.
	 */
	public PersonInOrganization createPersonInOrganization() {
		return new PersonInOrganizationImpl(GeneratedWrapperClass.create(NAMESPACE, "PersonInOrganization"));
	}

	/**
	 * The wrapper holds a Date wrapper as its actual date, so a createDate result is what its
	 * setActualDate takes.
	 */
	public PersonOrganizationWithTimestamp createPersonOrganizationWithTimestamp() {
		return new PersonOrganizationWithTimestampImpl(GeneratedWrapperClass.create(NAMESPACE, "PersonOrganizationWithTimestamp"));
	}

	public Platform createPlatform() {
		return new PlatformImpl(GeneratedWrapperClass.create(NAMESPACE, "Platform"));
	}

	/**
	 * ProjectImpl keeps its actual start and end as Date wrappers, while its planned dates use
	 * EventOrDateSelect and EventPeriodOrDateSelect.
	 */
	public Project createProject() {
		return new ProjectImpl(GeneratedWrapperClass.create(NAMESPACE, "Project"));
	}

	public ProjectHierarchy createProjectHierarchy() {
		return new ProjectHierarchyImpl(GeneratedWrapperClass.create(NAMESPACE, "ProjectHierarchy"));
	}

	/**
	 * createCostProperty and createMassProperty build separate wrappers that carry a value
	 * representation, which PropertyImpl itself does not hold.
	 */
	public Property createProperty() {
		return new PropertyImpl(GeneratedWrapperClass.create(NAMESPACE, "Property"));
	}

	public PropertyValueRepresentation createPropertyValueRepresentation() {
		return new PropertyValueRepresentationImpl(GeneratedWrapperClass.create(NAMESPACE, "PropertyValueRepresentation"));
	}

	public PropertyValueRepresentationRelationship createPropertyValueRepresentationRelationship() {
		return new PropertyValueRepresentationRelationshipImpl(GeneratedWrapperClass.create(NAMESPACE, "PropertyValueRepresentationRelationship"));
	}

	public ScheduledTask createScheduledTask() {
		return new ScheduledTaskImpl(GeneratedWrapperClass.create(NAMESPACE, "ScheduledTask"));
	}

	public ScopeRelationship createScopeRelationship() {
		return new ScopeRelationshipImpl(GeneratedWrapperClass.create(NAMESPACE, "ScopeRelationship"));
	}

	public Series createSeries() {
		return new SeriesImpl(GeneratedWrapperClass.create(NAMESPACE, "Series"));
	}

	public Status createStatus() {
		return new StatusImpl(GeneratedWrapperClass.create(NAMESPACE, "Status"));
	}

	public StatusRelationship createStatusRelationship() {
		return new StatusRelationshipImpl(GeneratedWrapperClass.create(NAMESPACE, "StatusRelationship"));
	}

	public StringValue createStringValue() {
		return new StringValueImpl(GeneratedWrapperClass.create(NAMESPACE, "StringValue"));
	}

	public Unit createUnit() {
		return new UnitImpl(GeneratedWrapperClass.create(NAMESPACE, "Unit"));
	}

	public ValueRange createValueRange() {
		return new ValueRangeImpl(GeneratedWrapperClass.create(NAMESPACE, "ValueRange"));
	}
}
