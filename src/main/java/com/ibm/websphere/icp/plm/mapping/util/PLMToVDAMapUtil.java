/*
 * Converts a PLM container, received as an SDO data object, into an ECR container of VDA ECM and
 * ECR objects. The constructor wraps the input, and mapPLMContainerToEcrContainer builds a
 * CrossReferencer, walks every list-valued feature of the container and hands each entity to
 * mapPlmEntity, which dispatches by runtime type to the map methods. Those methods recurse into
 * referenced entities and share plmToVdaMap, keyed by PLM uid, to return an already built target
 * instead of creating a second one; most of them also append new top-level results to
 * mappedEcrContainer. Back links such as id owners, approvals, classifications, creators and
 * property values are found only through plmCR's idref usages, so mapPLMContainerToEcrContainer
 * must run before any map method and before getMappedEcrContainer is read.
 */
package com.ibm.websphere.icp.plm.mapping.util;

import com.ibm.websphere.icp.plm.CrossReferencer.IdrefUsage;
import com.ibm.websphere.icp.plm.CrossReferencer;
import com.ibm.websphere.icp.plm.FeatureInfo;
import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import com.ibm.websphere.icp.plm.util.PLMServicesUtil;
import commonj.sdo.DataObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import omg.org.plm20.informational.core.PLMObject;
import omg.org.plm20.informational.model.Activity;
import omg.org.plm20.informational.model.ActivityElement;
import omg.org.plm20.informational.model.ActivityElementSelect;
import omg.org.plm20.informational.model.ActivityRelationship;
import omg.org.plm20.informational.model.Address;
import omg.org.plm20.informational.model.Approval;
import omg.org.plm20.informational.model.ApprovalRelationship;
import omg.org.plm20.informational.model.ApprovalStatus;
import omg.org.plm20.informational.model.AssignedDocumentSelect;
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
import omg.org.plm20.informational.model.DateTimePersonOrganizationElementSelect;
import omg.org.plm20.informational.model.DesignDisciplineItemDefinition;
import omg.org.plm20.informational.model.DigitalDocument;
import omg.org.plm20.informational.model.DigitalFile;
import omg.org.plm20.informational.model.Document;
import omg.org.plm20.informational.model.DocumentAssignment;
import omg.org.plm20.informational.model.DocumentContentProperty;
import omg.org.plm20.informational.model.DocumentLocationProperty;
import omg.org.plm20.informational.model.DocumentRepresentation;
import omg.org.plm20.informational.model.DocumentVersion;
import omg.org.plm20.informational.model.Duration;
import omg.org.plm20.informational.model.EventReference;
import omg.org.plm20.informational.model.ExternalFileIdAndLocation;
import omg.org.plm20.informational.model.GeneralClassification;
import omg.org.plm20.informational.model.GeneralClassificationHierarchy;
import omg.org.plm20.informational.model.GeneralProperty;
import omg.org.plm20.informational.model.Item;
import omg.org.plm20.informational.model.ItemDefinitionInstanceRelationship;
import omg.org.plm20.informational.model.ItemInstance;
import omg.org.plm20.informational.model.ItemPropertyAssociation;
import omg.org.plm20.informational.model.ItemVersion;
import omg.org.plm20.informational.model.MassProperty;
import omg.org.plm20.informational.model.NextHigherAssembly;
import omg.org.plm20.informational.model.NumericalValue;
import omg.org.plm20.informational.model.Organization;
import omg.org.plm20.informational.model.OrganizationRelationship;
import omg.org.plm20.informational.model.PLMContainer;
import omg.org.plm20.informational.model.Person;
import omg.org.plm20.informational.model.ProcessPropertyAssociation;
import omg.org.plm20.informational.model.ProductClass;
import omg.org.plm20.informational.model.ProductClassRelationship;
import omg.org.plm20.informational.model.ProductComponent;
import omg.org.plm20.informational.model.ProductFunction;
import omg.org.plm20.informational.model.ProductFunctionComponentSelect;
import omg.org.plm20.informational.model.ProductStructureRelationship;
import omg.org.plm20.informational.model.Project;
import omg.org.plm20.informational.model.ProjectAssignment;
import omg.org.plm20.informational.model.ProjectRelationship;
import omg.org.plm20.informational.model.Property;
import omg.org.plm20.informational.model.PropertyValue;
import omg.org.plm20.informational.model.PropertyValueRepresentation;
import omg.org.plm20.informational.model.PropertyValueRepresentationRelationship;
import omg.org.plm20.informational.model.QuantifiedInstance;
import omg.org.plm20.informational.model.SimplePropertyAssociation;
import omg.org.plm20.informational.model.SingleInstance;
import omg.org.plm20.informational.model.SpecificItemClassification;
import omg.org.plm20.informational.model.StringValue;
import omg.org.plm20.informational.model.Unit;
import omg.org.plm20.informational.model.ValueRange;
import omg.org.plm20.informational.model.WorkRequest;
import org.openapplications.oagis._9.ecm.Attachment;
import org.openapplications.oagis._9.ecm.BooleanValue;
import org.openapplications.oagis._9.ecm.ClassAttribute;
import org.openapplications.oagis._9.ecm.ClassHierarchy;
import org.openapplications.oagis._9.ecm.ClassSystem;
import org.openapplications.oagis._9.ecm.Date;
import org.openapplications.oagis._9.ecm.EcmFactory;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.EcmRootObject;
import org.openapplications.oagis._9.ecm.EventContextSelect;
import org.openapplications.oagis._9.ecm.FunctionalElement;
import org.openapplications.oagis._9.ecm.FunctionalElementHierarchy;
import org.openapplications.oagis._9.ecm.ModelType;
import org.openapplications.oagis._9.ecm.Module;
import org.openapplications.oagis._9.ecm.ObjectRelationship;
import org.openapplications.oagis._9.ecm.ObjectSelect;
import org.openapplications.oagis._9.ecm.Part;
import org.openapplications.oagis._9.ecm.PartInstance;
import org.openapplications.oagis._9.ecm.PersonInOrganization;
import org.openapplications.oagis._9.ecm.PersonOrganizationAssignment;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.Platform;
import org.openapplications.oagis._9.ecm.ProjectHierarchy;
import org.openapplications.oagis._9.ecm.PropertyValueAssociation;
import org.openapplications.oagis._9.ecm.ScheduledTask;
import org.openapplications.oagis._9.ecm.Scope;
import org.openapplications.oagis._9.ecm.ScopeRelationship;
import org.openapplications.oagis._9.ecm.Series;
import org.openapplications.oagis._9.ecm.Status;
import org.openapplications.oagis._9.ecm.StatusRelationship;
import org.openapplications.oagis._9.ecr.DescriptionSelect;
import org.openapplications.oagis._9.ecr.EcrAcceptance;
import org.openapplications.oagis._9.ecr.EcrAcceptanceRelationship;
import org.openapplications.oagis._9.ecr.EcrComment;
import org.openapplications.oagis._9.ecr.EcrCommentRelationship;
import org.openapplications.oagis._9.ecr.EcrContainer;
import org.openapplications.oagis._9.ecr.EcrDescription;
import org.openapplications.oagis._9.ecr.EcrDetail;
import org.openapplications.oagis._9.ecr.EcrFactory;
import org.openapplications.oagis._9.ecr.EcrGeneralDetail;
import org.openapplications.oagis._9.ecr.EcrHeader;
import org.openapplications.oagis._9.ecr.EcrId;
import org.openapplications.oagis._9.ecr.EcrSpecificDetail;
import org.openapplications.oagis._9.ecr.EcrSpecificDetailRelationship;
import org.openapplications.oagis._9.ecr.InitialEcrHeader;
import org.openapplications.oagis._9.ecr.impl.EcrFactoryImpl;

// Maps the contents of a PLM container onto VDA ECR objects.
public class PLMToVDAMapUtil {

	/**
	 * Wrapped PLM input. It stays null when the constructor receives a null data object, and
	 * mapPLMContainerToEcrContainer then returns at once without building anything, so
	 * getMappedEcrContainer keeps returning null.
	 */
	private PLMContainer plmContainer = null;
	/**
	 * Root of the output. It is created at the start of mapPLMContainerToEcrContainer, and most
	 * map methods append what they build straight to its lists, so none of them may run before
	 * that method has set it.
	 */
	private EcrContainer mappedEcrContainer = null;
	/**
	 * Reverse-reference index over the PLM container. Map methods ask it which objects point at a
	 * given uid and through which feature, to find id owners, statuses, classifications, creators
	 * and property values; it is null until mapPLMContainerToEcrContainer builds it.
	 */
	private CrossReferencer plmCR = null;

	/**
	 * Returns the SDO that backs the built ECR container, or null when no mapping has run yet or
	 * the input was null.
	 */
	public DataObject getMappedEcrContainer() {
		return (mappedEcrContainer != null) ? mappedEcrContainer._getSDO() : null;
	}

	// Keeps track of the mapping between PLM entity uid and mapped VDA entity
	// (Ecm wrapper)
	private Hashtable<String, EcmObject[]> plmToVdaMap = new Hashtable<String, EcmObject[]>();

	/**
	 * Turns the incoming SDO into its typed PLM wrapper through PLMServicesUtil and casts it to
	 * PLMContainer, so the data object must hold a PLM container; nothing is mapped until
	 * mapPLMContainerToEcrContainer is called.
	 */
	public PLMToVDAMapUtil(DataObject plmContainerDO) {
		this.plmContainer = ((plmContainerDO != null) ? (PLMContainer)PLMServicesUtil.getPLMServicesType(plmContainerDO) : null );
	}

	/**
	 * Builds the ECR container from the PLM container: first indexes cross references, then maps
	 * each entity of each top-level list. DatatypeConfigurationException can surface from any
	 * nested duration mapping, which creates a DatatypeFactory.
	 */
	public void mapPLMContainerToEcrContainer() throws DatatypeConfigurationException {
		if ( plmContainer == null )
			return;
		// The cross referencer has to be built and filled before any entity is mapped, because the
		// map methods find back links such as id owners, approvals and classifications only
		// through its idref usages.
		plmCR = new CrossReferencer(plmContainer);
		plmCR.crossreference(true);
		mappedEcrContainer = EcrFactoryImpl.instance.createEcrContainer();
		// Features are read generically through the generated class info rather than typed
		// getters, so every top-level list of the container is visited whatever entity types it
		// holds; a feature whose value is not a List is skipped.
		List<FeatureInfo> fis = ((GeneratedWrapperClass)plmContainer)._getClassInfo().getFeatures();
		for(Iterator iterator = fis.iterator(); iterator.hasNext();){
			FeatureInfo fi = (FeatureInfo)iterator.next();
			Object o = ((GeneratedWrapperClass)plmContainer)._get(fi);
			if (o != null && o instanceof java.util.List) {
				mappedEcrContainer = (mappedEcrContainer != null) ? mappedEcrContainer : EcrFactoryImpl.instance.createEcrContainer();
				List<PLMObject> l = (List<PLMObject>)o;
				// Entities are mapped in list order. An entity already reached while mapping an
				// earlier one comes back from plmToVdaMap, so it is neither built nor added to the
				// container a second time.
				if ( l != null && l.size() > 0 ) {
					Iterator<PLMObject> iter1 = l.iterator();
					while (iter1.hasNext()) {
						mapPlmEntity(iter1.next());
					}
				}
			}
		}
	}
	
	/**
	 * Dispatches one top-level entity by runtime type. The tests are separate ifs, not an else-if
	 * chain, so an object of several listed types goes to each matching method; the return values
	 * are dropped because each method registers what it builds in mappedEcrContainer itself.
	 */
	private void mapPlmEntity(PLMObject po) throws DatatypeConfigurationException {
		if (po instanceof WorkRequest) {
			mapWorkRequest((WorkRequest) po);
		}
		if (po instanceof GeneralClassification) {
			mapGeneralClassificationToClass((GeneralClassification) po);
		}
		if (po instanceof ClassificationSystem) {
			mapClassificationSystemToClassSystem((ClassificationSystem) po);
		}
		if (po instanceof Activity) {
			mapActivity((Activity) po);
		}
		if (po instanceof ProductFunction) {
			mapProductFunction((ProductFunction) po);
		}		
		if (po instanceof ProductClass) {
			// Product classes and product components both go to mapScope, which picks Module,
			// Platform, Series or ModelType; a product class with any other level type maps to
			// nothing.
			mapScope((ProductClass) po);
		}
		if (po instanceof ProductComponent) {
			mapScope((ProductComponent) po);
		}
		if (po instanceof EventReference) {
			mapEventReference((EventReference) po);
		}
		if (po instanceof Project) {
			mapProject((Project) po);
		}
		// Testing and casting through Object lets this compile whatever the compile-time relation
		// between PLMObject and Property is; the same pattern recurs further down for association
		// and instance types.
		if ((Object) po instanceof Property) {
			mapProperty((Property) (Object) po);
		}
		if (po instanceof Unit) {
			mapUnit((Unit) po);
		}
		if (po instanceof ClassificationAttribute) {
			mapClassificationAttributeToClassAttribute((ClassificationAttribute) po);
		}
		if (po instanceof Duration) {
			mapDuration((Duration) po);
		}
		// An Item is expanded by mapToObject into one Part per design discipline item definition
		// of each of its versions.
		if (po instanceof Item) {
			mapToObject((Item) po);
		}
		if (po instanceof Document) {
			mapDocument((Document) po);
		}
		if (po instanceof PropertyValue) {
			// True adds top-level property values to the container; values reached through a
			// property value representation are mapped with false and only hang off that
			// representation.
			mapPropertyValue((PropertyValue) po, true);
		}
		if (po instanceof Person) {
			mapPerson((Person) po);
		}
		if (po instanceof Organization) {
			mapOrganization((Organization) po);
		}
		if (po instanceof DateTime) {
			mapDate((DateTime) po);
		}
	}
	
	/**
	 * Turns a work request into an EcrId with its header, general detail, specific details,
	 * comments and acceptances. It works only through side effects: the id is added to the
	 * container and cached, and a work request already in the cache is left untouched.
	 */
	private void mapWorkRequest(WorkRequest wr) throws DatatypeConfigurationException {
		if (wr == null)
			return;
		EcmObject[] eos = plmToVdaMap.get(wr.getUid());
		EcrId ecrId = null;
		InitialEcrHeader initialEcrHeader = null;
		if (eos != null && eos.length > 0) {
			ecrId = (EcrId) eos[0];
		} else {
			ecrId = EcrFactoryImpl.instance.createEcrId();

			// The request type selects the header: change request gives a full EcrHeader and
			// initial change request an InitialEcrHeader, while any other type leaves the id
			// without a header. getRequestType must not be null here. The full header is stored in
			// an InitialEcrHeader variable, which compiles only because EcrHeader is a subtype of
			// it.
			if (wr.getRequestType().equals("change request")) {
				// Mapping the header first also builds the work definition's general detail and
				// its description object when the work definition has description properties, so
				// the mapEcrGeneralDetail call further down returns that cached detail.
				initialEcrHeader = mapEcrHeader(wr);
				ecrId.setHeader(initialEcrHeader);
			} else {
				if (wr.getRequestType().equals("initial change request")) {
					initialEcrHeader = mapInitialEcrHeader(wr);
					ecrId.setHeader(initialEcrHeader);
				}
			}
			ecrId.setId(wr.getId());

			// Map the id owner
			List<org.openapplications.oagis._9.ecm.Organization> ecmOrgList = mapRefToOrganization(wr.getUid(), "isAppliedTo", "id owner");
			if ( ecmOrgList != null && ecmOrgList.size() > 0 ) {
				ecrId.setIdOwner(ecmOrgList.get(0));
			}

			List<PersonInOrganization> ecmPioList = new ArrayList<PersonInOrganization>();
			PersonInOrganization ecmPio = null;
			// Idref usages list every object that references this work request together with the
			// referencing feature. Only activities of type work definition that name it through
			// resolvedRequest contribute details, comments and acceptances.
			List<CrossReferencer.IdrefUsage> irus = plmCR.getIdrefUsages(wr.getUid());
			if ( irus != null ) {
				Iterator iter = irus.iterator();
				while (iter.hasNext()) {
					CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter.next();
					PLMObject po = iru.getPLMObject();
					FeatureInfo fi = iru.getFeatureInfo();
					if ( po instanceof Activity  && fi.getName().equals("resolvedRequest") && ((Activity) po).getActivityType().equals("work definition")) {
						// Map the General detail
						Activity plmActivity = (Activity) po;
						// setEcrGeneralDetail replaces any earlier value, so if several work
						// definitions resolve this request the last one in usage order ends up on
						// the id, while their children are all added.
						EcrGeneralDetail ecrGeneralDetail = mapEcrGeneralDetail(plmActivity);
						ecrId.setEcrGeneralDetail(ecrGeneralDetail);

						// Map the comment, acceptance and specific detail
						List<ActivityRelationship> plmArList = plmActivity.getActivityRelationship();
						Iterator iter2 = plmArList.iterator();
						while (iter2.hasNext()) {
							ActivityRelationship plmAr = (ActivityRelationship)iter2.next();
							// Only decomposition children are examined; the child's activity type
							// decides whether it becomes a specific detail, a comment or an
							// acceptance, and children of other types are ignored. The relation
							// type and the child's activity type must be non-null since equals is
							// called on them.
							if (plmAr.getRelationType().equals("decomposition")) {
								if (plmAr.getRelated().getActivityType().equals("specific detail")) {
									EcrSpecificDetail ecrSpecificDetail = mapEcrSpecificDetail(plmAr.getRelated());
									ecrId.getEcrSpecificDetail().add(ecrSpecificDetail);
								}
								if (plmAr.getRelated().getActivityType().equals("comment")) {
									EcrComment ecrComment = mapEcrComment(plmAr.getRelated());
									ecrId.getEcrComment().add(ecrComment);
								}
								if (plmAr.getRelated().getActivityType().equals("acceptance")) {
									// The work request is passed along so that the acceptance
									// takes its related status from the approval applied to the
									// request, not from the acceptance activity.
									EcrAcceptance ecrAcceptance = mapEcrAcceptance(plmAr.getRelated(), wr);
									ecrId.getEcrAcceptance().add(ecrAcceptance);								
								}
							}
						}
					}
				}
			}
			// The id is added to the container once and cached under the request uid afterwards,
			// so a later visit of the same work request finds the cache entry and does nothing.
			mappedEcrContainer.getEcrId().add(ecrId); // Map the Ecr to root object
			plmToVdaMap.put(wr.getUid(), new EcmObject[] { (EcmObject) ecrId });
		} 
	}

	/**
	 * Records the ECM counterpart of a person-organization assignment, carrying only its role. The
	 * result is cached under the assignment uid but never added to the container; the two mapRef
	 * methods call this and then work with the assignment's owner.
	 */
	private PersonOrganizationAssignment mapPersonOrganizationAssignment(omg.org.plm20.informational.model.PersonOrganizationAssignment poa) {
		if (poa == null)
			return null;
		EcmObject[] eos = plmToVdaMap.get(poa.getUid());
		PersonOrganizationAssignment ecrPoa = null;
		if (eos != null && eos.length > 0) {
			ecrPoa = (PersonOrganizationAssignment) eos[0];
		} else {
			ecrPoa = EcrFactoryImpl.instance.createEcrPersonOrganizationAssignment();
			ecrPoa.setRole(poa.getRole());
		}
		// The put runs in both branches; for a cached assignment it stores a new array holding the
		// same object, so the cached value does not change.
		plmToVdaMap.put(poa.getUid(), new EcmObject[] { (EcmObject) ecrPoa });
		return ecrPoa;
	}

	/**
	 * Maps an organization with id, name, type, postal address and outgoing organization
	 * relationships, and adds it to the container once.
	 */
	private org.openapplications.oagis._9.ecm.Organization mapOrganization(Organization plmOrg) {
		if (plmOrg == null)
			return null;
		EcmObject[] eos = plmToVdaMap.get(plmOrg.getUid());
		org.openapplications.oagis._9.ecm.Organization ecrOrg = null;
		if (eos != null && eos.length > 0) {
			ecrOrg = (org.openapplications.oagis._9.ecm.Organization) eos[0];
		} else {
			ecrOrg = EcmFactory.instance.createOrganization();
			ecrOrg.setId(plmOrg.getId());
			ecrOrg.setName(plmOrg.getOrganizationName());
			ecrOrg.setOrganizationType(plmOrg.getOrganizationType());
			Address plmAddress = plmOrg.getPostalAddress();
			if ( plmAddress != null ) {
				org.openapplications.oagis._9.ecm.Address ecmAddress = mapAddress(plmAddress);
				if ( ecmAddress != null ) {
					ecrOrg.setAddress(ecmAddress);
				}
			}
			// The organization is cached before its relationships are walked, so a relationship
			// chain that leads back here receives this same object instead of recursing into the
			// organization again.
			plmToVdaMap.put(plmOrg.getUid(), new EcmObject[] { (EcmObject) ecrOrg });
			
			// The relationship list is iterated without a null check, so
			// getOrganizationRelationship must return a list, possibly empty.
			List<OrganizationRelationship> plmOrgRelList = plmOrg.getOrganizationRelationship();
			Iterator iter = plmOrgRelList.iterator();
			while ( iter.hasNext() ) {
				OrganizationRelationship plmOrgRel = (OrganizationRelationship)iter.next();
				org.openapplications.oagis._9.ecm.OrganizationRelationship ecmOrganizationRelationship = mapOrganizationRelationship(plmOrgRel);
				if ( ecmOrganizationRelationship != null ) {
					ecrOrg.getOrganizationRelationship().add(ecmOrganizationRelationship);
				}
			}
			mappedEcrContainer.getOrganization().add(ecrOrg);
		}
		return ecrOrg;
	}

	/**
	 * Maps one organization relationship, including the organization on its related end. The
	 * relationship is only cached, never added to the container; it is reachable through the
	 * owning organization's relationship list.
	 */
	private org.openapplications.oagis._9.ecm.OrganizationRelationship mapOrganizationRelationship(OrganizationRelationship plmOrgRel) {
		if (plmOrgRel == null)
			return null;
		EcmObject[] eos = plmToVdaMap.get(plmOrgRel.getUid());
		org.openapplications.oagis._9.ecm.OrganizationRelationship ecrOrgRel = null;
		if (eos != null && eos.length > 0) {
			ecrOrgRel = (org.openapplications.oagis._9.ecm.OrganizationRelationship) eos[0];
		} else {
			ecrOrgRel = EcmFactory.instance.createOrganizationRelationship();

			if (plmOrgRel.getDescription() != null) {
				ecrOrgRel.setDescription(plmOrgRel.getDescription().getValue());
			}
			ecrOrgRel.setRelationType(plmOrgRel.getRelationType());

			// The related end is read as a raw uid string from the SDO property related and
			// resolved through the cross referencer; if that gives null, mapOrganization returns
			// null and the related organization stays unset.
			String orgRelatedUid = plmOrgRel._getSDO().getString("related");
			Organization plmOrgRelated = (Organization) plmCR.getPLMObjectByUid(orgRelatedUid);
			ecrOrgRel.setRelatedOrganization(mapOrganization(plmOrgRelated));
			plmToVdaMap.put(plmOrgRel.getUid(), new EcmObject[] { (EcmObject) ecrOrgRel });
		}
		return ecrOrgRel;
	}

	/**
	 * Copies an address field by field; a few names differ between the models, such as electronic
	 * mail address to email address and telephone number to phone number. Addresses are cached but
	 * not added to the container, so they exist only under the organization, person or
	 * person-in-organization that refers to them.
	 */
	private org.openapplications.oagis._9.ecm.Address mapAddress(Address plmAddress) {
		if (plmAddress == null)
			return null;
		EcmObject[] eos = plmToVdaMap.get(plmAddress.getUid());
		org.openapplications.oagis._9.ecm.Address ecmAddress = null;
		if (eos != null && eos.length > 0) {
			ecmAddress = (org.openapplications.oagis._9.ecm.Address) eos[0];
		} else {
			ecmAddress = EcmFactory.instance.createAddress();

			ecmAddress.setCountry(plmAddress.getCountry());
			ecmAddress.setEmailAddress(plmAddress.getElectronicMailAddress());
			ecmAddress.setFacsimileNumber(plmAddress.getFacsimileNumber());
			ecmAddress.setInternalLocation(plmAddress.getInternalLocation());
			ecmAddress.setPostalBox(plmAddress.getPostalBox());
			ecmAddress.setPostalCode(plmAddress.getPostalCode());
			ecmAddress.setRegion(plmAddress.getRegion());
			ecmAddress.setStreet(plmAddress.getStreet());
			ecmAddress.setStreetNumber(plmAddress.getStreetNumber());
			ecmAddress.setPhoneNumber(plmAddress.getTelephoneNumber());
			ecmAddress.setTown(plmAddress.getTown());
			plmToVdaMap.put(plmAddress.getUid(), new EcmObject[] { (EcmObject) ecmAddress });
		}
		return ecmAddress;
	}

	/**
	 * Maps a person-in-organization with its id, location, role, organization and person, and adds
	 * it to the container once.
	 */
	private PersonInOrganization mapPersonInOrganization(omg.org.plm20.informational.model.PersonInOrganization plmPio) {
		if (plmPio == null)
			return null;
		EcmObject[] eos = plmToVdaMap.get(plmPio.getUid());
		PersonInOrganization ecmPio = null;
		org.openapplications.oagis._9.ecm.Person ecmPerson = null;
		if (eos != null && eos.length > 0) {
			ecmPio = (PersonInOrganization) eos[0];
		} else {
			ecmPio = EcmFactory.instance.createPersonInOrganization();

			ecmPio.setId(plmPio.getId());
			ecmPio.setLocation(mapAddress(plmPio.getLocation()));
			ecmPio.setRole(plmPio.getRole());
			ecmPio.setOrganization(mapOrganization(plmPio.getAssociatedOrganization()));
			// The person comes from the PLM containment tree: the parent of the
			// person-in-organization is cast to Person, so entries must be nested under a Person.
			ecmPerson = mapPerson((Person)((GeneratedWrapperClass)plmPio)._getParent());
			ecmPio.setPerson(ecmPerson);

			// The entry is cached only after its organization and person are mapped; neither of
			// those paths leads back to a person-in-organization, so no second copy is built in
			// between.
			plmToVdaMap.put(plmPio.getUid(), new EcmObject[] { (EcmObject) ecmPio });
			mappedEcrContainer.getPersonInOrganization().add(ecmPio);
		}
		return ecmPio;
	}
	
	/**
	 * Maps a person with name and preferred business address, and adds it to the container once.
	 */
	private org.openapplications.oagis._9.ecm.Person mapPerson(Person plmPerson) {
		if (plmPerson == null)
			return null;
		EcmObject[] eos = plmToVdaMap.get(plmPerson.getUid());
		org.openapplications.oagis._9.ecm.Person ecmPerson = null;
		if (eos != null && eos.length > 0) {
			ecmPerson = (org.openapplications.oagis._9.ecm.Person) eos[0];
		} else {
			ecmPerson = EcmFactory.instance.createPerson();

			ecmPerson.setName(plmPerson.getPersonName());

			// The preferred business address is stored as a uid string in the SDO, so it is
			// resolved through the cross referencer; when that yields null, mapAddress returns
			// null and the person has no address.
			String addressUid = plmPerson._getSDO().getString("preferredBusinessAddress");
			Address plmAddress = (Address) plmCR.getPLMObjectByUid(addressUid);
			org.openapplications.oagis._9.ecm.Address ecmAddress = mapAddress(plmAddress);
			ecmPerson.setAddress(ecmAddress);

			plmToVdaMap.put(plmPerson.getUid(), new EcmObject[] { (EcmObject) ecmPerson });
			mappedEcrContainer.getPerson().add(ecmPerson);
		}
		return ecmPerson;
	}

	/**
	 * Maps a product component to a Module and a product class to a Platform, Series or ModelType
	 * chosen by its level type, together with id owner and scope relationships. Any other input,
	 * and a product class with an unknown level type, gives null.
	 */
	private Scope mapScope(ActivityElementSelect plmActivityElementSelect) {

		if (plmActivityElementSelect == null) {
			return null;
		}
		
		EcmObject[] eos = null;
		
		Scope ecmScope = null;

		if (plmActivityElementSelect instanceof ProductComponent ) {

			ProductComponent pc = (ProductComponent)plmActivityElementSelect;
			// The cache lookup is assigned inside the condition; a cached component returns the
			// existing scope without its relationships being visited again.
			if ((eos = plmToVdaMap.get(pc.getUid())) != null && eos.length > 0) {
				ecmScope = (Scope)eos[0];
			} else {
				// Product components always become Modules, whatever else they hold.
				ecmScope = EcmFactory.instance.createModule();

				if (pc.getDescription() != null) {
					ecmScope.setDescription(pc.getDescription().getValue());
				}
				ecmScope.setId(pc.getId());
				if (pc.getName() != null) {
					ecmScope.setName(pc.getName().getValue());
				}
				ecmScope.setVersion(pc.getVersionId());

				// Id owner: the first organization owning an id owner assignment applied to this
				// component.
				List<org.openapplications.oagis._9.ecm.Organization> ecmOrgList = 
					mapRefToOrganization(pc.getUid(), 
							"isAppliedTo", "id owner");
				if (ecmOrgList != null && ecmOrgList.size() > 0) {
					ecmScope.setIdOwner(ecmOrgList.get(0));
				}
				// Caching happens before the relationships are mapped, so a relationship whose
				// related end leads back to this component receives this Module instead of
				// recursing.
				plmToVdaMap.put(pc.getUid(), new EcmObject[]{(EcmObject)ecmScope});

				// Complex product relationships and product structure relationships both go into
				// the same scope relationship list, complex ones first; relationships that map to
				// null are skipped.
				List<ComplexProductRelationship> plmCprList = pc.getComplexProductRelationship();
				if (plmCprList != null && plmCprList.size() > 0) {
					Iterator iter = plmCprList.iterator();
					while (iter.hasNext()) {
						ComplexProductRelationship plmCpr = (ComplexProductRelationship)iter.next();
						ScopeRelationship ecmSr = mapComplexProductRelationshipToScopeRelationship(plmCpr);
						if (ecmSr != null) {
							ecmScope.getScopeRelationship().add(ecmSr);
						}
					}
				}
				
				List<ProductStructureRelationship> plmPsrList = pc.getProductStructureRelationship();
				if (plmPsrList != null && plmPsrList.size() > 0) {
					Iterator iter = plmPsrList.iterator();
					while (iter.hasNext()) {
						ProductStructureRelationship plmPsr = (ProductStructureRelationship)iter.next();
						ScopeRelationship ecmSr = mapProductStructureRelationshipToScopeRelationship(plmPsr);
						if (ecmSr != null) {
							ecmScope.getScopeRelationship().add(ecmSr);
						}
					}
				}
								
				mappedEcrContainer.getScope().add(ecmScope);
			}
		} else if (plmActivityElementSelect instanceof ProductClass) {
			ProductClass pclass = (ProductClass)plmActivityElementSelect;

			if ((eos = plmToVdaMap.get(pclass.getUid())) != null && eos.length > 0) {
				ecmScope = (Scope)eos[0];
			} else {
                // The level type picks the subtype, for example car family gives a Series and car
                // type gives a ModelType; the literal is compared first, so a null level type
                // falls into the final else.
                String levelType = pclass.getLevelType();
                if ("platform".equals(levelType)) {
                    ecmScope = EcmFactory.instance.createPlatform();
                } else if ("car family".equals(levelType)) {
                    ecmScope = EcmFactory.instance.createSeries();
                }
                else if ("car type".equals(levelType)) {
                    ecmScope = EcmFactory.instance.createModelType();
                }
                else {
                    // An unknown level type returns null before anything is cached or added, so
                    // each later request for this class repeats the test and again yields null.
                    return null;
                }
				
				if (pclass.getDescription() != null) {
					ecmScope.setDescription(pclass.getDescription().getValue());
				}
				ecmScope.setId(pclass.getId());
				if (pclass.getName() != null) {
					ecmScope.setName(pclass.getName().getValue());
				}
				ecmScope.setVersion(pclass.getVersionId());

				List<org.openapplications.oagis._9.ecm.Organization> ecmOrgList = 
					mapRefToOrganization(pclass.getUid(), "isAppliedTo", 
							"id owner");
				if (ecmOrgList != null && ecmOrgList.size() > 0) {
					ecmScope.setIdOwner(ecmOrgList.get(0));
				}
				// As with components, the class is cached before its structure and class
				// relationships are followed, which ends any cycle at this scope.
				plmToVdaMap.put(pclass.getUid(), new EcmObject[]{(EcmObject)ecmScope});

				// Class structure relationships map only when they point at a product component;
				// the others give null and are skipped.
				List<ClassStructureRelationship> plmCsrList = 
					pclass.getClassStructureRelationship();
				if (plmCsrList != null && plmCsrList.size() > 0) {
					Iterator iter = plmCsrList.iterator();
					while (iter.hasNext()) {
						ClassStructureRelationship plmCsr = 
							(ClassStructureRelationship)iter.next();
						ScopeRelationship ecmSr = 
							mapClassStructureRelationshipToScopeRelationship(plmCsr);
						if (ecmSr != null) {
							ecmScope.getScopeRelationship().add(ecmSr);
						}
					}
				}
				
				List<ProductClassRelationship> plmPcrList = 
					pclass.getProductClassRelationship();
				if (plmPcrList != null && plmPcrList.size() > 0) {
					Iterator iter = plmPcrList.iterator();
					while (iter.hasNext()) {
						ProductClassRelationship plmPcr = 
							(ProductClassRelationship)iter.next();
						ScopeRelationship ecmSr = 
							mapProductClassRelationshipToScopeRelationship(plmPcr);
						if (ecmSr != null) {
							ecmScope.getScopeRelationship().add(ecmSr);
						}						
					}
				}
				
				mappedEcrContainer.getScope().add(ecmScope);
			}
		}
		// Null when the input is neither a product component nor a product class.
		return ecmScope;
	}

	/**
	 * Maps a class structure relationship to a scope relationship only when its related end is a
	 * product component. For any other related end it returns null and caches nothing;
	 * mapProductFunction handles relationships that point at product functions from the function's
	 * side.
	 */
	private ScopeRelationship mapClassStructureRelationshipToScopeRelationship(
			ClassStructureRelationship plmCsr) {

		if (plmCsr == null) {
			return null;
		}
		ScopeRelationship ecmSr = null;
		
		ProductFunctionComponentSelect plmPfcs = plmCsr.getRelated();
		if (plmPfcs instanceof ProductComponent) {
			EcmObject[] eos = null;
			if ((eos = plmToVdaMap.get(plmCsr.getUid())) != null && eos.length > 0) {
				ecmSr = (ScopeRelationship)eos[0];
			} else {
				ecmSr = EcmFactory.instance.createScopeRelationship();
				if (plmCsr.getDescription() != null) {
					ecmSr.setDescription(plmCsr.getDescription().getValue());
				}
				ecmSr.setRelationType(plmCsr.getRelationType());
				// The related component is mapped after the relationship is created but before the
				// relationship is cached.
				ecmSr.setRelatedScope(mapScope((ProductComponent)plmCsr.getRelated()));
				plmToVdaMap.put(plmCsr.getUid(), new EcmObject[]{(EcmObject)ecmSr});
			}
		}
		return ecmSr;
	}
	
	/**
	 * Maps a product class relationship; the related class goes through mapScope, so a related
	 * class with an unknown level type leaves the related scope null while the relationship is
	 * still created and cached.
	 */
	private ScopeRelationship mapProductClassRelationshipToScopeRelationship(
			ProductClassRelationship plmPcr) {

		if (plmPcr == null) {
			return null;
		}
		EcmObject[] eos = null;
		ScopeRelationship ecmSr = null;
		
		if ((eos = plmToVdaMap.get(plmPcr.getUid())) != null && eos.length > 0) {
			ecmSr = (ScopeRelationship)eos[0];
		} else {
			ecmSr = EcmFactory.instance.createScopeRelationship();
			if (plmPcr.getDescription() != null) {
				ecmSr.setDescription(plmPcr.getDescription().getValue());
			}
			ecmSr.setRelationType(plmPcr.getRelationType());
			ecmSr.setRelatedScope(mapScope(plmPcr.getRelated()));
			plmToVdaMap.put(plmPcr.getUid(), new EcmObject[]{ecmSr});
		}
		return ecmSr;
	}

	/**
	 * Maps a complex product relationship; its related end goes straight to mapScope, which
	 * returns null for anything that is neither a product component nor a product class.
	 */
	private ScopeRelationship mapComplexProductRelationshipToScopeRelationship(
			ComplexProductRelationship plmCpr) {
		if (plmCpr == null) {
			return null;
		}
		EcmObject[] eos = null;
		ScopeRelationship ecmSr = null;
		
		if ((eos = plmToVdaMap.get(plmCpr.getUid())) != null && eos.length > 0) {
			ecmSr = (ScopeRelationship)eos[0];
		} else {
			ecmSr = EcmFactory.instance.createScopeRelationship();
			if (plmCpr.getDescription() != null) {
				ecmSr.setDescription(plmCpr.getDescription().getValue());
			}
			ecmSr.setRelationType(plmCpr.getRelationType());
			ecmSr.setRelatedScope(mapScope(plmCpr.getRelated()));
			
			plmToVdaMap.put(plmCpr.getUid(), new EcmObject[]{ecmSr});
		}
		return ecmSr;
	}
	
	/**
	 * Maps a product structure relationship between components; the related end is cast to
	 * ProductComponent, so it must be one. Structure relationships of product functions take
	 * another route through mapProductStructureRelationshipToFunctionalElementHierarchy.
	 */
	private ScopeRelationship mapProductStructureRelationshipToScopeRelationship(
			ProductStructureRelationship plmPsr) {
		if (plmPsr == null) {
			return null;
		}
		EcmObject[] eos = null;
		ScopeRelationship ecmSr = null;
		
		if ((eos = plmToVdaMap.get(plmPsr.getUid())) != null && eos.length > 0) {
			ecmSr = (ScopeRelationship)eos[0];
		} else {
			ecmSr = EcmFactory.instance.createScopeRelationship();
			if (plmPsr.getDescription() != null) {
				ecmSr.setDescription(plmPsr.getDescription().getValue());
			}
			ecmSr.setRelationType(plmPsr.getRelationType());
			ecmSr.setRelatedScope(mapScope((ProductComponent)plmPsr.getRelated()));
			plmToVdaMap.put(plmPsr.getUid(), new EcmObject[]{ecmSr});
		}
		return ecmSr;
	}

	/**
	 * Collects the persons-in-organization that own a person-organization assignment with the
	 * given role whose named feature references uid. For example, a work request referenced
	 * through isAppliedTo by an assignment with role EC manager nested under one
	 * person-in-organization yields a one-element list holding that mapped entry. A null argument
	 * gives null; no match gives an empty list.
	 */
	private List<PersonInOrganization> mapRefToPersonInOrganization(String uid, String featureInfoName, String role) {
		if (uid == null || uid == "") {
			return null;
		}
		if (featureInfoName == null || featureInfoName == "") {
			return null;
		}
		if (role == null || role == "") {
			return null;
		}
		List<PersonInOrganization> ecmPioList = new ArrayList<PersonInOrganization>();
		PersonInOrganization ecmPio = null;

		List<CrossReferencer.IdrefUsage> irus = plmCR.getIdrefUsages(uid);
		if (irus != null) {
			Iterator iter = irus.iterator();
			while (iter.hasNext()) {
				CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter.next();
				PLMObject po = iru.getPLMObject();
				FeatureInfo fi = iru.getFeatureInfo();

				// The assignment's own role must be non-null since equals is called on it; both
				// the feature name and the role must match exactly, including case.
				if ((po instanceof omg.org.plm20.informational.model.PersonOrganizationAssignment) && 
						fi.getName().equals(featureInfoName)
						&& ((omg.org.plm20.informational.model.PersonOrganizationAssignment)po).getRole().equals(role)) {
					//We have found our PersonOrganizationAssignment
					//	Then, find its parent PersonInOrganization
					omg.org.plm20.informational.model.PersonOrganizationAssignment poa = 
						(omg.org.plm20.informational.model.PersonOrganizationAssignment)po;

					// The return value is unused; this call only puts the assignment into the
					// cache.
					mapPersonOrganizationAssignment(poa);
					
					// The owner is the assignment's parent in the PLM tree. Only
					// person-in-organization owners are collected here; organization owners are
					// found by mapRefToOrganization with the same arguments.
					PLMObject po2 = (PLMObject) ((GeneratedWrapperClass) poa)._getParent();

					if (po2 instanceof omg.org.plm20.informational.model.PersonInOrganization) {
						ecmPio = mapPersonInOrganization((omg.org.plm20.informational.model.PersonInOrganization)po2);
						ecmPioList.add(ecmPio);
					}
				}
			}
		}
		return ecmPioList;
	}

	/**
	 * Same search as mapRefToPersonInOrganization, but keeps assignments whose parent is an
	 * Organization and returns those organizations, mapped, in usage order. Callers that need a
	 * single value, such as id owner or performer, take the first element.
	 */
	private List<org.openapplications.oagis._9.ecm.Organization> mapRefToOrganization(String uid, String featureInfoName, String role) {
		if (uid == null || uid == "") {
			return null;
		}
		if (featureInfoName == null || featureInfoName == "") {
			return null;
		}
		if (role == null || role == "") {
			return null;
		}
		List<org.openapplications.oagis._9.ecm.Organization> ecmOrgList = 
			new ArrayList<org.openapplications.oagis._9.ecm.Organization>();
		org.openapplications.oagis._9.ecm.Organization ecmOrg = null;

		List<CrossReferencer.IdrefUsage> irus = plmCR.getIdrefUsages(uid);
		if (irus != null) {
			Iterator iter = irus.iterator();
			while (iter.hasNext()) {
				CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter.next();
				PLMObject po = iru.getPLMObject();
				FeatureInfo fi = iru.getFeatureInfo();

				if ((po instanceof omg.org.plm20.informational.model.PersonOrganizationAssignment) && fi.getName().equals(featureInfoName) 
						&& ((omg.org.plm20.informational.model.PersonOrganizationAssignment)po).getRole().equals(role)) {
					//We have found our PersonOrganizationAssignment
                    //	Then, find its parent Organization
                    
                    omg.org.plm20.informational.model.PersonOrganizationAssignment poa = 
						(omg.org.plm20.informational.model.PersonOrganizationAssignment)po;

					mapPersonOrganizationAssignment(poa);
					
					PLMObject po2 = (PLMObject) ((GeneratedWrapperClass) poa)._getParent();

					if (po2 instanceof Organization) {
						ecmOrg = mapOrganization((Organization)po2);
						ecmOrgList.add(ecmOrg);
					}
				}
			}
		}
		return ecmOrgList;
	}

	/**
	 * Builds the Status for an approval. The Status is keyed by the approval's parent
	 * ApprovalStatus; the approval's relationships are then mapped and appended to that Status on
	 * every call, whether it was just created or came from the cache.
	 */
	private Status mapApproval(Approval plmApproval, boolean persistToEcrContainer) {

		if (plmApproval == null) {
			return null;
		}
		
		Status ecmStatus = null;

		// A parent ApprovalStatus is a precondition: without it mapApprovalStatus returns null and
		// the relationship loop below has no Status to add to.
		ApprovalStatus plmApprovalStatus = (ApprovalStatus) ((GeneratedWrapperClass) plmApproval)._getParent();
		ecmStatus = mapApprovalStatus(plmApprovalStatus, plmApproval, persistToEcrContainer);

		//Process ApprovalRelationships
		List<ApprovalRelationship> plmArList = plmApproval.getApprovalRelationship();

		Iterator iter = plmArList.iterator();
		while (iter.hasNext()) {
			ApprovalRelationship plmAr = (ApprovalRelationship)iter.next();
			StatusRelationship ecmSr = mapApprovalRelationshipToStatusRelationship(plmAr);
			ecmStatus.getStatusRelationship().add(ecmSr);
		}
		return ecmStatus;
	}

	/**
	 * Maps an approval relationship and the approval on its related end. The relationship is
	 * cached before the related approval is mapped, so a chain of relationships that comes back to
	 * it stops at the cached entry; related statuses are always added to the container.
	 */
	private StatusRelationship mapApprovalRelationshipToStatusRelationship(ApprovalRelationship plmAr) {

		if (plmAr == null) {
			return null;
		}
		EcmObject[] eos = null;
		StatusRelationship ecmSr = null;
		
		if ((eos = plmToVdaMap.get(plmAr.getUid())) != null && eos.length > 0) {
			ecmSr = (StatusRelationship)eos[0];
		} else {
			ecmSr = EcmFactory.instance.createStatusRelationship();
			if (plmAr.getDescription() != null) {
				ecmSr.setDescription(plmAr.getDescription().getValue());
			}
			ecmSr.setRelationType(plmAr.getRelationType());
			plmToVdaMap.put(plmAr.getUid(), new EcmObject[]{ecmSr});

			//Process the related approval
			Approval plmApprovalRelated = plmAr.getRelated();
			Status ecmStatusRelated = mapApproval(plmApprovalRelated, true);
			ecmSr.setRelatedStatus(ecmStatusRelated);
		}
		return ecmSr;
	}

	/**
	 * Creates or reuses the Status of an ApprovalStatus. The status name comes from the
	 * ApprovalStatus, while actual date, planned date and approver come from the approval passed
	 * in, so when several approvals share one ApprovalStatus only the first one mapped supplies
	 * them.
	 */
	private Status mapApprovalStatus(ApprovalStatus plmApprovalStatus, Approval plmApproval, boolean persistToEcrContainer) {
		
		if (plmApprovalStatus == null) {
			return null;
		}
        EcmObject[] eos = null;
        Status ecmStatus = null;

        if ((eos = plmToVdaMap.get(plmApprovalStatus.getUid())) != null && eos.length > 0) {
            ecmStatus = (Status) eos[0];
        } else {
            ecmStatus = EcmFactory.instance.createStatus();

            ecmStatus.setStatus(plmApprovalStatus.getStatusName());
            ecmStatus.setActualDate(mapDate(plmApproval.getActualDate()));
            ecmStatus.setPlannedDate(mapDate(plmApproval.getPlannedDate()));
            
            // Only the first isApprovedBy entry is used, and it is cast to
            // DateAndPersonOrganization.
            if (plmApproval.getIsApprovedBy() != null && plmApproval.getIsApprovedBy().size() > 0) {
                ecmStatus.setApprovedBy(mapDateAndPersonOrganization((DateAndPersonOrganization) plmApproval.getIsApprovedBy().get(0)));
            }

            plmToVdaMap.put(plmApprovalStatus.getUid(), new EcmObject[] { ecmStatus });

            // Callers pass false for statuses that should appear only inside another object; the
            // cache entry is created either way, so a later call with true does not add it.
            if (persistToEcrContainer) {
                mappedEcrContainer.getStatus().add(ecmStatus);
            }
        }
        return ecmStatus;
	}

    /**
     * Maps a date and time; the time part is set only when present. Each DateTime is added to the
     * container once, and every later reference shares that object.
     */
    private Date mapDate(DateTime plmDateTime) {
        if (plmDateTime == null) {
            return null;
        }
        EcmObject[] eos = null;
        Date ecmDate = null;
        if ((eos = plmToVdaMap.get(plmDateTime
                .getUid())) != null && eos.length > 0) {
            ecmDate = (Date) eos[0];
        } else {
            ecmDate = EcmFactory.instance.createDate();

            ecmDate.setDate(plmDateTime.getDate());
            if (plmDateTime.getTime() != null) {
                ecmDate.setTime(plmDateTime.getTime());
            }

            plmToVdaMap.put(plmDateTime.getUid(), new EcmObject[] { ecmDate });
            mappedEcrContainer.getDate().add(ecmDate);
        }
        return ecmDate;
    }

    /**
     * Maps a date-and-person-organization to a timestamped person or organization. Its actual date
     * is mapped first; the person or organization is its parent in the PLM tree, which must be an
     * Organization or a person-in-organization, and any other parent leaves it unset. The result
     * is cached but not added to the container.
     */
    private PersonOrganizationWithTimestamp mapDateAndPersonOrganization(
            DateAndPersonOrganization plmDateAndPersonOrganization)
    {
        if (plmDateAndPersonOrganization == null) {
            return null;
        }
        EcmObject[] eos = null;
        PersonOrganizationWithTimestamp ecmPersonOrgTstamp = null;
        if ((eos = plmToVdaMap
                .get(plmDateAndPersonOrganization.getUid())) != null
                && eos.length > 0)
        {
            ecmPersonOrgTstamp = (PersonOrganizationWithTimestamp) eos[0];
        } else {
            ecmPersonOrgTstamp = EcmFactory.instance
                    .createPersonOrganizationWithTimestamp();

            ecmPersonOrgTstamp.setActualDate(mapDate(plmDateAndPersonOrganization
                    .getActualDate()));
        
            PLMObject po = (PLMObject) ((GeneratedWrapperClass) plmDateAndPersonOrganization)._getParent();
            
            if (po instanceof Organization) {
                org.openapplications.oagis._9.ecm.Organization ecmOrg = mapOrganization((Organization)po);
                ecmPersonOrgTstamp.setPersonOrganization(ecmOrg);
            }
            if (po instanceof omg.org.plm20.informational.model.PersonInOrganization) {
                PersonInOrganization ecmPio = 
                    mapPersonInOrganization((omg.org.plm20.informational.model.PersonInOrganization)po);
                ecmPersonOrgTstamp.setPersonOrganization(ecmPio);
            }
            
            plmToVdaMap.put(plmDateAndPersonOrganization.getUid(),
                    new EcmObject[] { ecmPersonOrgTstamp });
        }
        return ecmPersonOrgTstamp;
    }

 
	


	/**
	 * Finds the first Approval whose named feature references uid and maps it to a Status; later
	 * matches are ignored. Returns null for a null argument or when nothing matches.
	 */
	private Status mapRefToStatus(String uid, String featureInfoName, boolean persistToEcrContainer) {
		
		if ((uid == null) || (uid == "")) {
			return null;
		}
		if ((featureInfoName == null) || (featureInfoName == "")) {
			return null;
		}
		
		Status ecmStatus = null;
		
		List<IdrefUsage> irus = plmCR.getIdrefUsages(uid);
		
		boolean matchFound = false;
		if (irus != null) {
			Iterator iter = irus.iterator();
			while (!matchFound && iter.hasNext()) {
				IdrefUsage iru = (IdrefUsage)iter.next();
				PLMObject po = iru.getPLMObject();
				FeatureInfo fi = iru.getFeatureInfo();
				 
				if ((po instanceof Approval) && (fi.getName().equals(featureInfoName))) {
					matchFound = true;
					Approval approval = (Approval)po;
					ecmStatus = mapApproval(approval, persistToEcrContainer);			
				}			
			}
		} 
		return ecmStatus;
	}
	
	/**
	 * Same search as mapRefToStatus, but returns only the status name of the first matching
	 * approval's parent ApprovalStatus, without mapping or caching anything; used where the target
	 * model holds status as plain text.
	 */
	private String getStatus(String uid, String featureInfoName) {
		
		if ((uid == null) || (uid == "")) {
			return null;
		}
		if ((featureInfoName == null) || (featureInfoName == "")) {
			return null;
		}
		
		Approval approval = null;
		ApprovalStatus plmApprovalStatus = null;
		String status = null;
		
		List<IdrefUsage> irus = plmCR.getIdrefUsages(uid);
		
		boolean matchFound = false;
		if (irus != null) {
			Iterator iter = irus.iterator();
			while (!matchFound && iter.hasNext()) {
				IdrefUsage iru = (IdrefUsage)iter.next();
				PLMObject po = iru.getPLMObject();
				FeatureInfo fi = iru.getFeatureInfo();
				 
				if ((po instanceof Approval) && (fi.getName().equals(featureInfoName))) {
					matchFound = true;
					approval = (Approval)po;					
				}			
			}
		} 
		if (approval != null) {
			plmApprovalStatus = (ApprovalStatus)((GeneratedWrapperClass)approval)._getParent();
		}
		if (plmApprovalStatus != null) {
			status = plmApprovalStatus.getStatusName();
		}
		return status;
	}

	/**
	 * Builds a full ECR header from a work request: name and description from its work definition,
	 * attachments, leading change scope, change process type, contacts, distribution list, EC
	 * manager, creator, requestor and status. The header is not cached; mapWorkRequest calls this
	 * at most once per request.
	 */
	private EcrHeader mapEcrHeader(WorkRequest wr) throws DatatypeConfigurationException {
				
		if (wr == null) {
			return null;
		}
				
		EcrHeader ecrHeader = EcrFactoryImpl.instance.createEcrHeader();
		
		if (wr.getDescription() != null) {
			DescriptionSelect ds = EcrFactoryImpl.instance.createDescriptionSelect();
			ds.setText(wr.getDescription().getValue());
			ecrHeader.setDescription(ds);			
		}

		String ecrHeaderName = null;
		EcrDescription ecrDescription = null;
		
		// workRequest.resolvedRequest = workDefinition
		List<IdrefUsage> irus = plmCR.getIdrefUsages(wr.getUid());
		// The scan stops at the first work definition whose resolvedRequest points at this
		// request; only that activity's simple property associations supply name and description.
		boolean matchFound = false;
		
		if (irus != null) {
			Iterator iter = irus.iterator();
			while (!matchFound && iter.hasNext()) {
				IdrefUsage iru = (IdrefUsage)iter.next();
				PLMObject po = iru.getPLMObject();
				FeatureInfo fi = iru.getFeatureInfo();
				
				// get name, description
				if ((po instanceof Activity) && 
						(fi.getName().equals("resolvedRequest")) && 
						((Activity)po).getActivityType().equals("work definition")) {
					matchFound = true;
					Activity activity = (Activity)po;
					
					List<SimplePropertyAssociation> spaList = activity.getSimplePropertyAssociation();
					Iterator listIter = spaList.iterator();
					while (listIter.hasNext()) {
						SimplePropertyAssociation spa = (SimplePropertyAssociation)listIter.next();
						// A name is taken only when the value type is name and the specified
						// value's own name is name; the specified value is cast to StringValue. If
						// several associations qualify, the last one wins.
						if (spa.getValueType().equals("name")) {
							StringValue sv = (StringValue)spa.getSpecifiedValue();
							if ((sv != null) && (sv.getValueName().equals("name"))) {
								ecrHeaderName = sv.getValueSpecification().getValue();
							}
						}						
						if (spa.getValueType().equals("description")) {
							// Every description property goes to mapEcrDescription, which fills
							// one shared EcrDescription kept with the work definition's general
							// detail; for example, separate problem and solution properties end up
							// as two fields of the same object.
							ecrDescription = mapEcrDescription(spa);					
						}						
					}
				}
			}
		}
		ecrHeader.setName(ecrHeaderName);
		
		
		// The description select combines the request's own description text with the structured
		// ECR description, and is set only if at least one of them exists.
		if ((wr.getDescription() != null) || (ecrDescription != null)) {
			DescriptionSelect ecmDs = EcrFactoryImpl.instance.createDescriptionSelect();
			if (wr.getDescription() != null) {
				ecmDs.setText(wr.getDescription().getValue());
			}
			if (ecrDescription != null) {
				ecmDs.setEcrDescription(ecrDescription);
			}
			ecrHeader.setDescription(ecmDs);
		}
		
		Attachment vdaAttachment = null;
		
		// workRequest.hasDocumentAssignment = documentAssignment	
		DocumentAssignment plmDa = null;
		List <DocumentAssignment> daList = wr.getDocumentAssignment();
		Iterator iter = daList.iterator();
		while (iter.hasNext()) {
			plmDa = (DocumentAssignment)iter.next();
			// Only assignments with role additional information become attachments; the literal is
			// compared first, so an assignment with a null role is skipped.
			if ("additional information".equals(plmDa.getRole())) {
				List <Attachment> ecmAttachmentList = mapAttachments(plmDa.getAssignedDocument());
				if (ecmAttachmentList != null && ecmAttachmentList.size() > 0 ) {
					Iterator listIter = ecmAttachmentList.iterator();
					while (listIter.hasNext()) {
						Attachment ecmAttachment = (Attachment)listIter.next();
						ecrHeader.getAttachments().add(ecmAttachment);
					}
				}
			}
		}
		
		// workRequest.scope=activityElement
		ActivityElementSelect plmAes = null;
		List<ActivityElementSelect> plmAesList = wr.getScope();
		Iterator scopeIter = plmAesList.iterator();
		while (scopeIter.hasNext()) {
			plmAes = (ActivityElementSelect)scopeIter.next();
			// Scope entries are sorted by type: product functions become functional elements,
			// product classes and components become scopes, projects become projects, and other
			// types are ignored.
			if (plmAes instanceof ProductFunction) {
				ecrHeader.getLeadingChangeScope().add(mapProductFunction((ProductFunction)plmAes));
			}
			if (plmAes instanceof ProductClass) {
				ecrHeader.getLeadingChangeScope().add(mapScope((ProductClass)plmAes));
			}
			if (plmAes instanceof ProductComponent) {
				ecrHeader.getLeadingChangeScope().add(mapScope((ProductComponent)plmAes));
			}
			if (plmAes instanceof Project) {
				ecrHeader.getLeadingChangeScope().add(mapProject((Project)plmAes));
			}
		}
		
		// classifiedElement = Class
		List<org.openapplications.oagis._9.ecm.Class> ecmClassList = mapClass(wr.getUid(), "classifiedElement", null);
		if (ecmClassList != null && ecmClassList.size() > 0) {
			ecrHeader.setChangeProcessType(ecmClassList.get(0));					
		}

		// workRequest.isAppliedTo = coordinatorContact (PersonInOrganization || Organization)
		List<org.openapplications.oagis._9.ecm.Organization> ecmOrgList = mapRefToOrganization(wr.getUid(), "isAppliedTo", "coordinator contact");
		if (ecmOrgList != null && ecmOrgList.size() > 0) {
			Iterator listIter = ecmOrgList.iterator();
			while (listIter.hasNext()) {
				org.openapplications.oagis._9.ecm.Organization ecmOrg = (org.openapplications.oagis._9.ecm.Organization)listIter.next();
				ecrHeader.getCoordinatorContact().add(ecmOrg);
			}
		}
		ecmOrgList = mapRefToOrganization(wr.getUid(), "isAppliedTo", "participant contact");
		if (ecmOrgList != null && ecmOrgList.size() > 0) {
			Iterator listIter = ecmOrgList.iterator();
			while (listIter.hasNext()) {
				org.openapplications.oagis._9.ecm.Organization ecmOrg = (org.openapplications.oagis._9.ecm.Organization)listIter.next();
				ecrHeader.getParticipantContact().add(ecmOrg);
			}
		}
		
		// ecrHeader.distributionList = PersonInOrganization
		List<PersonInOrganization> ecmPioList = mapRefToPersonInOrganization(wr.getUid(), "isAppliedTo", "distribution list member");
		if (ecmPioList != null && ecmPioList.size() > 0) { 
			Iterator listIter = ecmPioList.iterator();
			while (listIter.hasNext()) {
				PersonInOrganization ecmPio = (PersonInOrganization)listIter.next();
				ecrHeader.getDistributionList().add(ecmPio);
			}
		}
		// Only the first EC manager found is used, even when several assignments carry that role.
		ecmPioList = mapRefToPersonInOrganization(wr.getUid(), "isAppliedTo", "EC manager");
		if (ecmPioList != null && ecmPioList.size() > 0) {
			ecrHeader.setEcManager(ecmPioList.get(0));			
		}		
		ecmPioList = mapRefToPersonInOrganization(wr.getUid(), "isAppliedTo", "coordinator contact");
		if (ecmPioList != null && ecmPioList.size() > 0) { 
			Iterator listIter = ecmPioList.iterator();
			while (listIter.hasNext()) {
				PersonInOrganization ecmPio = (PersonInOrganization)listIter.next();
				ecrHeader.getCoordinatorContact().add(ecmPio);
			}
		}
		ecmPioList = mapRefToPersonInOrganization(wr.getUid(), "isAppliedTo", "participant contact");
		if (ecmPioList != null && ecmPioList.size() > 0) { 
			Iterator listIter = ecmPioList.iterator();
			while (listIter.hasNext()) {
				PersonInOrganization ecmPio = (PersonInOrganization)listIter.next();
				ecrHeader.getParticipantContact().add(ecmPio);
			}
		}

		
		PersonOrganizationWithTimestamp ecmPowTstamp = null;
		// The creator is the first date-and-person assignment with role creator whose isAppliedTo
		// points at the request; without one the creator is set to null.
		ecmPowTstamp = mapToPersonOrganizationWithTimestamp(wr.getUid(), "isAppliedTo", "creator");
		ecrHeader.setCreator(ecmPowTstamp);					
		
		ecrHeader.setRequestor(mapDateAndPersonOrganization(wr.getRequestor()));
		
		// The status is the first approval applied to the request, and it is added to the
		// container.
		Status ecmStatus = mapRefToStatus(wr.getUid(), "isAppliedTo", true);
    	ecrHeader.setStatus(ecmStatus);		
		
		return ecrHeader;
	}
	
	/**
	 * Builds an InitialEcrHeader by the same steps and with the same lookups as mapEcrHeader; it
	 * differs only in how the description is set.
	 */
	private InitialEcrHeader mapInitialEcrHeader(WorkRequest wr) throws DatatypeConfigurationException {

		if (wr == null) {
			return null;
		}
		
		InitialEcrHeader initialEcrHeader = EcrFactoryImpl.instance.createInitialEcrHeader();
		if (wr.getDescription() != null) {
			DescriptionSelect ds = EcrFactoryImpl.instance.createDescriptionSelect();
			ds.setText(wr.getDescription().getValue());
			initialEcrHeader.setDescription(ds);
		}
		
		
		String initialEcrHeaderName = null;
		EcrDescription ecrDescription = null;
		
		// workRequest.resolvedRequest = workDefinition
		List<IdrefUsage> irus = plmCR.getIdrefUsages(wr.getUid());
		boolean matchFound = false;
		
		if (irus != null) {
			Iterator iter = irus.iterator();
			while (!matchFound && iter.hasNext()) {
				IdrefUsage iru = (IdrefUsage)iter.next();
				PLMObject po = iru.getPLMObject();
				FeatureInfo fi = iru.getFeatureInfo();
				
				// get name, description
				if ((po instanceof Activity) && 
					(fi.getName().equals("resolvedRequest")) && 
					((Activity)po).getActivityType().equals("work definition")) {
					matchFound = true;
					Activity activity = (Activity)po;
					
					List<SimplePropertyAssociation> spaList = activity.getSimplePropertyAssociation();	
					SimplePropertyAssociation spa = null; 
					Iterator listIter = spaList.iterator();
					while (listIter.hasNext()) {
						spa = (SimplePropertyAssociation)listIter.next();
						if (spa.getValueType().equals("name")) {
							StringValue sv = (StringValue)spa.getSpecifiedValue();
							if ((sv != null) && (sv.getValueName().equals("name"))) {
								initialEcrHeaderName = sv.getValueSpecification().getValue();
							}
						}						
						if (spa.getValueType().equals("description")) {
							ecrDescription = mapEcrDescription(spa);					
						}						
					}
				}
			}
		}
		initialEcrHeader.setName(initialEcrHeaderName);
		
		
		// Unlike mapEcrHeader, the description select is always created and set, even when the
		// request has no description and no ECR description was found, in which case both of its
		// parts stay null.
		DescriptionSelect ecrDescriptionSelect = EcrFactory.instance.createDescriptionSelect();
		ecrDescriptionSelect.setEcrDescription(ecrDescription);		 
		if (wr.getDescription() != null) ecrDescriptionSelect.setText(wr.getDescription().getValue());
		initialEcrHeader.setDescription(ecrDescriptionSelect);
		
		
		Attachment vdaAttachment = null;
		
		// workRequest.hasDocumentAssignment = documentAssignment	
		DocumentAssignment plmDa = null;
		List <DocumentAssignment> daList = wr.getDocumentAssignment();
		Iterator iter = daList.iterator();
		while (iter.hasNext()) {
			plmDa = (DocumentAssignment)iter.next();
			if ("additional information".equals(plmDa.getRole())) {
				List <Attachment> ecmAttachmentList = mapAttachments(plmDa.getAssignedDocument());
				if (ecmAttachmentList != null && ecmAttachmentList.size() > 0 ) {
					Iterator listIter = ecmAttachmentList.iterator();
					while (listIter.hasNext()) {
						Attachment ecmAttachment = (Attachment)listIter.next();
						initialEcrHeader.getAttachments().add(ecmAttachment);
					}
				}
			}
		}
		
		// workRequest.scope=activityElement
		ActivityElementSelect plmAes = null;
		List<ActivityElementSelect> plmAesList = wr.getScope();
		Iterator scopeIter = plmAesList.iterator();
		while (scopeIter.hasNext()) {
			plmAes = (ActivityElementSelect)scopeIter.next();
			if (plmAes instanceof ProductFunction) {
				initialEcrHeader.getLeadingChangeScope().add(mapProductFunction((ProductFunction)plmAes));
			}
			if (plmAes instanceof ProductClass) {
				initialEcrHeader.getLeadingChangeScope().add(mapScope((ProductClass)plmAes));
			}
			if (plmAes instanceof ProductComponent) {
				initialEcrHeader.getLeadingChangeScope().add(mapScope((ProductComponent)plmAes));
			}
			if (plmAes instanceof Project) {
				initialEcrHeader.getLeadingChangeScope().add(mapProject((Project)plmAes));
			}
		}
		
		// classifiedElement = Class
		List<org.openapplications.oagis._9.ecm.Class> ecmClassList = mapClass(wr.getUid(), "classifiedElement", null);
		if (ecmClassList != null && ecmClassList.size() > 0) {
			initialEcrHeader.setChangeProcessType(ecmClassList.get(0));					
		}

		// workRequest.isAppliedTo = coordinatorContact (PersonInOrganization || Organization)
		List<org.openapplications.oagis._9.ecm.Organization> ecmOrgList = mapRefToOrganization(wr.getUid(), "isAppliedTo", "coordinator contact");
		if (ecmOrgList != null && ecmOrgList.size() > 0) {
			Iterator listIter = ecmOrgList.iterator();
			while (listIter.hasNext()) {
				org.openapplications.oagis._9.ecm.Organization ecmOrg = (org.openapplications.oagis._9.ecm.Organization)listIter.next();
				initialEcrHeader.getCoordinatorContact().add(ecmOrg);
			}
		}
		ecmOrgList = mapRefToOrganization(wr.getUid(), "isAppliedTo", "participant contact");
		if (ecmOrgList != null && ecmOrgList.size() > 0) {
			Iterator listIter = ecmOrgList.iterator();
			while (listIter.hasNext()) {
				org.openapplications.oagis._9.ecm.Organization ecmOrg = (org.openapplications.oagis._9.ecm.Organization)listIter.next();
				initialEcrHeader.getParticipantContact().add(ecmOrg);  
			}
		}
		
		// ecrHeader.distributionList = PersonInOrganization
		List<PersonInOrganization> ecmPioList = mapRefToPersonInOrganization(wr.getUid(), "isAppliedTo", "distribution list member");
		if (ecmPioList != null && ecmPioList.size() > 0) { 
			Iterator listIter = ecmPioList.iterator();
			while (listIter.hasNext()) {
				PersonInOrganization ecmPio = (PersonInOrganization)listIter.next();
				initialEcrHeader.getDistributionList().add(ecmPio);
			}
		}
		ecmPioList = mapRefToPersonInOrganization(wr.getUid(), "isAppliedTo", "EC manager");
		if (ecmPioList != null && ecmPioList.size() > 0) {
			initialEcrHeader.setEcManager(ecmPioList.get(0));			
		}		
		ecmPioList = mapRefToPersonInOrganization(wr.getUid(), "isAppliedTo", "coordinator contact");
		if (ecmPioList != null && ecmPioList.size() > 0) { 
			Iterator listIter = ecmPioList.iterator();
			while (listIter.hasNext()) {
				PersonInOrganization ecmPio = (PersonInOrganization)listIter.next();
				initialEcrHeader.getCoordinatorContact().add(ecmPio);
			}
		}
		ecmPioList = mapRefToPersonInOrganization(wr.getUid(), "isAppliedTo", "participant contact");
		if (ecmPioList != null && ecmPioList.size() > 0) {  
			Iterator listIter = ecmPioList.iterator();
			while (listIter.hasNext()) {
				PersonInOrganization ecmPio = (PersonInOrganization)listIter.next();
				initialEcrHeader.getParticipantContact().add(ecmPio);
			}
		}


		PersonOrganizationWithTimestamp ecmPowTstamp = null;
		ecmPowTstamp = mapToPersonOrganizationWithTimestamp(wr.getUid(), "isAppliedTo", "creator");
		initialEcrHeader.setCreator(ecmPowTstamp);					

		initialEcrHeader.setRequestor(mapDateAndPersonOrganization(wr.getRequestor()));
		
		Status ecmStatus = mapRefToStatus(wr.getUid(), "isAppliedTo", true);
    	initialEcrHeader.setStatus(ecmStatus);

    	return initialEcrHeader;
    }

	/**
	 * Builds an attachment for a digital file or a digital document. Attachments are not cached,
	 * so each call returns a new object even for the same file; for any other representation type
	 * the empty attachment created first is returned.
	 */
	private Attachment mapAttachment(AssignedDocumentSelect plmAds){
		if (plmAds == null)
			return null;

		Attachment ecmAttachment = EcmFactory.instance.createAttachment();
		if (plmAds instanceof DigitalFile){
			DigitalFile plmDigitalFile = (DigitalFile)plmAds;
			if (plmDigitalFile.getDocumentFileType() != null){
				// The attachment type is the name of the file's document type, when the file has
				// one.
				String documentTypeName = plmDigitalFile.getDocumentFileType().getDocumentTypeName();
				ecmAttachment.setAttachmentType(documentTypeName);
			}

			// These usages of the file are scanned three times below: for a comment, for the
			// assignment role and for the creation date.
			List<CrossReferencer.IdrefUsage> irus = plmCR.getIdrefUsages(plmDigitalFile.getUid());
			boolean matchFound = false;
			if (irus != null){

				Iterator iter = irus.iterator();
				// matchFound is never set in this first scan, so every ItemPropertyAssociation
				// that describes the file is visited and the last one with a string value supplies
				// the comment.
				while (!matchFound && iter.hasNext()){
					CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter.next();
					PLMObject po = iru.getPLMObject();
					FeatureInfo fi = iru.getFeatureInfo();
					if ((po instanceof ItemPropertyAssociation) &&
							fi.getName().equals("describedElement")){
						ItemPropertyAssociation plmIpa = (ItemPropertyAssociation)po;
						// The association sits under a property value representation, which sits
						// under its property value; both parents are cast, so that nesting must
						// hold. Only StringValue parents with a value specification carry a
						// comment.
						PropertyValueRepresentation plmPvr = (PropertyValueRepresentation)((GeneratedWrapperClass)plmIpa)._getParent();
						PropertyValue plmPv = (PropertyValue)((GeneratedWrapperClass)plmPvr)._getParent();
						if (plmPv instanceof StringValue){
							StringValue plmSv = (StringValue)plmPv;
							if (plmSv.getValueSpecification() != null){
								String comment = plmSv.getValueSpecification().getValue();
								if (comment != null){
									ecmAttachment.setComment(comment);
								}
							}
						}
					}
				}
			}

			DocumentContentProperty plmDcp = plmDigitalFile.getContent();
			if (plmDcp != null){
				String detailLevel = plmDcp.getDetailLevel();
				String geometryType = plmDcp.getGeometryType();
				// Content joins detail level and geometry type: detail level high with geometry
				// type solid gives DetailLevel=high;GeometryType=solid, only a geometry type gives
				// GeometryType=solid, and neither gives an empty string.
				StringBuffer sb = new StringBuffer();
				if (detailLevel != null){
					sb.append("DetailLevel="+detailLevel+";");
				}
				if (geometryType != null){
					sb.append("GeometryType="+geometryType);
				}
				ecmAttachment.setContent(sb.toString());
			}

			ecmAttachment.setId(plmDigitalFile.getFileId());

			List<ExternalFileIdAndLocation> plmEfialList = plmDigitalFile.getExternalIdAndLocation();
			if ((plmEfialList != null) && (plmEfialList.size() > 0)){
				// The location is the name of the document location property that contains the
				// file's first external id-and-location entry.
				ExternalFileIdAndLocation externalFileIdAndLocation = plmEfialList.get(0);
				if (externalFileIdAndLocation != null){
					DocumentLocationProperty dlp = (DocumentLocationProperty)((GeneratedWrapperClass)externalFileIdAndLocation)._getParent();
					if (dlp != null){
						ecmAttachment.setLocation(dlp.getLocationName());
					}
				}
			}

			matchFound = false;
			if (irus != null){
				Iterator iter = irus.iterator();
				while (!matchFound && iter.hasNext()){
					CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter.next();
					PLMObject po = iru.getPLMObject();
					// The role comes from the first DocumentAssignment that references the file,
					// through any feature.
					if (po instanceof DocumentAssignment){
						matchFound = true;
						DocumentAssignment da = (DocumentAssignment)po;
						ecmAttachment.setRole(da.getRole());
					}
				}
			}

			matchFound = false;
			if (irus != null){
				Iterator iter = irus.iterator();
				while (!matchFound && iter.hasNext()){
					CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter.next();
					PLMObject po = iru.getPLMObject();
					FeatureInfo fi = iru.getFeatureInfo();
					if ((po instanceof DateTimeAssignment)
							&& fi.getName().equals("isAppliedTo")){
						DateTimeAssignment dta = (DateTimeAssignment)po;
						// The creation date is the parent DateTime of the first DateTimeAssignment
						// with role creation applied to the file; the assignment's role must be
						// non-null.
						if (dta.getRole().equals("creation")){
							matchFound = true;
							DateTime plmDt = (DateTime)((GeneratedWrapperClass)dta)._getParent();
							ecmAttachment.setCreationDate(mapDate(plmDt));
							mapDate(plmDt);
						}
					}
				}
			}
		}else if (plmAds instanceof DigitalDocument){

			DigitalDocument plmDd = (DigitalDocument)plmAds;
			// A digital document sits under a document version, which sits under a document; the
			// id is taken from the document and the version from the document version's id.
			DocumentVersion plmDv = (DocumentVersion)((GeneratedWrapperClass)plmDd)._getParent();
			Document plmDocument = (Document)((GeneratedWrapperClass)plmDv)._getParent();

			if (plmDd.getDescription() != null){
				ecmAttachment.setComment(plmDd.getDescription().getValue());
			}
			DocumentContentProperty plmDcp = plmDd.getContent();
			if (plmDcp != null){
				String detailLevel = plmDcp.getDetailLevel();
				String geometryType = plmDcp.getGeometryType();
				StringBuffer sb = new StringBuffer();
				if (detailLevel != null){
					sb.append("DetailLevel="+detailLevel+";");
				}
				if (geometryType != null){
					sb.append("GeometryType="+geometryType);
				}
				ecmAttachment.setContent(sb.toString());
			}

			ecmAttachment.setId(plmDocument.getDocumentId());



			List<CrossReferencer.IdrefUsage> irus = plmCR.getIdrefUsages(plmDd.getUid());
			boolean matchFound = false;
			if (irus != null){
				Iterator iter = irus.iterator();
				while (!matchFound && iter.hasNext()){
					CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter.next();
					PLMObject po = iru.getPLMObject();
					FeatureInfo fi = iru.getFeatureInfo();
					// Here the role is taken only from an assignment that references the digital
					// document through assignedDocument.
					if ((po instanceof DocumentAssignment)
							&& fi.getName().equals("assignedDocument")){
						matchFound = true;
						DocumentAssignment da = (DocumentAssignment)po;
						ecmAttachment.setRole(da.getRole());
					}
				}
			}
			ecmAttachment.setVersion(plmDv.getId());

			matchFound = false;
			if (irus != null){
				Iterator iter = irus.iterator();
				while (!matchFound && iter.hasNext()){
					CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter.next();
					PLMObject po = iru.getPLMObject();
					FeatureInfo fi = iru.getFeatureInfo();
					if ((po instanceof DateTimeAssignment)
							&& fi.getName().equals("isAppliedTo")){
						DateTimeAssignment dta = (DateTimeAssignment)po;
						if (dta.getRole().equals("creation")){
							matchFound = true;
							DateTime plmDt = (DateTime)((GeneratedWrapperClass)dta)._getParent();
							ecmAttachment.setCreationDate(mapDate(plmDt));
						}
					}
				}
			}
		}
		return ecmAttachment;
	}
	/**
	 * Expands an assigned document into attachments: a Document gives one per representation of
	 * each version, a DocumentVersion one per representation, and a single file or digital
	 * document one. For example, a document with two versions holding one file each gives two
	 * attachments. Other select types give an empty list.
	 */
	private List<Attachment> mapAttachments(AssignedDocumentSelect plmAds){
		if (plmAds == null)
			return null;

		List<Attachment> ecmAttachmentList = new ArrayList<Attachment>();
		if (plmAds instanceof Document){

			Document plmDocument = (Document)plmAds;
			List<DocumentVersion> plmDocumentVersionList = plmDocument.getDocumentVersion();

			Iterator iter = plmDocumentVersionList.iterator();
			while (iter.hasNext()){

				DocumentVersion plmDv = (DocumentVersion)iter.next();

				List<DocumentRepresentation> plmDrList = plmDv.getDocumentRepresentation();
				Iterator iter2 = plmDrList.iterator();
				while (iter2.hasNext()){
					DocumentRepresentation plmDr = (DocumentRepresentation)iter2.next();
					Attachment ecmAttachment = mapAttachment(plmDr);
					if (ecmAttachment != null){
						ecmAttachmentList.add(ecmAttachment);
					}
				}
			}
		}else if (plmAds instanceof DocumentVersion){
			DocumentVersion plmDv = (DocumentVersion)plmAds;
			List<DocumentRepresentation> plmDrList = plmDv.getDocumentRepresentation();
			Iterator iter = plmDrList.iterator();
			while (iter.hasNext()){
				DocumentRepresentation plmDr = (DocumentRepresentation)iter.next();
				Attachment ecmAttachment = mapAttachment(plmDr);
				if (ecmAttachment != null){
					ecmAttachmentList.add(ecmAttachment);
				}
			}
		}else if (plmAds instanceof DigitalFile){
			DigitalFile plmDf = (DigitalFile)plmAds;
			Attachment ecmAttachment = mapAttachment(plmDf);
			if (ecmAttachment != null){
				ecmAttachmentList.add(ecmAttachment);
			}
		}else if (plmAds instanceof DigitalDocument){
			DigitalDocument plmDd = (DigitalDocument)plmAds;
			Attachment ecmAttachment = mapAttachment(plmDd);
			if (ecmAttachment != null){
				ecmAttachmentList.add(ecmAttachment);
			}
		}

		return ecmAttachmentList;
	}

	/**
	 * Maps a product function to a functional element with id owner, the platforms and series it
	 * belongs to, and its decomposition hierarchy. It is cached and added to the container only
	 * after all of these are mapped.
	 */
	private FunctionalElement mapProductFunction(ProductFunction plmProductFunction){
		if (plmProductFunction == null)
			return null;

		EcmObject[] eos = plmToVdaMap.get(plmProductFunction.getUid());

		FunctionalElement ecmFunctionalElement = null;
		if ((eos != null) && (eos.length > 0)){
			ecmFunctionalElement = (FunctionalElement)eos[0];
		}else{

			ecmFunctionalElement = EcmFactory.instance.createFunctionalElement();

			if (plmProductFunction.getDescription() != null)
				ecmFunctionalElement.setDescription(plmProductFunction.getDescription().getValue());
			ecmFunctionalElement.setId(plmProductFunction.getId());
			if (plmProductFunction.getName() != null)
				ecmFunctionalElement.setName(plmProductFunction.getName().getValue());
			ecmFunctionalElement.setVersion(plmProductFunction.getVersionId());



			List<org.openapplications.oagis._9.ecm.Organization> ecmOrgList = mapRefToOrganization(plmProductFunction.getUid(), "isAppliedTo", "id owner");
			if ((ecmOrgList != null) && (ecmOrgList.size() > 0)){
				ecmFunctionalElement.setIdOwner(ecmOrgList.get(0));
			}


			// The BelongsTo relationship is established only for Platform or Series
			List<CrossReferencer.IdrefUsage> irus = plmCR.getIdrefUsages(plmProductFunction.getUid());
			if (irus != null){
				Iterator iter = irus.iterator();
				while (iter.hasNext()){
					CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter.next();
					PLMObject po = iru.getPLMObject();
					FeatureInfo fi = iru.getFeatureInfo();
					// A function belongs to a scope when a ClassStructureRelationship names it as
					// related; the owning product class is that relationship's parent, and only
					// platform and car family classes are added, car type and other levels are
					// not.
					if ((po instanceof ClassStructureRelationship) &&
							fi.getName().equals("related")){
						ClassStructureRelationship plmCsr = (ClassStructureRelationship)po;
						ProductClass plmPc = (ProductClass)((GeneratedWrapperClass)plmCsr)._getParent();
						if ("platform".equals(plmPc.getLevelType())){
							// mapScope builds a Platform for this level type, so the cast matches
							// what it returns; the same holds for Series below.
							Platform ecmPlatform = (Platform)mapScope(plmPc);
							if (ecmPlatform != null){
								ecmFunctionalElement.getBelongsTo().add(ecmPlatform);
							}
						}
						if ("car family".equals(plmPc.getLevelType())){  //this maps to VDA's Series object
							Series ecmSeries = (Series)mapScope(plmPc);
							if (ecmSeries != null){
								ecmFunctionalElement.getBelongsTo().add(ecmSeries);
							}
						}
					}
				}
			}

			List<ProductStructureRelationship> plmPsrList =  plmProductFunction.getProductStructureRelationship();
			if ((plmPsrList != null) && (plmPsrList.size() > 0)){
				Iterator iter = plmPsrList.iterator();
				while (iter.hasNext()){
					ProductStructureRelationship plmPsr = (ProductStructureRelationship)iter.next();
					// Only decomposition structure relationships become hierarchy entries; a null
					// relation type is skipped.
					if ((plmPsr.getRelationType() != null) && (plmPsr.getRelationType().equals("decomposition"))){
						FunctionalElementHierarchy ecmFeh = mapProductStructureRelationshipToFunctionalElementHierarchy(plmPsr);
						if (ecmFeh != null){
							ecmFunctionalElement.getFunctionalElementHierarchy().add(ecmFeh);
						}
					}
				}
			}
			// Because caching happens last, a sub-function reached through decomposition is fully
			// built and registered before this function is.
			plmToVdaMap.put(plmProductFunction.getUid(), new EcmObject[]{ecmFunctionalElement});
			mappedEcrContainer.getFunctionalElement().add(ecmFunctionalElement);
		}
		return ecmFunctionalElement;
	}


	/**
	 * Maps a decomposition to a functional element hierarchy whose related element is the child
	 * function; the related end is cast to ProductFunction and the relation type is not copied.
	 */
	private FunctionalElementHierarchy mapProductStructureRelationshipToFunctionalElementHierarchy(ProductStructureRelationship plmPsr){
		if (plmPsr == null)
			return null;

		EcmObject[] eos = plmToVdaMap.get(plmPsr.getUid());

		FunctionalElementHierarchy ecmFeh = null;
		if ((eos != null) && (eos.length > 0)){
			ecmFeh = (FunctionalElementHierarchy)eos[0];
		}else{
			ecmFeh = EcmFactory.instance.createFunctionalElementHierarchy();
			ProductFunction plmPfRelated = (ProductFunction)plmPsr.getRelated();
			ecmFeh.setRelatedFunctionalElement(mapProductFunction(plmPfRelated));
			if (plmPsr.getDescription() != null)
				ecmFeh.setDescription(plmPsr.getDescription().getValue());
			plmToVdaMap.put(plmPsr.getUid(), new EcmObject[]{ecmFeh});
		}
		return ecmFeh;
	}

	
	
	/**
	 * Maps a project with description, id, name, dates, the elements it leads to, id owner and
	 * project hierarchy, and adds it to the container once.
	 */
	private org.openapplications.oagis._9.ecm.Project mapProject(Project plmProject) throws DatatypeConfigurationException {
		if (plmProject==null) return null;

		org.openapplications.oagis._9.ecm.Project ecmProject = null;

		EcmObject[] eos = plmToVdaMap.get(plmProject.getUid());
		if (eos!=null && eos.length>0) {
			ecmProject = (org.openapplications.oagis._9.ecm.Project)eos[0];
		} else {
			ecmProject = EcmFactory.instance.createProject();

			if (plmProject.getDescription()!=null) ecmProject.setDescription(plmProject.getDescription().getValue());
			ecmProject.setId(plmProject.getId());
			if (plmProject.getName()!=null) ecmProject.setName(plmProject.getName().getValue());
			ecmProject.setActualEndDate(mapDate(plmProject.getActualEndDate()));
			ecmProject.setActualStartDate(mapDate(plmProject.getActualStartDate()));

			// Planned end may be a DateTime, a Duration or an EventReference, planned start a
			// DateTime or an EventReference; each value matches at most one test, so only the
			// fitting setter runs and any other kind leaves the date unset.
			if (plmProject.getPlannedEndDate() instanceof DateTime) ecmProject.setPlannedEndDate(mapDate((DateTime)plmProject.getPlannedEndDate()));
			if (plmProject.getPlannedStartDate() instanceof DateTime) ecmProject.setPlannedStartDate(mapDate((DateTime)plmProject.getPlannedStartDate()));

			if (plmProject.getPlannedEndDate() instanceof Duration) ecmProject.setPlannedEndDate(mapDuration((Duration)plmProject.getPlannedEndDate()));
			if (plmProject.getPlannedStartDate() instanceof EventReference) ecmProject.setPlannedStartDate(mapEventReference((EventReference)plmProject.getPlannedStartDate()));

			// plannedEndDate can also be an EventReference
			if (plmProject.getPlannedEndDate() instanceof EventReference) ecmProject.setPlannedEndDate(mapEventReference((EventReference)plmProject.getPlannedEndDate()));

			List<ProjectAssignment> plmProjectAssignmentList = plmProject.getProjectAssignment();
			ProjectAssignment plmProjectAssignment = null;
			// Every project assignment is used whatever its role; each element it applies to
			// becomes a leadsTo entry when it is a product function, component or class.
			for (Iterator iter = plmProjectAssignmentList.iterator(); iter.hasNext();) {
				plmProjectAssignment = (ProjectAssignment) iter.next();

				// Need to map to either ModelType, Module, ProductFunction, Platform or Series
				List<DateTimePersonOrganizationElementSelect> dtposList = plmProjectAssignment.getIsAppliedTo();
				for (Iterator iter2 = dtposList.iterator(); iter2.hasNext();) {
					DateTimePersonOrganizationElementSelect dtpos = (DateTimePersonOrganizationElementSelect) iter2.next();

					if (dtpos instanceof ProductFunction) {
						ecmProject.getLeadsTo().add(mapProductFunction((ProductFunction) dtpos));

					}
					if (dtpos instanceof ProductComponent) {
						Scope scope = mapScope((ProductComponent) dtpos);
						// mapScope returns a Module for a component, so this cast matches.
						ecmProject.getLeadsTo().add((Module)scope);
					}

					if (dtpos instanceof ProductClass) {
						Scope scope = mapScope((ProductClass) dtpos);	
						// The instanceof tests skip the null that mapScope returns for a class
						// with an unknown level type, so nothing is added for it.
						if (scope instanceof ModelType) ecmProject.getLeadsTo().add((ModelType)scope);
						if (scope instanceof Platform) ecmProject.getLeadsTo().add((Platform)scope);
						if (scope instanceof Series) ecmProject.getLeadsTo().add((Series)scope);
					
					}
				}
			}

			List<org.openapplications.oagis._9.ecm.Organization> ecmOrgList = 
				mapRefToOrganization(plmProject.getUid(), "isAppliedTo", "id owner");
			if (ecmOrgList != null && ecmOrgList.size() > 0) ecmProject.setIdOwner(ecmOrgList.get(0));

			List<ProjectRelationship> plmPrList = plmProject.getProjectRelationship();
			for (Iterator iter = plmPrList.iterator(); iter.hasNext();) {
				ProjectRelationship plmPr = (ProjectRelationship) iter.next();
				// Each project relationship becomes a ProjectHierarchy whose related project is
				// mapped recursively before this project is cached.
				ProjectHierarchy ecmPh = mapProjectRelationshipToProjectHierarchy(plmPr);
				ecmProject.getProjectHierarchy().add(ecmPh);
			}

			plmToVdaMap.put(plmProject.getUid(), new EcmObject[] { ecmProject });

			// Adding it to root
			mappedEcrContainer.getProject().add(ecmProject);
		}
		return ecmProject;
	}

	/**
	 * Wraps the related project of a project relationship in a ProjectHierarchy with the
	 * relationship's description; the relation type is not copied, and the hierarchy is cached
	 * only after the related project is mapped.
	 */
	private ProjectHierarchy mapProjectRelationshipToProjectHierarchy(ProjectRelationship plmPr) throws DatatypeConfigurationException {
		if (plmPr==null) return null;

		EcmObject[] eos = plmToVdaMap.get(plmPr.getUid());
		ProjectHierarchy ecmPh=null;
		if (eos!=null && eos.length>0) {
			ecmPh = (ProjectHierarchy)eos[0];
		} else { 
			ecmPh = EcmFactory.instance.createProjectHierarchy();

			if (plmPr.getDescription()!=null) ecmPh.setDescription(plmPr.getDescription().getValue());

			ecmPh.setRelatedProject(mapProject(plmPr.getRelated()));

			plmToVdaMap.put(plmPr.getUid(), new EcmObject[] { ecmPh });
		} 
		return ecmPh;
	}
	
	/**
	 * Maps a duration: the PLM time value is turned into an XMLGregorianCalendar by a newly
	 * created DatatypeFactory, which throws DatatypeConfigurationException when no implementation
	 * is available, and the time unit is copied as it is. The duration is added to the container
	 * once.
	 */
	private org.openapplications.oagis._9.ecm.Duration mapDuration(Duration plmDuration) throws DatatypeConfigurationException {
		if (plmDuration==null) return null;

		EcmObject[] eos = plmToVdaMap.get(plmDuration.getUid());
		org.openapplications.oagis._9.ecm.Duration ecmDuration = null;
		if (eos!=null && eos.length>0) {
			ecmDuration = (org.openapplications.oagis._9.ecm.Duration)eos[0];
		} else { 
			ecmDuration = EcmFactory.instance.createDuration();
		
			if (plmDuration.getTime()!=null){
				XMLGregorianCalendar xmlGregorianCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(plmDuration.getTime());
				ecmDuration.setTime(xmlGregorianCalendar);			
			}

			if (plmDuration.getTimeUnit()!=null) ecmDuration.setTimeUnit(plmDuration.getTimeUnit());
			
			plmToVdaMap.put(plmDuration.getUid(), new EcmObject[] { ecmDuration });
			
			// Adding it to root
			mappedEcrContainer.getDuration().add(ecmDuration);
		}	
		return ecmDuration;
	}

	/**
	 * Maps an event reference with description, event type, offset and event context. The context
	 * is tested against each supported type in turn; a type not listed leaves the context unset.
	 */
	private org.openapplications.oagis._9.ecm.EventReference mapEventReference(EventReference plmEventRef) throws DatatypeConfigurationException {
		if (plmEventRef==null) return null;

		EcmObject[] eos = plmToVdaMap.get(plmEventRef.getUid());
		org.openapplications.oagis._9.ecm.EventReference ecmEventRef=null;
		if (eos!=null && eos.length>0) {
			ecmEventRef = (org.openapplications.oagis._9.ecm.EventReference)eos[0];
		} else { 
			ecmEventRef = EcmFactory.instance.createEventReference();

			if (plmEventRef.getDescription() != null)
				ecmEventRef.setDescription(plmEventRef.getDescription().getValue());
			ecmEventRef.setEventType(plmEventRef.getEventType());

			if (plmEventRef.getEventContext() instanceof Activity ) {
				ecmEventRef.setEventContext(mapActivity((Activity) plmEventRef.getEventContext()));
				
			} 

			if (plmEventRef.getEventContext() instanceof Document ) {
				// For a document context only the first mapped document is used; mapDocument maps
				// every digital document of every version of the owning document.
				List<org.openapplications.oagis._9.ecm.Document> ecmDocumentList = mapDocument((Document) plmEventRef.getEventContext());
				if ((ecmDocumentList != null) && (ecmDocumentList.size()>0)) ecmEventRef.setEventContext((EventContextSelect) ecmDocumentList.get(0));
			}

			// The offset goes through mapDuration; a null offset gives null.
			ecmEventRef.setOffset(mapDuration(plmEventRef.getOffset()));

			if (plmEventRef.getEventContext() instanceof ProductFunction ) {
				ecmEventRef.setEventContext(mapProductFunction((ProductFunction) plmEventRef.getEventContext()));
			}

			if (plmEventRef.getEventContext() instanceof ProductClass ) {
				Scope scope = mapScope((ProductClass) plmEventRef.getEventContext());
				if (scope instanceof ModelType) ecmEventRef.setEventContext((ModelType)scope);
				if (scope instanceof Platform) ecmEventRef.setEventContext((Platform)scope);
				if (scope instanceof Series) ecmEventRef.setEventContext((Series)scope);
			}

			if (plmEventRef.getEventContext() instanceof ProductComponent ) {
				Scope scope = mapScope((ProductComponent) plmEventRef.getEventContext());
				ecmEventRef.setEventContext((Module)scope);
			}

			if (plmEventRef.getEventContext() instanceof DesignDisciplineItemDefinition ) {
				Part ecmPart = mapDdidToPart((DesignDisciplineItemDefinition) plmEventRef.getEventContext());
				ecmEventRef.setEventContext(ecmPart);
			}

			if ((Object) plmEventRef.getEventContext() instanceof SingleInstance) {
				PartInstance ecmPartInstance = mapItemInstanceToPartInstance((SingleInstance) (Object) plmEventRef.getEventContext());
				ecmEventRef.setEventContext(ecmPartInstance);
			}
			if (plmEventRef.getEventContext() instanceof QuantifiedInstance ) {
				PartInstance ecmPartInstance = mapItemInstanceToPartInstance((QuantifiedInstance) plmEventRef.getEventContext());
				ecmEventRef.setEventContext(ecmPartInstance);
			}
			if (plmEventRef.getEventContext() instanceof Project ) {
				org.openapplications.oagis._9.ecm.Project project = mapProject((Project) plmEventRef.getEventContext());
				ecmEventRef.setEventContext(project);
			}
			
			// Cached and added to the container only after every referenced object has been
			// mapped.
			plmToVdaMap.put(plmEventRef.getUid(), new EcmObject[] { ecmEventRef });
			
			// Adding it to root
			mappedEcrContainer.getEventReference().add(ecmEventRef);
		}	
		return ecmEventRef;
	}
	
	/**
	 * Maps a plain activity with description, id, status, attachments, classes, first cost
	 * information and id owner, and adds it to the container once.
	 */
	private org.openapplications.oagis._9.ecm.Activity mapActivity(Activity plmActivity) {
		if (plmActivity==null) return null;
		
		// need to exclude some "sub-class" activities
		String activityType = plmActivity.getActivityType();
		// Activities of these types are built by dedicated methods (scheduled task, work
		// definition, specific detail, acceptance, comment) and give null here without being
		// cached, so a top-level occurrence is skipped and an affected-object link to one passes
		// null on.
		if (activityType != null && 
			(activityType.equals("scheduled task")
		   || activityType.equals("work definition")
		   || activityType.equals("specific detail")
		   || activityType.equals("acceptance")
		   || activityType.equals("comment")))		   
		{ 
			return null;
		
		}
	
		EcmObject[] eos = plmToVdaMap.get(plmActivity.getUid());
		org.openapplications.oagis._9.ecm.Activity ecmActivity = null;
		if (eos!=null && eos.length>0) {
			ecmActivity = (org.openapplications.oagis._9.ecm.Activity)eos[0];
		} else { 
			ecmActivity = EcmFactory.instance.createActivity();

			if (plmActivity.getDescription() != null) {
				ecmActivity.setDescription(plmActivity.getDescription().getValue());
			}
			ecmActivity.setId(plmActivity.getId());

			// Status is plain text here: the status name of the first approval applied to the
			// activity.
			String status = getStatus(plmActivity.getUid(), "isAppliedTo");
			ecmActivity.setStatus(status);

			List<DocumentAssignment> plmDaList = plmActivity.getDocumentAssignment();
			DocumentAssignment plmDa = null;
			for (Iterator iter = plmDaList.iterator(); iter.hasNext();) {
				plmDa = (DocumentAssignment) iter.next();

				// The assignment role must be non-null, since equals is called on it.
				if (plmDa.getRole().equals("additional information")) {
					List<Attachment> ecmAttachmentList = mapAttachments(plmDa.getAssignedDocument());
					if (ecmAttachmentList != null && ecmAttachmentList.size() > 0) {
						for (Iterator iter2 = ecmAttachmentList.iterator(); iter2.hasNext();) {
							Attachment ecmAttachment = (Attachment) iter2.next();
							ecmActivity.getAttachments().add(ecmAttachment);
						}
					}
				}
			}

			List<org.openapplications.oagis._9.ecm.Class> ecmClassList = 
				mapClass(plmActivity.getUid(), "classifiedElement", null);
			if (ecmClassList != null && ecmClassList.size() > 0) {
				for (Iterator iter = ecmClassList.iterator(); iter.hasNext();) {
					org.openapplications.oagis._9.ecm.Class ecmClass =
						(org.openapplications.oagis._9.ecm.Class) iter.next();
					ecmActivity.getClassifiedAs().add(ecmClass);
				}
			}


		    // Now loop through idref usages of this item to find the first ProcessPropertyAssociation of a CostProperty and map back to CostInformation
		    List<CrossReferencer.IdrefUsage> irus = plmCR.getIdrefUsages(plmActivity.getUid());
		    boolean matchFound = false;
		    
		    if (irus != null) {
		    	Iterator iter = irus.iterator();
		        while (!matchFound && iter.hasNext()) {
		        	CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter.next();
		            PLMObject po = iru.getPLMObject();
		            FeatureInfo fi = iru.getFeatureInfo();
		            if ((Object) po instanceof omg.org.plm20.informational.model.ProcessPropertyAssociation &&
		        		fi.getName().equals("describedElement")) {
		                ProcessPropertyAssociation plmPpa = (omg.org.plm20.informational.model.ProcessPropertyAssociation) (Object) po;
		                PropertyValueRepresentation plmPvr = (PropertyValueRepresentation)((GeneratedWrapperClass)plmPpa)._getParent();
		                    
		                // The property is the definition of the representation that owns the
		                // association; the scan stops at the first CostProperty, so later cost
		                // properties are ignored.
		                Property plmProperty = plmPvr.getDefinition();
		                    	
		                if (plmProperty instanceof CostProperty) {
		                    matchFound = true;
		                    CostProperty plmCostProperty = (CostProperty) plmProperty;
		
		                    ecmActivity.getCostInformation().add(mapCostProperty(plmCostProperty));             
		                }               
		            }
		        }
		    }
			

			List<org.openapplications.oagis._9.ecm.Organization> ecmOrgList = 
				mapRefToOrganization(plmActivity.getUid(), "isAppliedTo", "id owner");
			if (ecmOrgList != null && ecmOrgList.size() > 0) ecmActivity.setIdOwner(ecmOrgList.get(0));


			
			plmToVdaMap.put(plmActivity.getUid(), new EcmObject[] { ecmActivity });

			// Adding it to root
			mappedEcrContainer.getActivity().add(ecmActivity);
			
		}	
		return ecmActivity;
	}

	/**
	 * Maps a scheduled task activity: task name from the activity id, actual and planned dates
	 * handled as for projects, performer and responsible party. It is cached but not added to the
	 * container; it is reachable only through the tasks list of details and comments.
	 */
	private ScheduledTask mapActivityToScheduledTask(Activity plmActivity) throws DatatypeConfigurationException {
		if (plmActivity==null) return null;

		EcmObject[] eos = plmToVdaMap.get(plmActivity.getUid());
		ScheduledTask ecmScheduledTask = null;	
		if (eos!=null && eos.length>0) {
			ecmScheduledTask = (ScheduledTask)eos[0];
		} else { 
			ecmScheduledTask = EcmFactory.instance.createScheduledTask();

			if (plmActivity.getDescription() != null) {
				ecmScheduledTask.setDescription(plmActivity.getDescription().getValue());
			}
			ecmScheduledTask.setTaskName(plmActivity.getId());

			ecmScheduledTask.setActualEndDate(mapDate(plmActivity.getActualEndDate()));
			ecmScheduledTask.setActualStartDate(mapDate(plmActivity.getActualStartDate()));
			
			if (plmActivity.getPlannedEndDate() instanceof DateTime) ecmScheduledTask.setPlannedEndDate(mapDate((DateTime)plmActivity.getPlannedEndDate()));
			if (plmActivity.getPlannedStartDate() instanceof DateTime) ecmScheduledTask.setPlannedStartDate(mapDate((DateTime)plmActivity.getPlannedStartDate()));

			if (plmActivity.getPlannedEndDate() instanceof Duration) ecmScheduledTask.setPlannedEndDate(mapDuration((Duration)plmActivity.getPlannedEndDate()));
			if (plmActivity.getPlannedStartDate() instanceof EventReference) ecmScheduledTask.setPlannedStartDate(mapEventReference((EventReference)plmActivity.getPlannedStartDate()));

			// plannedEndDate can also be an EventReference
			if (plmActivity.getPlannedEndDate() instanceof EventReference) ecmScheduledTask.setPlannedEndDate(mapEventReference((EventReference)plmActivity.getPlannedEndDate()));

			// Organizations are set first and then overwritten by a person-in-organization with
			// the same role when one exists, so a person takes precedence over an organization;
			// the custodian role maps to responsible.
			List<org.openapplications.oagis._9.ecm.Organization> ecmOrgList = 
				mapRefToOrganization(plmActivity.getUid(), "isAppliedTo", "performer");
			if (ecmOrgList != null && ecmOrgList.size() > 0) ecmScheduledTask.setPerformer(ecmOrgList.get(0));

			ecmOrgList = mapRefToOrganization(plmActivity.getUid(), "isAppliedTo", "custodian");
			if (ecmOrgList != null && ecmOrgList.size() > 0) ecmScheduledTask.setResponsible(ecmOrgList.get(0));

			List<PersonInOrganization> ecmPioList = 
				mapRefToPersonInOrganization(plmActivity.getUid(), "isAppliedTo", "performer");
			if (ecmPioList != null && ecmPioList.size() > 0) ecmScheduledTask.setPerformer(ecmPioList.get(0));

			ecmPioList = mapRefToPersonInOrganization(plmActivity.getUid(), "isAppliedTo", "custodian");
			if (ecmPioList != null && ecmPioList.size() > 0) ecmScheduledTask.setResponsible(ecmPioList.get(0));


			plmToVdaMap.put(plmActivity.getUid(), new EcmObject[] { ecmScheduledTask });
		}
		
		return ecmScheduledTask;
	}

    
    /**
     * Map plmGeneralClassification to ecm:Class
     * 
     * @param plmGeneralClassification
     * @return ecm:Class
     */
    private org.openapplications.oagis._9.ecm.Class mapGeneralClassificationToClass(GeneralClassification plmGeneralClassification)
    {
        if ( plmGeneralClassification == null )
            return null;
        
        EcmObject[] eos = plmToVdaMap.get(plmGeneralClassification.getUid());
        org.openapplications.oagis._9.ecm.Class ecmClass = null;
        if ( eos != null && eos.length > 0 )
        {
            ecmClass = (org.openapplications.oagis._9.ecm.Class) eos[0];
        }
        else
        {
            // New class with description, id and version; the classification system it uses and
            // its sub-class hierarchy are mapped recursively.
            ecmClass = EcmFactory.instance.createClass();
            if ( plmGeneralClassification.getDescription() != null )
                ecmClass.setDescription(plmGeneralClassification.getDescription().getValue());
            ecmClass.setId(plmGeneralClassification.getId());
            ecmClass.setVersion(plmGeneralClassification.getVersionId());
            
            //UsedClassSystem
            ClassSystem ecmClassSystem = mapClassificationSystemToClassSystem(plmGeneralClassification.getUsedClassificationSystem());
            ecmClass.setUsedClassSystem(ecmClassSystem);
                
            //ClassHierarchy
            List<GeneralClassificationHierarchy> plmGenClassHierarchyList = plmGeneralClassification.getGeneralClassificationHierarchy();
            // Each hierarchy entry maps its sub-classification through this method again; since
            // the class is cached only at the end, the whole subtree is built before this class is
            // registered.
            for (Iterator<GeneralClassificationHierarchy> iter = plmGenClassHierarchyList.iterator(); iter.hasNext();)
            {
                GeneralClassificationHierarchy plmGenClassHierarchy = iter.next();
                ClassHierarchy ecmCh = mapGeneralClassificationHierarchyToClassHierarchy(plmGenClassHierarchy);
                ecmClass.getClassHierarchy().add(ecmCh);
            }
            
            //ClassAttributes: found via the objects that reference this classification
            //as their associated classification
            List<CrossReferencer.IdrefUsage> idrefUsageList = plmCR.getIdrefUsages(plmGeneralClassification.getUid());
            if ( idrefUsageList != null )
            {	
				CrossReferencer.IdrefUsage idrefUsage = null;
				PLMObject po = null;
				FeatureInfo fi = null;
				ClassAttribute ecmClassAttr = null;
				ClassificationAttribute plmClassAttr = null;
            	for (Iterator<CrossReferencer.IdrefUsage> iter1 = idrefUsageList.iterator(); iter1.hasNext();)
            	{
            	    idrefUsage = iter1.next();
                    po = idrefUsage.getPLMObject();
                    fi = idrefUsage.getFeatureInfo();
                    // Class attributes are found from the attribute side: every
                    // ClassificationAttribute whose associatedClassification points at this
                    // classification is added.
                    if ( po instanceof ClassificationAttribute && fi.getName().equals("associatedClassification") )
                    {
                    	plmClassAttr = (ClassificationAttribute) po;
                		ecmClassAttr = mapClassificationAttributeToClassAttribute(plmClassAttr);
                		ecmClass.getClassAttribute().add(ecmClassAttr);
                    }
            	}
            }
            
            plmToVdaMap.put(plmGeneralClassification.getUid(), new EcmObject[] { ecmClass });
            // The generated container getter for classes is named get_Class.
            mappedEcrContainer.get_Class().add(ecmClass);
        }
        
        return ecmClass;
    }

    /**
     * Map plmClassificationAttribute to ecm:ClassAttribute
     * 
     * @param plmClassificationAttribute
     * @return ecm:ClassAttribute
     */
    private ClassAttribute mapClassificationAttributeToClassAttribute(ClassificationAttribute plmClassificationAttribute)
    {
        if ( plmClassificationAttribute == null )
            return null;
        
        EcmObject[] eos = plmToVdaMap.get(plmClassificationAttribute.getUid());
        ClassAttribute ecmClassAttribute = null;
        if ( eos != null && eos.length > 0 )
        {
            ecmClassAttribute = (ClassAttribute) eos[0];
        }
        else
        {
            ecmClassAttribute = EcmFactory.instance.createClassAttribute();
            if ( plmClassificationAttribute.getDescription() != null )
                ecmClassAttribute.setDescription(plmClassificationAttribute.getDescription().getValue());
            ecmClassAttribute.setId(plmClassificationAttribute.getId());
            if ( plmClassificationAttribute.getName() != null )
                ecmClassAttribute.setName(plmClassificationAttribute.getName().getValue());
            
            // Only a GeneralProperty definition is carried over; cost and mass definitions leave
            // the attribute definition unset.
            Property plmProperty = plmClassificationAttribute.getAttributeDefinition();
            
            //AttributeDefinition
            if ( plmProperty instanceof GeneralProperty )
            {
                org.openapplications.oagis._9.ecm.Property ecmProperty = mapGeneralPropertyToProperty((GeneralProperty) plmProperty);
                if ( ecmProperty != null )
                {
                    ecmClassAttribute.setAttributeDefinition(ecmProperty);
                }
            }

            //Allowed Values
            List<PropertyValueRepresentation> plmPvrList = plmClassificationAttribute.getAllowedValue();
            for (Iterator<PropertyValueRepresentation> iter = plmPvrList.iterator(); iter.hasNext();)
            {
                PropertyValueRepresentation plmPvr = iter.next();
                org.openapplications.oagis._9.ecm.PropertyValueRepresentation ecmPvr =
                    mapPropertyValueRepresentation(plmPvr, false);
                ecmClassAttribute.getAllowedValue().add(ecmPvr);
            }
            
            plmToVdaMap.put(plmClassificationAttribute.getUid(), new EcmObject[] { ecmClassAttribute });
            mappedEcrContainer.getClassAttribute().add(ecmClassAttribute);
        }
        
        return ecmClassAttribute;

    }

    /**
     * Map plmGeneralClassificationHierarchy to ecm:ClassHierarchy
     * 
     * @param plmGeneralClassificationHierarchy
     * @return ecm:ClassHierarchy
     */
    private ClassHierarchy mapGeneralClassificationHierarchyToClassHierarchy(GeneralClassificationHierarchy plmGeneralClassificationHierarchy)
    {
        if ( plmGeneralClassificationHierarchy == null )
            return null;
        
        EcmObject[] eos = plmToVdaMap.get(plmGeneralClassificationHierarchy.getUid());
        ClassHierarchy ecmClassHierarchy = null;
        if ( eos != null && eos.length > 0 )
        {
            ecmClassHierarchy = (ClassHierarchy) eos[0];
        }
        else
        {
            ecmClassHierarchy = EcmFactory.instance.createClassHierarchy();
            // The hierarchy entry holds only the sub-class; it is cached but not added to the
            // container.
            GeneralClassification plmGenClass = plmGeneralClassificationHierarchy.getSubClassification();
            ecmClassHierarchy.setSubClass(mapGeneralClassificationToClass(plmGenClass));
            plmToVdaMap.put(plmGeneralClassificationHierarchy.getUid(), new EcmObject[] { ecmClassHierarchy });
        }
        
        return ecmClassHierarchy;
    }
    
    /**
     * Map plmClassificationSystem to ecm:ClassSystem
     * 
     * @param plmClassificationSystem
     * @return ecm:ClassSystem
     */
    private ClassSystem mapClassificationSystemToClassSystem(ClassificationSystem plmClassificationSystem)
    {
        if ( plmClassificationSystem == null )
            return null;
        
        EcmObject[] eos = plmToVdaMap.get(plmClassificationSystem.getUid());
        ClassSystem ecmClassSystem = null;
        if ( eos != null && eos.length > 0 )
        {
            ecmClassSystem = (ClassSystem) eos[0];
        }
        else
        {
            ecmClassSystem = EcmFactory.instance.createClassSystem();
            if ( plmClassificationSystem.getDescription() != null )
                ecmClassSystem.setDescription(plmClassificationSystem.getDescription().getValue());
            ecmClassSystem.setId(plmClassificationSystem.getId());
            
            //AssignedDocument
            List<DocumentAssignment> plmDaList = plmClassificationSystem.getDocumentAssignment();
            DocumentAssignment plmDa = null;
            for (Iterator<DocumentAssignment> iter = plmDaList.iterator(); iter.hasNext();)
            {
                plmDa = iter.next();
                // Every document assignment counts here, whatever its role, as long as it has an
                // assigned document.
                if (plmDa != null && plmDa.getAssignedDocument() != null)
                {
                    List<Attachment> ecmAttachmentList = mapAttachments(plmDa.getAssignedDocument());
                    if ( ecmAttachmentList != null && ecmAttachmentList.size() > 0 )
                    {
                        for (Iterator<Attachment> iter2 = ecmAttachmentList.iterator(); iter2.hasNext();)
                        {
                            Attachment ecmAttachment = iter2.next();
                            ecmClassSystem.getAttachments().add(ecmAttachment);
                        }
                    }
                }
            }
            plmToVdaMap.put(plmClassificationSystem.getUid(), new EcmObject[] { ecmClassSystem });
            mappedEcrContainer.getClassSystem().add(ecmClassSystem);
        }
        return ecmClassSystem;
    }
    
    /**
     * Map plmProperty to one of the allowed types
     * (This could be a ecm:CostProperty, ecm:MassProperty, or ecm:Property)
     * 
     * @param plmProperty
     * @return the mapped ecm object
     */
    private EcmRootObject mapProperty(Property plmProperty)
    {
        if ( plmProperty == null )
            return null;

        // The three tests are independent; if a property matched more than one, the last mapping
        // wins. A property of none of these types gives null.
        Object o = null;
        if (plmProperty instanceof CostProperty )
        {
            o = mapCostProperty((CostProperty) plmProperty);
        }
        
        if ( plmProperty instanceof MassProperty )
        {
        	o = mapMassProperty((MassProperty) plmProperty);
        }

        if ( plmProperty instanceof GeneralProperty )
        {
            o = mapGeneralPropertyToProperty((GeneralProperty) plmProperty);
        }

        return (EcmRootObject) o;
    }
    /**
     * Map plm CostProperty object to equlivalent ecm:CostProperty 
     * 
     * @param plmCostProperty
     * @return ecm:CostProperty
     */
	private org.openapplications.oagis._9.ecm.CostProperty mapCostProperty(CostProperty plmCostProperty)
	{
        if ( plmCostProperty == null )
            return null;
        
        EcmObject[] eos = plmToVdaMap.get(plmCostProperty.getUid());
        org.openapplications.oagis._9.ecm.CostProperty ecmCostProperty = null;
        if ( eos != null && eos.length > 0 )
        {
            ecmCostProperty = (org.openapplications.oagis._9.ecm.CostProperty) eos[0];
        }
        else
        {
        	ecmCostProperty = EcmFactory.instance.createCostProperty();
        	// The cost type is taken from the property id.
        	ecmCostProperty.setCostType(plmCostProperty.getId());
        	if ( plmCostProperty.getDescription() != null )
        		ecmCostProperty.setDescription(plmCostProperty.getDescription().getValue());
            
            //AssignedDocument
        	List<DocumentAssignment> plmDaList = plmCostProperty.getDocumentAssignment();
            DocumentAssignment plmDa = null;
            for (Iterator<DocumentAssignment> iter = plmDaList.iterator(); iter.hasNext();)
            {
                plmDa = iter.next();
                // The assignment role must be non-null; only additional information assignments
                // become attachments.
                if (plmDa.getRole().equals("additional information"))
                {
                    List<Attachment> ecmAttachmentList = mapAttachments(plmDa.getAssignedDocument());
                    if ( ecmAttachmentList != null && ecmAttachmentList.size() > 0 )
                    {
                        for (Iterator<Attachment> iter2 = ecmAttachmentList.iterator(); iter2.hasNext();)
                        {
                            Attachment ecmAttachment = iter2.next();
                            ecmCostProperty.getAttachments().add(ecmAttachment);
                        }
                    }
                }
            }
            
			//CostValue: the first PropertyValueRepresentation that references this property as its definition
			List<CrossReferencer.IdrefUsage> idrefUsageList = plmCR.getIdrefUsages(plmCostProperty.getUid());
			boolean matchFound = false;
			if ( idrefUsageList != null )
			{
				CrossReferencer.IdrefUsage idrefUsage = null;
				PLMObject po = null;
				FeatureInfo fi = null;
				// Only the first representation that names this property as its definition
				// supplies the cost value. mapPropertyValueRepresentation links definitions only
				// when they are general properties, so it does not call back into this method.
				for (Iterator<CrossReferencer.IdrefUsage> iter = idrefUsageList.iterator(); !matchFound && iter.hasNext();)
				{
					idrefUsage = iter.next();
					po = idrefUsage.getPLMObject();
					fi = idrefUsage.getFeatureInfo();
					if ( po instanceof PropertyValueRepresentation && fi.getName().equals("definition") )
					{
						matchFound = true;
						PropertyValueRepresentation plmPvr = (PropertyValueRepresentation) po;
						org.openapplications.oagis._9.ecm.PropertyValueRepresentation ecmPvr = 
							mapPropertyValueRepresentation(plmPvr, false);
						ecmCostProperty.setCostValue(ecmPvr);
						
					}
				}
			}

			plmToVdaMap.put(plmCostProperty.getUid(), new EcmObject[] {ecmCostProperty});
			mappedEcrContainer.getCostProperty().add(ecmCostProperty);
        }
        return ecmCostProperty;
	}
	
	 /**
     * Map plm MassProperty object to equlivalent ecm:MassProperty 
     * 
     * @param plmMassProperty
     * @return ecm:MassProperty
     */
	private org.openapplications.oagis._9.ecm.MassProperty mapMassProperty(MassProperty plmMassProperty)
	{
		if ( plmMassProperty == null )
            return null;
		
		EcmObject[] eos = plmToVdaMap.get(plmMassProperty.getUid());
        org.openapplications.oagis._9.ecm.MassProperty ecmMassProperty = null;
        if ( eos != null && eos.length > 0 )
        {
        	ecmMassProperty = (org.openapplications.oagis._9.ecm.MassProperty) eos[0];
        }
        else
        {
        	ecmMassProperty = EcmFactory.instance.createMassProperty();
        	if ( plmMassProperty.getDescription() != null )
        		ecmMassProperty.setDescription(plmMassProperty.getDescription().getValue());
            
            //AssignedDocument
        	List<DocumentAssignment> plmDaList = plmMassProperty.getDocumentAssignment();
            DocumentAssignment plmDa = null;
            for (Iterator<DocumentAssignment> iter = plmDaList.iterator(); iter.hasNext();)
            {
                plmDa = iter.next();
                if (plmDa.getRole().equals("additional information"))
                {
                    List<Attachment> ecmAttachmentList = mapAttachments(plmDa.getAssignedDocument());
                    if ( ecmAttachmentList != null && ecmAttachmentList.size() > 0 )
                    {
                        for (Iterator<Attachment> iter2 = ecmAttachmentList.iterator(); iter2.hasNext();)
                        {
                            Attachment ecmAttachment = iter2.next();
                            ecmMassProperty.getAttachments().add(ecmAttachment);
                        }
                    }
                }
            }
            
			//MassValue: the first PropertyValueRepresentation that references this property as its definition
			List<CrossReferencer.IdrefUsage> idrefUsageList = plmCR.getIdrefUsages(plmMassProperty.getUid());
			boolean matchFound = false;
			if ( idrefUsageList != null )
			{
				CrossReferencer.IdrefUsage idrefUsage = null;
				PLMObject po = null;
				FeatureInfo fi = null;
				// As for cost, the first representation that names this property as its definition
				// supplies the mass value and the scan stops there.
				for (Iterator<CrossReferencer.IdrefUsage> iter = idrefUsageList.iterator(); !matchFound && iter.hasNext();)
				{
					idrefUsage = iter.next();
					po = idrefUsage.getPLMObject();
					fi = idrefUsage.getFeatureInfo();
					if ( po instanceof PropertyValueRepresentation && fi.getName().equals("definition") )
					{
						matchFound = true;
						PropertyValueRepresentation plmPvr = (PropertyValueRepresentation) po;
						org.openapplications.oagis._9.ecm.PropertyValueRepresentation ecmPvr = 
							mapPropertyValueRepresentation(plmPvr, false);
						ecmMassProperty.setMassValue(ecmPvr);
						
					}
				}
			}
			
			plmToVdaMap.put(plmMassProperty.getUid(), new EcmObject[] {ecmMassProperty});
			mappedEcrContainer.getMassProperty().add(ecmMassProperty);
        }
		return ecmMassProperty;
	}
	
	 /**
     * Map plmGeneralProperty to ecm:Property
     * 
     * @param plmGeneralProperty
     * @return ecm:Property
     */
    private org.openapplications.oagis._9.ecm.Property mapGeneralPropertyToProperty(GeneralProperty plmGeneralProperty)
    {
        if ( plmGeneralProperty == null )
            return null;
        
        EcmObject[] eos = plmToVdaMap.get(plmGeneralProperty.getUid());
        org.openapplications.oagis._9.ecm.Property ecmProperty = null;
        if ( eos != null && eos.length > 0 )
        {
            ecmProperty = (org.openapplications.oagis._9.ecm.Property) eos[0];
        }
        else
        {
            ecmProperty = EcmFactory.instance.createProperty();
            if ( plmGeneralProperty.getDescription() != null )
                ecmProperty.setDescription(plmGeneralProperty.getDescription().getValue());
            // Copies description and property type, plus attachments from additional information
            // assignments; the property is added to the container once.
            ecmProperty.setPropertyType(plmGeneralProperty.getPropertyType());
            
            //AssignedDocument
            List<DocumentAssignment> plmDaList = plmGeneralProperty.getDocumentAssignment();
            DocumentAssignment plmDa = null;
            for (Iterator<DocumentAssignment> iter = plmDaList.iterator(); iter.hasNext();)
            {
                plmDa = iter.next();
                if (plmDa.getRole().equals("additional information"))
                {
                    List<Attachment> ecmAttachmentList = mapAttachments(plmDa.getAssignedDocument());
                    if ( ecmAttachmentList != null && ecmAttachmentList.size() > 0 )
                    {
                        for (Iterator<Attachment> iter2 = ecmAttachmentList.iterator(); iter2.hasNext();)
                        {
                            Attachment ecmAttachment = iter2.next();
                            ecmProperty.getAttachments().add(ecmAttachment);
                        }
                    }
                }
            }
            plmToVdaMap.put(plmGeneralProperty.getUid(), new EcmObject[] { ecmProperty });
            mappedEcrContainer.getProperty().add(ecmProperty);
        }
        return ecmProperty;
    }
	
	/**
     * Map plmPropertyValueRepresentation object to equlivalent ecm:PropertyValueRepresentation 
     * 
     * @param plmPvr
     * @param persistToEcrContainer whether to add the result to the ECR container
     * @return PropertyValueRepresentation
     */
    private org.openapplications.oagis._9.ecm.PropertyValueRepresentation mapPropertyValueRepresentation(PropertyValueRepresentation plmPvr, boolean persistToEcrContainer)
    {
    	if ( plmPvr == null )
    		return null;
    	
        EcmObject[] eos = plmToVdaMap.get(plmPvr.getUid());
        org.openapplications.oagis._9.ecm.PropertyValueRepresentation ecmPvr = null;
        if ( eos != null && eos.length > 0 )
        {
        	ecmPvr = (org.openapplications.oagis._9.ecm.PropertyValueRepresentation) eos[0];
        }
        else
        {
        	ecmPvr = EcmFactory.instance.createPropertyValueRepresentation();
        	// Qualifier and value determination are copied as they are.
        	ecmPvr.setQualifier(plmPvr.getQualifier());
        	ecmPvr.setValueDetermination(plmPvr.getValueDetermination());
        	
            //Definition
        	Property plmProperty = plmPvr.getDefinition();
            
            // Only a general property definition is linked; cost and mass definitions are mapped
            // by their own methods and not linked from here.
            if ( plmProperty instanceof GeneralProperty )
            {
                org.openapplications.oagis._9.ecm.Property ecmProperty = mapGeneralPropertyToProperty((GeneralProperty) plmPvr.getDefinition());
                if ( ecmProperty != null )
                {
                    ecmPvr.setDefinition(ecmProperty);
                }
            }
            
        	//Map PropertyValue
            PropertyValue plmPv = (PropertyValue) ((GeneratedWrapperClass)plmPvr)._getParent();
            ecmPvr.setSpecifiedValue(mapPropertyValue(plmPv, false));
            
            //Map PropertyValueRepresentationRelationship
            List<PropertyValueRepresentationRelationship> plmPvrRelationshipList = plmPvr.getPropertyValueRepresentationRelationship();
            // Each relationship maps its related representation recursively; this representation
            // is cached only after all of them.
            for (Iterator<PropertyValueRepresentationRelationship> iter = plmPvrRelationshipList.iterator(); iter.hasNext();)
            {
                PropertyValueRepresentationRelationship plmPvrRelationship = iter.next();
                org.openapplications.oagis._9.ecm.PropertyValueRepresentationRelationship ecmPvrRelationship =
                    mapPropertyValueRepresentationRelationship(plmPvrRelationship);
                ecmPvr.getPropertyValueRepresentationRelationship().add(ecmPvrRelationship);
            }
            plmToVdaMap.put(plmPvr.getUid(), new EcmObject[] {ecmPvr});
            if ( persistToEcrContainer )
            	mappedEcrContainer.getPropertyValueRepresentation().add(ecmPvr);
        }
        return ecmPvr;
    }

	/**
     * Map plmPropertyValueRepresentationRelationship object to equlivalent 
     * ecm:PropertyValueRepresentationRelationship 
     * 
     * @param plmPvrr
     * @return ecm:PropertyValueRepresentationRelationship
     */
    private org.openapplications.oagis._9.ecm.PropertyValueRepresentationRelationship mapPropertyValueRepresentationRelationship(PropertyValueRepresentationRelationship plmPvrr)
    {
    	if ( plmPvrr == null )
    		return null;
    	
        EcmObject[] eos = plmToVdaMap.get(plmPvrr.getUid());
        org.openapplications.oagis._9.ecm.PropertyValueRepresentationRelationship ecmPvrr = null;
        if ( eos != null && eos.length > 0 )
        {
        	ecmPvrr = (org.openapplications.oagis._9.ecm.PropertyValueRepresentationRelationship) eos[0];
        }
        else
        {
        	ecmPvrr = EcmFactory.instance.createPropertyValueRepresentationRelationship();
        	
        	if ( plmPvrr.getDescription() != null )
        		ecmPvrr.setDescription(plmPvrr.getDescription().getValue());
        	
        	ecmPvrr.setRelationType(plmPvrr.getRelationType());

        	//Map related object
        	org.openapplications.oagis._9.ecm.PropertyValueRepresentation ecmPvr = 
        		mapPropertyValueRepresentation(plmPvrr.getRelated(), false);
        	// The related representation is mapped with persist false, so it appears only through
        	// this relationship.
        	ecmPvrr.setRelated(ecmPvr);
            
            plmToVdaMap.put(plmPvrr.getUid(), new EcmObject[] {ecmPvrr});
        }
        return ecmPvrr;
    }

	
	
	/**
	 * Wraps a property value association as an ECR property value association whose describing
	 * value is the parent representation; the association is cached but not added to the
	 * container.
	 */
	private PropertyValueAssociation mapPropertyValueAssociation(omg.org.plm20.informational.model.PropertyValueAssociation plmPva){
		if (plmPva == null){
			return null;			
		}
		EcmObject[] eos = plmToVdaMap.get(plmPva.getUid());		
		PropertyValueAssociation ecmPva = null;
		if (eos!=null && eos.length > 0){
			//A PropertyValueAssociation has already been mapped to.  Return that mapping.
			ecmPva = (PropertyValueAssociation) eos[0];
		} else {			
			ecmPva = EcrFactory.instance.createEcrPropertyValueAssociation();			
			//Set the Describing Property Value using the PVR in the underlying PLM object.
			PropertyValueRepresentation plmPvr = (PropertyValueRepresentation)((GeneratedWrapperClass)plmPva)._getParent();						
			ecmPva.setDescribingPropertyValue(mapPropertyValueRepresentation(plmPvr,false));			
			plmToVdaMap.put(plmPva.getUid(),new EcmObject[]{(EcmObject)ecmPva});			
		}		
		return ecmPva;		
	}

	/**
	 * Maps a property value to a numerical value, boolean, string or value range by its type. The
	 * result is cached even when it is null, so an unsupported type keeps returning null from the
	 * cache.
	 */
	private org.openapplications.oagis._9.ecm.PropertyValue mapPropertyValue(PropertyValue plmPv,boolean persistToEcrContainer){		
		if (plmPv == null){
			return null;			
		}
		EcmObject[] eos = plmToVdaMap.get(plmPv.getUid());
		Object o = null;		
		if (eos!=null && eos.length > 0){
			//A PropertyValue has already been mapped to.  Return that mapping.	
			o = (org.openapplications.oagis._9.ecm.PropertyValue) eos[0];
		} else {
			if (plmPv instanceof NumericalValue){
                o = mapNumericalValue((NumericalValue)plmPv);
			}
			if (plmPv instanceof StringValue){									
				StringValue plmSv=(StringValue)plmPv;				
				if (plmSv.getValueSpecification()!=null){
					String value = plmSv.getValueSpecification().getValue();				
					// A string value whose text is exactly true, false, 1 or 0 becomes a
					// BooleanValue; for example 1 maps to true and 0 to false, while yes stays a
					// StringValue. A missing value specification also gives a StringValue.
					if (value!=null && (value.equals("true") || value.equals("false") ||
										value.equals("1") || value.equals("0"))){
							o = mapStringValueToBooleanValue(plmSv);
					} else {
						o=mapStringValue(plmSv);
					}
				} else {
					o=mapStringValue(plmSv);
				}
			}		
			if (plmPv instanceof ValueRange){
				o = mapValueRange((ValueRange)plmPv);
			}
			plmToVdaMap.put(plmPv.getUid(),new EcmObject[]{(EcmObject)o});
			// Only non-null results are added, and only when the caller asks for it.
			if (o!=null){
				if (persistToEcrContainer){
					mappedEcrContainer.getPropertyValue().add(o);
				}
			}
		}
		return (org.openapplications.oagis._9.ecm.PropertyValue)o;		
	}	

	/**
	 * Caches nothing itself; mapPropertyValue stores the result under the value's uid. The value
	 * component becomes a BigDecimal and the unit goes through the shared unit cache.
	 */
	private org.openapplications.oagis._9.ecm.NumericalValue mapNumericalValue(NumericalValue plmNv){		
		if (plmNv == null){
			return null;
		} 		
		org.openapplications.oagis._9.ecm.NumericalValue ecmNv = null;
        ecmNv = EcmFactory.instance.createNumericalValue();
        ecmNv.setValueName(plmNv.getValueName());		        
        BigDecimal bd = new BigDecimal(plmNv.getValueComponent());
        ecmNv.setValueComponent(bd);
        ecmNv.setUnit(mapUnit(plmNv.getUnitComponent()));        
		return ecmNv;
	}	

	private org.openapplications.oagis._9.ecm.Unit mapUnit(Unit plmUnit){		
		if (plmUnit == null){
			return null;
		} 		
        EcmObject[] eos = plmToVdaMap.get(plmUnit.getUid());
        org.openapplications.oagis._9.ecm.Unit ecmUnit = null;
        if (eos!=null && eos.length > 0){
			//A unit has already been mapped to.  Return that mapping.
        	ecmUnit = (org.openapplications.oagis._9.ecm.Unit) eos[0];
        } else {
        	ecmUnit = EcmFactory.instance.createUnit();
            ecmUnit.setName(plmUnit.getUnitName());
            // The prefix is always an empty string, whatever the PLM unit holds.
            ecmUnit.setPrefix("");
        	plmToVdaMap.put(plmUnit.getUid(),new EcmObject[]{ecmUnit});
        	mappedEcrContainer.getUnit().add(ecmUnit);
        }	   	                
		return ecmUnit;
	}	
	
	/**
	 * Caches nothing itself; the text is copied only when the value specification and its value
	 * are both present.
	 */
	private org.openapplications.oagis._9.ecm.StringValue mapStringValue(StringValue plmSv){		
		if (plmSv == null){
			return null;
		} 			
        org.openapplications.oagis._9.ecm.StringValue ecmSv = null;        
        ecmSv = EcmFactory.instance.createStringValue();
        ecmSv.setValueName(plmSv.getValueName());                
        if (plmSv.getValueSpecification()!=null &&
        	plmSv.getValueSpecification().getValue()!=null){
             ecmSv.setValueComponent(plmSv.getValueSpecification().getValue());                		    
        }        
		return ecmSv;
	}
	
	/**
	 * Only the exact strings true and 1 give true, everything else false. The value specification
	 * must be non-null; mapPropertyValue checks that before calling.
	 */
	private BooleanValue mapStringValueToBooleanValue(StringValue plmSv){		
		if (plmSv == null){
			return null;
		} 			
        BooleanValue ecmBv = null;        
        ecmBv = EcmFactory.instance.createBooleanValue();
        ecmBv.setValueName(plmSv.getValueName());                       
        if (plmSv.getValueSpecification().getValue().equals("true") ||
        	plmSv.getValueSpecification().getValue().equals("1")){
        	ecmBv.setValueComponent(true);
        } else {
        	ecmBv.setValueComponent(false);
        }        
		return ecmBv;
	}
	
	/**
	 * Both limits are converted to BigDecimal and the unit goes through mapUnit; the range is
	 * cached by mapPropertyValue under the value's uid, not here.
	 */
	private org.openapplications.oagis._9.ecm.ValueRange mapValueRange(ValueRange plmValueRange){		
		if (plmValueRange == null){
			return null;
		} 			
        org.openapplications.oagis._9.ecm.ValueRange ecmValueRange = null;
        ecmValueRange = EcmFactory.instance.createValueRange();
        ecmValueRange.setValueName(plmValueRange.getValueName());                
        BigDecimal bdLower = new BigDecimal(plmValueRange.getLowerLimit());
        BigDecimal bdUpper = new BigDecimal(plmValueRange.getUpperLimit());
        ecmValueRange.setLowerLimit(bdLower);
        ecmValueRange.setUpperLimit(bdUpper);
        ecmValueRange.setUnit(mapUnit(plmValueRange.getUnitComponent()));		        
		return ecmValueRange;
	}

	/**
	 * Resolves the owning Document from a digital document, a document version or a document, then
	 * maps every digital document representation of every version. For example, passing the
	 * digital document of one version still returns documents for all versions. Other select types
	 * give null.
	 */
	private List<org.openapplications.oagis._9.ecm.Document> mapDocument(AssignedDocumentSelect plmAds){		
		if (plmAds == null){
			return null;			
		}		
		Document plmDocument = null;
		if (plmAds instanceof DigitalDocument){
			DocumentVersion plmDv = (DocumentVersion)((GeneratedWrapperClass)(DigitalDocument)plmAds)._getParent();
			plmDocument = (Document)((GeneratedWrapperClass)plmDv)._getParent();
		}
		if (plmAds instanceof DocumentVersion){
			plmDocument = (Document)((GeneratedWrapperClass)(DocumentVersion)plmAds)._getParent();
		}
		if (plmAds instanceof Document){
			plmDocument = (Document)plmAds;
		}		
		if (plmDocument==null){
			//No parent Document could be found.
			return null;
		}
		
		List<org.openapplications.oagis._9.ecm.Document> ecmDocumentList = new ArrayList<org.openapplications.oagis._9.ecm.Document>();		
		org.openapplications.oagis._9.ecm.Document ecmDocument = null;
		DocumentVersion plmDv = null;
		List<DocumentVersion> plmDvList = plmDocument.getDocumentVersion();
		Iterator iter = plmDvList.iterator();
		while (iter.hasNext()){
			plmDv = (DocumentVersion)iter.next();
			List<DocumentRepresentation> plmDrList = plmDv.getDocumentRepresentation();
			Iterator iter2 = plmDrList.iterator();
			while (iter2.hasNext()){
				DocumentRepresentation plmDr = (DocumentRepresentation)iter2.next();				
				if (plmDr instanceof DigitalDocument){
					DigitalDocument plmDd = (DigitalDocument)plmDr;
					// Representations that are not digital documents are skipped.
					ecmDocument = mapDigitalDocumentToDocument(plmDd);
					if (ecmDocument!=null){			
						ecmDocumentList.add(ecmDocument);
					}
				}
			}
		}
		return ecmDocumentList;		
	}
	
	/**
	 * Maps one digital document to a document keyed by its own uid. Description, status and
	 * version come from its document version; id, name, classifications and id owner from the
	 * owning document; cost information from the digital document's own usages.
	 */
	private org.openapplications.oagis._9.ecm.Document mapDigitalDocumentToDocument(DigitalDocument plmDd){
		if (plmDd == null){
			return null;
		}
		DocumentVersion plmDv = (DocumentVersion)((GeneratedWrapperClass)plmDd)._getParent();
		Document plmDocument = (Document)((GeneratedWrapperClass)plmDv)._getParent();		
		if (plmDocument==null){
			return null;
		}
		org.openapplications.oagis._9.ecm.Document ecmDocument = null;		
		EcmObject[] eos = plmToVdaMap.get(plmDd.getUid());		
		if (eos!=null && eos.length > 0){
			//A document has already been mapped to.  Return that mapping.
			ecmDocument = (org.openapplications.oagis._9.ecm.Document)eos[0];
		} else {
			//A new document must be created.
			ecmDocument = EcmFactory.instance.createDocument();
			//Set description from document version level.
			if (plmDv.getDescription()!=null){
				ecmDocument.setDescription(plmDv.getDescription().getValue());
			}
			//Set Id from document level
			ecmDocument.setId(plmDocument.getDocumentId());
			// Set Name from document level	
			if (plmDocument.getName()!=null){
				ecmDocument.setName(plmDocument.getName().getValue());
			}
			//Set the status
			ecmDocument.setStatus(getStatus(plmDv.getUid(), "isAppliedTo"));
			//Set the version
			ecmDocument.setVersion(plmDv.getId());
			//Set Classified As
			List<CrossReferencer.IdrefUsage> irus = plmCR.getIdrefUsages(plmDocument.getUid());
			if (irus!=null){
				Iterator iter2 = irus.iterator();
				while (iter2.hasNext()){
					CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter2.next();
					PLMObject po = iru.getPLMObject();
					FeatureInfo fi = iru.getFeatureInfo();
					if (po instanceof ClassificationAssociation &&
						fi.getName().equals("classifiedElement")){
						// A Document classification has been found.  The owning
						// classification is mapped to a class.
						ClassificationAssociation plmCa = (ClassificationAssociation)po;
						GeneralClassification plmGc = (GeneralClassification)((GeneratedWrapperClass)plmCa)._getParent();
						org.openapplications.oagis._9.ecm.Class ecmClass = mapGeneralClassificationToClass(plmGc);
						ecmDocument.getClassifiedAs().add(ecmClass);						
					}
				}
			}
			//Check for Cost information
			irus = plmCR.getIdrefUsages(plmDd.getUid());
			if (irus!=null){
				Iterator iter2 = irus.iterator();
				while (iter2.hasNext()){
					CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter2.next();
					PLMObject po = iru.getPLMObject();
					FeatureInfo fi = iru.getFeatureInfo();
					if ((Object)po instanceof ItemPropertyAssociation &&
						fi.getName().equals("describedElement")){
						ItemPropertyAssociation plmIpa = (ItemPropertyAssociation)(Object)po;
						PropertyValueRepresentation plmPvr = (PropertyValueRepresentation)((GeneratedWrapperClass)plmIpa)._getParent();
						// The representation is mapped without adding it to the container before
						// its definition is checked; only cost definitions are attached here, mass
						// definitions are not.
						mapPropertyValueRepresentation(plmPvr,false);
						if (plmPvr.getDefinition() instanceof CostProperty){
							ecmDocument.getCostInformation().add(mapCostProperty((CostProperty)plmPvr.getDefinition()));
						}
					}
				}
			}
			//Set id owner
			List<org.openapplications.oagis._9.ecm.Organization> ecmOrgList = mapRefToOrganization(plmDocument.getUid(),"isAppliedTo", "id owner");
			if (ecmOrgList!=null&&ecmOrgList.size()>0){
				ecmDocument.setIdOwner(ecmOrgList.get(0));
			}			
			plmToVdaMap.put(plmDd.getUid(),new EcmObject[]{ecmDocument});
			mappedEcrContainer.getDocument().add(ecmDocument);
		}
		return ecmDocument;		
	}

	/**
	 * Maps a design discipline item definition to a Part, or returns null when the item is not
	 * classified as a part. Data is read from three levels: the definition, its item version
	 * parent and that version's item parent.
	 */
	private Part mapDdidToPart(DesignDisciplineItemDefinition plmDdid) throws DatatypeConfigurationException{
		if (plmDdid==null){
			return null;
		}
		
		ItemVersion plmIv = (ItemVersion)((GeneratedWrapperClass)plmDdid)._getParent();
		Item plmItem = (Item)((GeneratedWrapperClass)plmIv)._getParent();
    	
		// When both the item id and the version id read null, ignoring case, the definition gives
		// no Part and nothing is cached.
		if (plmItem.getId().equalsIgnoreCase("null") &&
			plmIv.getId().equalsIgnoreCase("null")){
			return null;
		}
		List<CrossReferencer.IdrefUsage> irus = plmCR.getIdrefUsages(plmItem.getUid());
		boolean matchFound = false;
		if (irus!=null){
			Iterator iter2 = irus.iterator();
			while (!matchFound && iter2.hasNext()){
				CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter2.next();
				PLMObject po = iru.getPLMObject();
				FeatureInfo fi = iru.getFeatureInfo();
				// The item qualifies only if a SpecificItemClassification names it through
				// associatedItem with classification name part; otherwise null is returned
				// uncached, so later calls repeat this check.
				if (po instanceof SpecificItemClassification &&
					fi.getName().equals("associatedItem")){
					//A specific classifications on the underlying item has been found.  Must check it
					//to see if it is a part.
					SpecificItemClassification plmSic = (SpecificItemClassification)po;					
					if (plmSic.getClassificationName().equals("part")){
						matchFound = true;
					}
				}				
			}			
		}		
		if(!matchFound){
			return null;
		}
		
		EcmObject[] eos = plmToVdaMap.get(plmDdid.getUid());		
		Part ecmPart = null;		
		if (eos!=null && eos.length > 0){
			//A part has already been mapped to.  Return that mapping.
			ecmPart = (Part)eos[0];
		} else {
			ecmPart = EcmFactory.instance.createPart();
			if (plmIv.getDescription()!=null){
				ecmPart.setDescription(plmIv.getDescription().getValue());
			}				
			//Set part number	
			ecmPart.setId(plmItem.getId());
			//Set the part name
			if (plmItem.getName()!=null){
				ecmPart.setName(plmItem.getName().getValue());
			}
			
			// Status is the name of the first approval applied to the item version.
			String status = getStatus(plmIv.getUid(),"isAppliedTo");
			
			ecmPart.setStatus(status);
			//Set the version
			ecmPart.setVersion(plmIv.getId());
				
			//Set the attachments
			List<DocumentAssignment> plmDaList = plmItem.getDocumentAssignment();
			DocumentAssignment plmDa = null;
			Iterator iter = plmDaList.iterator();
			while (iter.hasNext()){
				plmDa=(DocumentAssignment)iter.next();
				if (plmDa.getRole().equals("additional information")){				
					List<Attachment> ecmAttachmentList = mapAttachments(plmDa.getAssignedDocument());									
					if (ecmAttachmentList!=null && ecmAttachmentList.size()>0){
						Iterator iter2 = ecmAttachmentList.iterator();
						while (iter2.hasNext()){
							Attachment ecmAttachment = (Attachment)iter2.next();
							ecmPart.getAttachments().add(ecmAttachment);
						}
					}								
				}
			}
			
			//Set Classified As
			if (irus!=null){
				Iterator iter1 = irus.iterator();				
				while (iter1.hasNext()){
					CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter1.next();
					PLMObject po = iru.getPLMObject();
					FeatureInfo fi = iru.getFeatureInfo();
					if (po instanceof ClassificationAssociation &&
						fi.getName().equals("classifiedElement")){
						// A Part classification has been found.  The owning
						// classification is mapped to a class.
						ClassificationAssociation plmCa = (ClassificationAssociation)po;
						GeneralClassification plmGc = (GeneralClassification)((GeneratedWrapperClass)plmCa)._getParent();
						org.openapplications.oagis._9.ecm.Class ecmClass = mapGeneralClassificationToClass(plmGc);
						ecmPart.getClassifiedAs().add(ecmClass);						
					}
				}
			}					
			
			//Set cost and mass information
			List<CrossReferencer.IdrefUsage> irusDdid = plmCR.getIdrefUsages(plmDdid.getUid());
			if (irusDdid!=null){
				Iterator iter1 = irusDdid.iterator();
				while (iter1.hasNext()){
					CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter1.next();
					PLMObject po = iru.getPLMObject();
					FeatureInfo fi = iru.getFeatureInfo();
					if ((Object)po instanceof ItemPropertyAssociation &&
						fi.getName().equals("describedElement")){
						ItemPropertyAssociation plmIpa = (ItemPropertyAssociation)(Object)po;
						PropertyValueRepresentation plmPvr = (PropertyValueRepresentation)((GeneratedWrapperClass)plmIpa)._getParent();
						Property plmProperty = plmPvr.getDefinition();
						if (plmProperty instanceof CostProperty){
							ecmPart.getCostInformation().add(mapCostProperty((CostProperty)plmProperty));
						}
						if (plmProperty instanceof MassProperty){
							ecmPart.getMassInformation().add(mapMassProperty((MassProperty)plmProperty));
						}					
					}
				}
			}
	
			//Set id owner
			List<org.openapplications.oagis._9.ecm.Organization> ecmOrgList = mapRefToOrganization(plmItem.getUid(), "isAppliedTo", "id owner");
			if (ecmOrgList!=null && ecmOrgList.size()>0){
				ecmPart.setIdOwner(ecmOrgList.get(0));
			}
						
			List<ItemDefinitionInstanceRelationship> plmIdirList = plmDdid.getItemDefinitionInstanceRelationship();		
			//Map idirs.  The only kind handled is next higher assembly.
			if (plmIdirList!=null && plmIdirList.size()>0){									
				Iterator iter1 = plmIdirList.iterator();			
				while (iter1.hasNext()){
					ItemDefinitionInstanceRelationship plmIdir = (ItemDefinitionInstanceRelationship)iter1.next();
					// Only next higher assembly relationships become object relationships; other
					// kinds are ignored.
					if (plmIdir instanceof NextHigherAssembly){
						ObjectRelationship ecmObjRel = mapNextHigherAssemblyToObjectRelationship((NextHigherAssembly)plmIdir);
						ecmPart.getObjectRelationship().add(ecmObjRel);
					}				
				}				
			}			
			
			//Map document assignments
			List<DocumentAssignment> plmDaList2 = plmDdid.getDocumentAssignment();
			Iterator iter1 = plmDaList2.iterator();			
			while (iter1.hasNext()){
				DocumentAssignment plmDa2 = (DocumentAssignment)iter1.next();
				ObjectRelationship ecmObjRel = mapDocumentAssignmentToObjectRelationship(plmDa2);
				ecmPart.getObjectRelationship().add(ecmObjRel);
			}				
						
			plmToVdaMap.put(plmDdid.getUid(),new EcmObject[]{ecmPart});
			// Parts go into the container's generic object list.
			mappedEcrContainer.getObject().add(ecmPart);			
		}
		return ecmPart;
	}

	

/**
 * Map nextHigherAssembly to ObjectRelationship.
 *  @param plmNextHigherAssembly an nextHigherAssembly object.
 *  @return ObjectRelationship.
 */	
	private ObjectRelationship mapNextHigherAssemblyToObjectRelationship(NextHigherAssembly plmNextHigherAssembly) throws DatatypeConfigurationException {
		if (plmNextHigherAssembly == null) {
			return null;
		}
		EcmObject[] eos = plmToVdaMap.get(plmNextHigherAssembly.getUid());
		ObjectRelationship ecmObjectRelationship = null;
		if ((eos != null) && (eos.length>0)) {
			ecmObjectRelationship = (ObjectRelationship)eos[0];
			return ecmObjectRelationship;
		}
		// The relationship carries only the related part instance; it is cached but not added to
		// the container.
		ecmObjectRelationship = EcmFactory.instance.createObjectRelationship();
		PartInstance ecmPartInstance = mapItemInstanceToPartInstance(plmNextHigherAssembly.getRelated());
		ecmObjectRelationship.setRelatedObject(ecmPartInstance);
				
		plmToVdaMap.put(plmNextHigherAssembly.getUid(), new EcmObject[] {ecmObjectRelationship});
		
		return ecmObjectRelationship;
	}
/**
 * Map documentAssignment to ObjectRelationship.
 *  @param plmDocumentAssignment an documentAssignment object.
 *  @return ObjectRelationship.
 */ 	
 	private ObjectRelationship mapDocumentAssignmentToObjectRelationship(DocumentAssignment plmDocumentAssignment) {
 		if (plmDocumentAssignment == null) {
 			return null;
 		}
 		EcmObject[] eos = plmToVdaMap.get(plmDocumentAssignment.getUid());
 		ObjectRelationship ecmObjectRelationship = null;
 		if ((eos != null) && (eos.length>0)) {
 			ecmObjectRelationship = (ObjectRelationship)eos[0];
 			return ecmObjectRelationship;
 		}
 		// The relation type is the assignment role and the related object is the first document
 		// mapDocument returns; with none, the related object stays unset.
 		ecmObjectRelationship = EcmFactory.instance.createObjectRelationship();
 		ecmObjectRelationship.setRelationType(plmDocumentAssignment.getRole());
 		
 		List<org.openapplications.oagis._9.ecm.Document> ecmDocumentList = mapDocument(plmDocumentAssignment.getAssignedDocument());
 		if ((ecmDocumentList != null) && (ecmDocumentList.size()>0)){
 			ObjectSelect ecmOSel = (ObjectSelect)ecmDocumentList.get(0);
 			ecmObjectRelationship.setRelatedObject(ecmOSel);
 		}

 		plmToVdaMap.put(plmDocumentAssignment.getUid(), new EcmObject[] {ecmObjectRelationship});

 		return ecmObjectRelationship;
 	}
/**
 * Map itemInstance to PartInstance.
 *  @param plmItemInstance an itemInstance object.
 *  @return PartInstance.
 */ 		 	
	private PartInstance mapItemInstanceToPartInstance(ItemInstance plmItemInstance) throws DatatypeConfigurationException {
		if (plmItemInstance == null) {
			return null;
		}
		
		EcmObject[] eos = plmToVdaMap.get(plmItemInstance.getUid());
		PartInstance ecmPartInstance = null;
		if ((eos != null) && (eos.length>0)) {
			ecmPartInstance = (PartInstance)eos[0];
			return ecmPartInstance;
		}
		
	    ecmPartInstance = EcmFactory.instance.createPartInstance();
	    if (plmItemInstance.getDescription() != null) {
	    	ecmPartInstance.setDescription(plmItemInstance.getDescription().getValue());
	    }

	    ecmPartInstance.setId(plmItemInstance.getId());
	    
	    //status
	    ecmPartInstance.setStatus(getStatus(plmItemInstance.getUid(), "isAppliedTo"));
	    
	    //Attachment
	    List<DocumentAssignment> plmDaList = plmItemInstance.getDocumentAssignment();
	    DocumentAssignment plmDa = null;
	    Iterator iter = plmDaList.iterator();
	    while (iter.hasNext()) {
	    	plmDa = (DocumentAssignment)iter.next();
	    	if (plmDa.getRole().equals("additional information")){
	    		List<Attachment> ecmAttachmentList = mapAttachments(plmDa.getAssignedDocument());
	    		if((ecmAttachmentList != null) && (ecmAttachmentList.size()>0)){
	    			Iterator iter2 = ecmAttachmentList.iterator();
	    			while (iter2.hasNext()){
	    				Attachment ecmAttachment = (Attachment)iter2.next();
	    				ecmPartInstance.getAttachments().add(ecmAttachment);
	    			}
	    		}
	    	}
	    }
	    //ClassifiedAs
	    //search for ClassificationAssociations that classify this ItemInstance
	    List<IdrefUsage> irus = plmCR.getIdrefUsages(plmItemInstance.getUid());
	    if (irus != null) {
		    Iterator iter1 = irus.iterator();
		    while (iter1.hasNext()){
		    	IdrefUsage iru = (IdrefUsage)iter1.next();
		    	PLMObject po = iru.getPLMObject();
		    	FeatureInfo fi = iru.getFeatureInfo();
		    	if ((po instanceof ClassificationAssociation) && (fi.getName().equals("classifiedElement"))) {
		    		ClassificationAssociation plmCa = (ClassificationAssociation)po;
		    		GeneralClassification plmGc = (GeneralClassification)((GeneratedWrapperClass)plmCa)._getParent();
		    		//map this generalClassification to VDA Class
		    		org.openapplications.oagis._9.ecm.Class ecmClass = mapGeneralClassificationToClass(plmGc);
		    		ecmPartInstance.getClassifiedAs().add(ecmClass);
		    	}
		    }
	    }
	    //CostInformation and MassInformation
	    if (irus != null) {
		    Iterator iter1 = irus.iterator();
		    while (iter1.hasNext()){
		    	IdrefUsage iru = (IdrefUsage)iter1.next();
		    	PLMObject po = iru.getPLMObject();
		    	FeatureInfo fi = iru.getFeatureInfo();
		    	// Each describing association's representation is mapped without persisting, then
		    	// its cost or mass definition is added.
		    	if (((Object)po instanceof ItemPropertyAssociation) && (fi.getName().equals("describedElement"))) {
		    		ItemPropertyAssociation plmIpa = (ItemPropertyAssociation)(Object)po;
		    		PropertyValueRepresentation plmPvr = (PropertyValueRepresentation)((GeneratedWrapperClass)plmIpa)._getParent();
		    		//map propertyValue to VDA
		    		mapPropertyValueRepresentation(plmPvr, false);
		    	    if (plmPvr.getDefinition() instanceof CostProperty) {
		    	    	ecmPartInstance.getCostInformation().add(mapCostProperty((CostProperty)plmPvr.getDefinition()));
		    	    }
		    	    if (plmPvr.getDefinition() instanceof MassProperty) {
		    	    	ecmPartInstance.getMassInformation().add(mapMassProperty((MassProperty)plmPvr.getDefinition()));
		    	    }
		    	}
		    }
	    }
	    
	    //IdOwner
	    List<org.openapplications.oagis._9.ecm.Organization> ecmOrgList = mapRefToOrganization(plmItemInstance.getUid(), "isAppliedTo", "id owner");
	    if (ecmOrgList != null && ecmOrgList.size()>0){
	    	ecmPartInstance.setIdOwner(ecmOrgList.get(0));
	    }
	    
	    //Specification
	    List<SimplePropertyAssociation> plmSpaList = plmItemInstance.getSimplePropertyAssociation();
	    Iterator iter1 = plmSpaList.iterator();
	    while (iter1.hasNext()){
	    	SimplePropertyAssociation plmSpa = (SimplePropertyAssociation)iter1.next();
	    	// The specification comes from a simple property association of value type
	    	// specification whose value is also named specification, cast to StringValue; if
	    	// several match, the last wins.
	    	if (plmSpa.getValueType().equals("specification")){
	    		PropertyValue plmPv = plmSpa.getSpecifiedValue();
	    		if (plmPv.getValueName().equals("specification")) {
	    			StringValue plmSv = (StringValue)plmPv;
	    			if (plmSv.getValueSpecification() != null){
	    				ecmPartInstance.setSpecification(plmSv.getValueSpecification().getValue());
	    			}
	    		}
	    	}
	    }
	    
	    //usedBy
	    List<IdrefUsage> irusIi = plmCR.getIdrefUsages(plmItemInstance.getUid());
	    if (irusIi != null) {
	    	Iterator iter2 = irusIi.iterator();
	    	while (iter2.hasNext()){
	    		IdrefUsage iru = (IdrefUsage)iter2.next();
	    		PLMObject po = iru.getPLMObject();
	    		FeatureInfo fi = iru.getFeatureInfo();
	    		if ((po instanceof ProjectAssignment) && (fi.getName().equals("isAppliedTo"))){
	    			ProjectAssignment plmPa = (ProjectAssignment)po;
	    			if (plmPa.getRole().equals("project scope")) {
	    				Project plmProject = (Project)((GeneratedWrapperClass)plmPa)._getParent();
	    				ecmPartInstance.getUsedBy().add(mapProject(plmProject));
	    			
		    			// For that project, the first assignment with role project correspondence
		    			// adds each product function, class or component it applies to.
		    			List<ProjectAssignment> plmPaList = plmProject.getProjectAssignment();
		    			ProjectAssignment plmPa2 = null;
		    			boolean matchFound2 = false;
		    			Iterator iter21 = plmPaList.iterator();
		    			while(!matchFound2 && iter21.hasNext()) {
		    				plmPa2 = (ProjectAssignment)iter21.next(); 
		    				if (plmPa2.getRole().equals("project correspondence")) {
		    					matchFound2 = true;
		    					List<DateTimePersonOrganizationElementSelect> plmDtpoesList = plmPa2.getIsAppliedTo();
		    					Iterator iter3 = plmDtpoesList.iterator();
		    					while (iter3.hasNext()){
		    						DateTimePersonOrganizationElementSelect plmDtpoes = (DateTimePersonOrganizationElementSelect)iter3.next();
		    						if (plmDtpoes instanceof ProductFunction) {
		    							ProductFunction plmPf = (ProductFunction)plmDtpoes;
		    			    			ecmPartInstance.getUsedBy().add(mapProductFunction(plmPf));
		    						}
		    						if (plmDtpoes instanceof ProductClass) {
		    							ProductClass plmPc = (ProductClass)plmDtpoes;
		    							ecmPartInstance.getUsedBy().add(mapScope(plmPc));
		    						}
		    						if (plmDtpoes instanceof ProductComponent) {
		    							ProductComponent plmPcomp = (ProductComponent)plmDtpoes;
		    							ecmPartInstance.getUsedBy().add(mapScope(plmPcomp));
		    						}
		    					}
		    				}
		    			}
	    			} //if a "project scope" assignment
	    		}
	    	}
	    }
	    
	    //ItemInstance->ObjectSelect->:Quantity from Quantity 
	    if (plmItemInstance instanceof QuantifiedInstance) {
	    	QuantifiedInstance plmQInstance = (QuantifiedInstance)plmItemInstance;
	    	if (plmQInstance.getQuantity() != null) {
		    	java.math.BigDecimal bdQuantity = new BigDecimal(plmQInstance.getQuantity().getValueComponent());
		    	ecmPartInstance.setQuantity(bdQuantity);
	    	}
	    }
	    
	    // Cached and added to the container's object list only after all nested mapping.
	    plmToVdaMap.put(plmItemInstance.getUid(), new EcmObject[] {ecmPartInstance});
	    mappedEcrContainer.getObject().add(ecmPartInstance);
		return ecmPartInstance;
	}
	
/**
 * Map GeneralClassification to VDA Class.
 *  @param uid plm idref id
 *  @param featureInfo not used; the feature name matched is always classifiedElement
 *  @param role used for matching role on role field of plm object. If null. No check on match of role. 
 *  @return list of Class.
 */ 		
	private List<org.openapplications.oagis._9.ecm.Class> mapClass(String uid, String featureInfo, String role) {
		if (uid == null) {
			return null;
		}
		//IdrefUsage for this uid must be a classifiedElement reference with a matching role
		
		org.openapplications.oagis._9.ecm.Class ecmClass = null;
		// Each matching association's parent GeneralClassification becomes a Class, in usage
		// order. For example, with role kind an activity classified once as kind and once as
		// change type yields one class. Returns null only for a null uid.
		List<org.openapplications.oagis._9.ecm.Class> ecmClassList = new ArrayList<org.openapplications.oagis._9.ecm.Class>();

		List<IdrefUsage> irus = plmCR.getIdrefUsages(uid);
		if (irus != null) {
		    Iterator iter = irus.iterator();
		    while (iter.hasNext()){
		    	IdrefUsage iru = (IdrefUsage)iter.next();
		    	PLMObject po = iru.getPLMObject();
		    	FeatureInfo fi = iru.getFeatureInfo();
		    	if ((po instanceof ClassificationAssociation) && (fi.getName().equals("classifiedElement"))) {
		    		
		    		ClassificationAssociation plmCa = (ClassificationAssociation)po;
		    		// The association's role must be non-null when a role is given, since equals
		    		// is called on it.
		    		if ((role != null) && (plmCa.getRole().equals(role))){
		    			GeneralClassification plmGc = (GeneralClassification)((GeneratedWrapperClass)plmCa)._getParent();
						//map this generalClassification to VDA Class
						ecmClass = mapGeneralClassificationToClass(plmGc);
						ecmClassList.add(ecmClass);
		    		}
		    		if (role == null){
		    			GeneralClassification plmGc = (GeneralClassification)((GeneratedWrapperClass)plmCa)._getParent();
						//map this generalClassification to VDA Class
						ecmClass = mapGeneralClassificationToClass(plmGc);
						ecmClassList.add(ecmClass);
		    		}
		    	}
		    }
		}
		return ecmClassList;
	}
	/**
	 * Map  for SimplePropertyAssociation to EcrDescription.
	 *  @param plmSpa
	 *  @return EcrDescription
	 */ 			
	private EcrDescription mapEcrDescription(SimplePropertyAssociation plmSpa) throws DatatypeConfigurationException {
	    if (plmSpa == null) {
	    	return null;
	    }
	    // The description belongs to the activity that owns the property association and is kept
	    // in the second slot of that activity's cache entry, which mapEcrDetail creates for work
	    // definitions.
	    Activity plmActivity = (Activity)((GeneratedWrapperClass)plmSpa)._getParent();
	    EcmObject[] eos = plmToVdaMap.get(plmActivity.getUid());
	    EcrDescription ecrDescription = null;
	    if ((eos != null) && (eos.length>0)) {
	    	ecrDescription = (EcrDescription)eos[1];
	    } else {
	    	// If the activity is not mapped yet, its general detail is built first so the entry
	    	// holding the empty description exists; the activity must be a work definition for
	    	// that entry to appear.
	    	mapEcrGeneralDetail(plmActivity);
	    	eos = plmToVdaMap.get(plmActivity.getUid());
	    	ecrDescription = (EcrDescription)eos[1];
	    }
    	// Each call fills one field chosen by the value name, so repeated calls for different
    	// properties of the same activity build up one description; other value names change
    	// nothing.
    	if (plmSpa.getSpecifiedValue() instanceof StringValue) {
    		StringValue plmSv = (StringValue)plmSpa.getSpecifiedValue();
    		if (plmSv.getValueName().equals("description context")) {
    			ecrDescription.setDescriptionContext(plmSv.getValueSpecification().getValue());
    		}
    		if (plmSv.getValueName().equals("problem")) {
    			ecrDescription.setProblem(plmSv.getValueSpecification().getValue());
    		}
    		if (plmSv.getValueName().equals("scope")) {
    			ecrDescription.setScope(plmSv.getValueSpecification().getValue());
    		}
    		if (plmSv.getValueName().equals("solution")) {
    			ecrDescription.setSolution(plmSv.getValueSpecification().getValue());
    		}
    	}
	    return ecrDescription;
	}
/**
 * Map activity into EcrGeneralDetail.
 *  @param plmActivity an activity object.
 *  @return EcrGeneralDetail 
 */ 		
    private EcrGeneralDetail mapEcrGeneralDetail(Activity plmActivity) throws DatatypeConfigurationException {
    	if (plmActivity == null) {
    		return null;
    	}
    	EcrGeneralDetail ecrGeneralDetail = null;
	    String activityType = plmActivity.getActivityType();
	    //only work on value of "work definition"
	    if (!activityType.equals("work definition")) {
	    	return null;
	    }
	    ecrGeneralDetail = (EcrGeneralDetail)mapEcrDetail(plmActivity);
    	return ecrGeneralDetail;
    }
/**
 * Map activity into EcrSpecificDetail.
 *  @param plmActivity an activity object.
 *  @return EcrSpecificDetail 
 */ 		
	private EcrSpecificDetail mapEcrSpecificDetail(Activity plmActivity) throws DatatypeConfigurationException {
	    if (plmActivity == null) {
	    	return null;
	    }
	    EcrSpecificDetail ecrSpecificDetail = null;
	    String activityType = plmActivity.getActivityType();
	    //only work on value of "specific detail"
	    if (!activityType.equals("specific detail")) {
	    	return null;
	    }
	    ecrSpecificDetail  = (EcrSpecificDetail)mapEcrDetail(plmActivity);
	    
	    // The change type is the class of a classifiedElement association with role change type;
	    // setChangeType replaces earlier ones, so the last match wins.
	    List<IdrefUsage> irus = plmCR.getIdrefUsages(plmActivity.getUid());
		if (irus != null) {
		    Iterator iter2 = irus.iterator();
		    while (iter2.hasNext()){
		    	IdrefUsage iru = (IdrefUsage)iter2.next();
		    	PLMObject po = iru.getPLMObject();
		    	FeatureInfo fi = iru.getFeatureInfo();
		    	if ((po instanceof ClassificationAssociation) && (fi.getName().equals("classifiedElement"))) {
		    		
		    		ClassificationAssociation plmCa = (ClassificationAssociation)po;
		    		if (plmCa.getRole().equals("change type")){
		    			GeneralClassification plmGc = (GeneralClassification)((GeneratedWrapperClass)plmCa)._getParent();
						//map this generalClassification to VDA Class
						org.openapplications.oagis._9.ecm.Class ecmClass = mapGeneralClassificationToClass(plmGc);
						ecrSpecificDetail.setChangeType(ecmClass);
		    		}
		    	}
		    }
		}
		
	    // Position is the activity id; this step and those around it run on every call, including
	    // when mapEcrDetail returned a cached detail.
	    ecrSpecificDetail.setPosition(plmActivity.getId());
	    //EcrSpecificDetailRelationship
	    List<ActivityRelationship> plmArList = plmActivity.getActivityRelationship();
	    Iterator iter = plmArList.iterator();
	    while(iter.hasNext()){
	    	ActivityRelationship plmAr = (ActivityRelationship)iter.next();
	    	// Only sequence relationships become specific detail relationships.
	    	if (plmAr.getRelationType().equals("sequence")) {
	    		EcrSpecificDetailRelationship ecrSdr = mapActivityRelToEcrSpecificDetailRel(plmAr);
	    		ecrSpecificDetail.getEcrSpecificDetailRelationship().add(ecrSdr);
	    	}
	    }
	    
		return ecrSpecificDetail;
	}

	
	
	/**
	 * Expands an activity element into target objects: an Item gives one Part per definition of
	 * each version, null where a definition is not a part; a Document gives its mapped documents;
	 * a definition, digital document, item instance or plain activity each go through their own
	 * mapping.
	 */
	private List<org.openapplications.oagis._9.ecm.Object> 
	mapToObject(ActivityElementSelect plmAes) 
	throws DatatypeConfigurationException {
		if (plmAes == null) {
			return null;
		}
		
    	org.openapplications.oagis._9.ecm.Object ecmObject = null;
    	List<org.openapplications.oagis._9.ecm.Object> ecmObjectList = 
    		new ArrayList<org.openapplications.oagis._9.ecm.Object>();

		if (plmAes instanceof Item) {
    		Item plmItem = (Item) plmAes;
    		List<ItemVersion> plmItemVersionList = plmItem.getItemVersion();
    		Iterator iter = plmItemVersionList.iterator();
    		while (iter.hasNext()) {
    			ItemVersion plmItemVersion = (ItemVersion) iter.next();
	    		List<DesignDisciplineItemDefinition> plmDdidList = 
	    			plmItemVersion.getDesignDisciplineItemDefinition();
	    		Iterator iter2 = plmDdidList.iterator();
	    		while (iter2.hasNext()) {
	    			DesignDisciplineItemDefinition plmDdid = 
	    				(DesignDisciplineItemDefinition) iter2.next();
	    			ecmObjectList.add(mapDdidToPart(plmDdid));
	    		}
    		}
    	}

		if (plmAes instanceof Document) {
    		Document plmDocument = (Document) plmAes;
    		List<DocumentVersion> plmDvList = plmDocument.getDocumentVersion();
    		Iterator iter = plmDvList.iterator();
    		while (iter.hasNext()) {
    			DocumentVersion plmDv = 
    				(DocumentVersion) iter.next();
    			List<DocumentRepresentation> plmDrList = plmDv.getDocumentRepresentation();
	    		Iterator iter2 = plmDrList.iterator();
	    		while (iter2.hasNext()) {
	    			DocumentRepresentation plmDr = 
	    				(DocumentRepresentation) iter2.next();
	    			if (plmDr instanceof DigitalDocument) {
	    				DigitalDocument plmDigitalDocument = (DigitalDocument) plmDr;
	    				List<org.openapplications.oagis._9.ecm.Document> ecmDocumentList = 
	    					mapDocument(plmDigitalDocument);
	    				if (ecmDocumentList != null && ecmDocumentList.size() > 0) {
		    				Iterator iter3 = ecmDocumentList.iterator();
		    				while (iter3.hasNext()) {
		    					ecmObjectList.add((org.openapplications.oagis._9.ecm.Document) iter3.next());
		    				}
	    				}
	    			}
	    		}
    		}
    	}
    	
    	if (plmAes instanceof DesignDisciplineItemDefinition) {
    		ecmObjectList.add(mapDdidToPart((DesignDisciplineItemDefinition) plmAes));
    	} else if (plmAes instanceof DigitalDocument) {
    		List<org.openapplications.oagis._9.ecm.Document> ecmDocumentList = 
    			mapDocument((DigitalDocument) plmAes);
    		Iterator iter = ecmDocumentList.iterator();
    		while (iter.hasNext()) {
    			ecmObjectList.add((org.openapplications.oagis._9.ecm.Document) iter.next());
    		}
    	} else if (plmAes instanceof ItemInstance) {
    		// An item instance sits under a definition, which sits under an item version.
    		ItemInstance plmIi = (ItemInstance) plmAes;
    		DesignDisciplineItemDefinition plmDdid = 
    			(DesignDisciplineItemDefinition) ((GeneratedWrapperClass) plmIi)._getParent();
    		ItemVersion plmIv = 
    			(ItemVersion) ((GeneratedWrapperClass) plmDdid)._getParent();
    		PartInstance ecmPartInstance = mapItemInstanceToPartInstance(plmIi);
    		// When the version id reads null, ignoring case, only the part instance is returned;
    		// otherwise it is attached to the definition's Part and the Part is returned, falling
    		// back to the bare instance when the definition is not a part.
    		if (plmIv.getId().equalsIgnoreCase("null")) {
    			ecmObjectList.add(ecmPartInstance);
    		} else {
	    		Part ecmPart = mapDdidToPart(plmDdid);
	    		if (ecmPart == null) {
	    			ecmObjectList.add(ecmPartInstance);
	    		} else {
	    			ecmPart.getPartInstance().add(ecmPartInstance);
	    			ecmObjectList.add(ecmPart);
	    		}
    		}	
    	} else if (plmAes instanceof Activity) {
    		ecmObjectList.add(mapActivity((Activity) plmAes));
    	}
		
		return ecmObjectList;
	}
	
	/**
	 * Finds the first date-and-person assignment with the given role whose named feature
	 * references uid and maps its parent date-and-person-organization; null when nothing matches
	 * or an argument is null.
	 */
	private PersonOrganizationWithTimestamp 
	mapToPersonOrganizationWithTimestamp(
		String uid, String featureInfo, String role) {
		if (uid == null) return null;
		if (featureInfo == null) return null;
		if (role == null) return null;
		
		PersonOrganizationWithTimestamp ecmPowTstamp = null;
		List<CrossReferencer.IdrefUsage> irus = plmCR.getIdrefUsages(uid);
		boolean matchFound = false;
		if (irus != null) {
			Iterator iter = irus.iterator();
			while ( (!matchFound) && iter.hasNext()) {
				CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage) iter.next();
				PLMObject po = iru.getPLMObject();
				FeatureInfo fi = iru.getFeatureInfo();
				if ( (po instanceof DateAndPersonAssignment) &&
					 (fi.getName().equals(featureInfo)) ) {
					DateAndPersonAssignment plmDapa = (DateAndPersonAssignment) po;
					if (plmDapa.getRole().equals(role)) {
						matchFound = true;
						DateAndPersonOrganization plmDapo = 
							(DateAndPersonOrganization) ((GeneratedWrapperClass) plmDapa)._getParent();
						ecmPowTstamp = mapDateAndPersonOrganization(plmDapo);
					}
				}
			}
		}
		
		return ecmPowTstamp;
	}
	
	/**
	 * Shared builder for general and specific details: the activity type picks the class and the
	 * rest is identical. The type must be work definition or specific detail; both callers check
	 * this first.
	 */
	private EcrDetail mapEcrDetail(Activity plmActivity) 
	throws DatatypeConfigurationException {
		if (plmActivity == null) {
			return null;
		}

		EcrDetail ecmEcrDetail = null;

		EcmObject [] eos = plmToVdaMap.get(plmActivity.getUid());
		if (eos != null && eos.length > 0) {
			if (plmActivity.getActivityType().equals("work definition")) {
				ecmEcrDetail = (EcrGeneralDetail) eos[0];
		    } else if (plmActivity.getActivityType().equals("specific detail")) {
				ecmEcrDetail = (EcrSpecificDetail) eos[0];
		    }
		} else {
			if (plmActivity.getActivityType().equals("work definition")) {
				ecmEcrDetail = EcrFactory.instance.createEcrGeneralDetail();
		    } else if (plmActivity.getActivityType().equals("specific detail")) {
				ecmEcrDetail = EcrFactory.instance.createEcrSpecificDetail();
		    }

			if (plmActivity.getDescription() != null) {
				ecmEcrDetail.setDescription(plmActivity.getDescription().getValue());
			}
			// Status is copied from the activity's own status attribute, not looked up through
			// approvals.
			ecmEcrDetail.setStatus(plmActivity.getStatus());

			List<DocumentAssignment> plmDaList = plmActivity.getDocumentAssignment();
    		DocumentAssignment plmDa = null;
    		Iterator iter = plmDaList.iterator();
    		while (iter.hasNext()) {
    			plmDa = (DocumentAssignment) iter.next();
	    		if (plmDa.getRole().equals("additional information")) {
	    			List<Attachment> ecmAttachmentList = 
	    				mapAttachments(plmDa.getAssignedDocument());
	    			if (ecmAttachmentList != null && ecmAttachmentList.size() > 0) {
	    				Iterator iter2 = ecmAttachmentList.iterator();
	    				while (iter2.hasNext()) {
	    					Attachment ecmAttachment = (Attachment) iter2.next();
	    					ecmEcrDetail.getAttachments().add(ecmAttachment);
	    				}
	    			}
	    		}
    		}


    		List<org.openapplications.oagis._9.ecm.Class> ecmClassList = 
    			mapClass(plmActivity.getUid(), "classifiedElement", "kind");
    		Iterator iter1 = ecmClassList.iterator();
    		while (iter1.hasNext()) {
    			org.openapplications.oagis._9.ecm.Class ecmClass = 
    				(org.openapplications.oagis._9.ecm.Class) iter1.next();
    			ecmEcrDetail.getKind().add(ecmClass);
    		}
    	
    		List<CrossReferencer.IdrefUsage> irus = 
    			plmCR.getIdrefUsages(plmActivity.getUid());

    		// Cost: the scan stops at the first cost property; the next scan adds every mass
    		// property.
    		boolean matchFound = false;
    		if (irus != null) {
    			Iterator iter2 = irus.iterator();
    			while ( (!matchFound) && iter2.hasNext()) {
    				CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage) iter2.next();
    				PLMObject po = iru.getPLMObject();
    				FeatureInfo fi = iru.getFeatureInfo();
    				if ( (po instanceof ProcessPropertyAssociation) &&
    					 (fi.getName().equals("describedElement")) ) {
    					ProcessPropertyAssociation plmPpa = (ProcessPropertyAssociation) po;
    					PropertyValueRepresentation plmPvr = 
    						(PropertyValueRepresentation) ((GeneratedWrapperClass) plmPpa)._getParent();
    					mapPropertyValueRepresentation(plmPvr, false);
    					if (plmPvr.getDefinition() instanceof CostProperty) {
    						matchFound = true;
    						ecmEcrDetail.getCostInformation().add(
    							mapCostProperty((CostProperty) plmPvr.getDefinition()));
    					}
    				}
    			}
    		}

    		if (irus != null) {
    			Iterator iter2 = irus.iterator();
    			while (iter2.hasNext()) {
    				CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage) iter2.next();
    				PLMObject po = iru.getPLMObject();
    				FeatureInfo fi = iru.getFeatureInfo();
    				if ( (po instanceof ProcessPropertyAssociation) &&
    					 (fi.getName().equals("describedElement")) ) {
    					ProcessPropertyAssociation plmPpa = (ProcessPropertyAssociation) po;
    					PropertyValueRepresentation plmPvr = 
    						(PropertyValueRepresentation) ((GeneratedWrapperClass) plmPpa)._getParent();
    					mapPropertyValueRepresentation(plmPvr, false);
    					if (plmPvr.getDefinition() instanceof MassProperty) {
    						ecmEcrDetail.getMassInformation().add(
    							mapMassProperty((MassProperty) plmPvr.getDefinition()));
    					}
    				}
    			}
    		}

    		List<ActivityElement> plmAeList = plmActivity.getActivityElement();
    		ActivityElement plmAe = null;
    		Iterator iter2 = plmAeList.iterator();
    		while (iter2.hasNext()) {
    			plmAe = (ActivityElement) iter2.next();
	    		// Input and output elements are expanded through mapToObject; scope elements are
	    		// handled further down.
	    		if (plmAe.getRole().equals("input")) {
	    			List<ActivityElementSelect> plmAeSelectList =
	    				plmAe.getElement();
	    			Iterator iter21 = plmAeSelectList.iterator();
	    			while (iter21.hasNext()) {
	    				ActivityElementSelect plmAeSelect = 
	    					(ActivityElementSelect) iter21.next();
			    		Iterator iter3 = mapToObject(plmAeSelect).iterator();
			    		while (iter3.hasNext()) {
			    			org.openapplications.oagis._9.ecm.Object ecmInputAffectedObject =
			    				(org.openapplications.oagis._9.ecm.Object) iter3.next();
			    			ecmEcrDetail.getInputAffectedObjects().add(ecmInputAffectedObject);
			    		}
	    			}
	    		}
	    		
	    		if (plmAe.getRole().equals("output")) {
	    			List<ActivityElementSelect> plmAeSelectList =
	    				plmAe.getElement();
	    			Iterator iter21 = plmAeSelectList.iterator();
	    			while (iter21.hasNext()) {
	    				ActivityElementSelect plmAeSelect = 
	    					(ActivityElementSelect) iter21.next();
			    		Iterator iter3 = mapToObject(plmAeSelect).iterator();
			    		while (iter3.hasNext()) {
			    			org.openapplications.oagis._9.ecm.Object ecmOutputAffectedObject =
			    				(org.openapplications.oagis._9.ecm.Object) iter3.next();
			    			ecmEcrDetail.getOutputAffectedObjects().add(ecmOutputAffectedObject);
			    		}
	    			}
	    		}
    		}
    		
    		List<ActivityRelationship> plmArIOAffectedList = 
    			plmActivity.getActivityRelationship();
    		Iterator iter3 = plmArIOAffectedList.iterator();
    		while (iter3.hasNext()) {
    			ActivityRelationship plmAr = (ActivityRelationship) iter3.next();
    			// Affected input and output relationships add the mapped related activity;
    			// mapActivity gives null for the dedicated activity types.
    			if (plmAr.getRelationType().equals("affected input")) {
    				Activity plmActivityRel = plmAr.getRelated();
    				ecmEcrDetail.getInputAffectedObjects().add(mapActivity(plmActivityRel));
    			}
    			if (plmAr.getRelationType().equals("affected output")) {
    				Activity plmActivityRel = plmAr.getRelated();
    				ecmEcrDetail.getOutputAffectedObjects().add(mapActivity(plmActivityRel));
    			}
    		}
    		
    		ecmEcrDetail.setCreator(
    			mapToPersonOrganizationWithTimestamp(plmActivity.getUid(), "isAppliedTo", "creator"));

    		ScheduledTask ecmScheduledTask = null;
    		if (irus != null) {
    			Iterator iter4 = irus.iterator();
    			while (iter4.hasNext()) {
    				CrossReferencer.IdrefUsage iru = 
    					(CrossReferencer.IdrefUsage) iter4.next();
    				PLMObject po = iru.getPLMObject();
    				FeatureInfo fi = iru.getFeatureInfo();
    				// Scheduled tasks are found from the task side: an ActivityRelationship of
    				// type task whose related feature points here, owned by an activity of type
    				// scheduled task.
    				if ( (po instanceof ActivityRelationship) &&
    					 (fi.getName().equals("related")) ) {
    					ActivityRelationship plmAr = (ActivityRelationship) po;
    					if (plmAr.getRelationType().equals("task")) {
    						Activity plmActivityRelating = 
    							(Activity) ((GeneratedWrapperClass) plmAr)._getParent();
    				    	if (plmActivityRelating.getActivityType().equals("scheduled task")) {
    				    		ecmScheduledTask = 
    				    			mapActivityToScheduledTask(plmActivityRelating);
    				    		ecmEcrDetail.getTasks().add(ecmScheduledTask);
    				    	}
    					}
    				}
    			}
    		}
            
            List<ActivityElement> plmActivityElementList =
                plmActivity.getActivityElement();
            ActivityElement plmActivityElement = null;
            Iterator iter4 = plmActivityElementList.iterator();
            while (iter4.hasNext()) {
            	plmActivityElement = (ActivityElement) iter4.next();

                // Scope elements become further change scope entries, with the same type handling
                // as the header's leading change scope.
                if (plmActivityElement.getRole().equals("scope")) {
                    List<ActivityElementSelect> plmAesList =
                        plmActivityElement.getElement();
                    ActivityElementSelect plmAes = null;
                    Iterator iter21 = plmAesList.iterator();
                    while (iter21.hasNext()) {
                    	plmAes = (ActivityElementSelect) iter21.next();
                    	
                    	if (plmAes instanceof ProductFunction) {
                    		ecmEcrDetail.getFurtherChangeScope().add(
                    				mapProductFunction((ProductFunction) plmAes));
                    	} else if (plmAes instanceof ProductComponent) {
                    		Scope scope = mapScope((ProductComponent) plmAes);
                    		ecmEcrDetail.getFurtherChangeScope().add((Module) scope);
                    	} else if (plmAes instanceof ProductClass) {
	                    	Scope scope = mapScope((ProductClass) plmAes);
	                    	if (scope instanceof ModelType) {
	                    		ecmEcrDetail.getFurtherChangeScope().add((ModelType) scope);
	                    	}
	                    	if (scope instanceof Platform) {
	                    		ecmEcrDetail.getFurtherChangeScope().add((Platform) scope);
	                    	}
	                    	if (scope instanceof Series) {
	                    		ecmEcrDetail.getFurtherChangeScope().add((Series) scope);
	                    	}
                    	} else if (plmAes instanceof Project) {
                    		org.openapplications.oagis._9.ecm.Project ecmProject =
                    			mapProject((Project) plmAes);
                    		ecmEcrDetail.getFurtherChangeScope().add(ecmProject);
                    	}
                    }
                }
            }
            
            List<ActivityRelationship> plmArList =
                plmActivity.getActivityRelationship();
            Iterator iter21 = plmArList.iterator();
            while (iter21.hasNext()) {
                ActivityRelationship plmAr = (ActivityRelationship) iter21.next();
                // Commented object relationships to comment activities add those comments.
                if (plmAr.getRelationType().equals("commented object")) {
                	if (plmAr.getRelated().getActivityType().equals("comment")) {
	                	EcrComment ecrComment = 
	                		mapEcrComment(plmAr.getRelated());
	                	ecmEcrDetail.getEcrComment().add(ecrComment);
                	}
                }
            }
    		
    		// A general detail is cached with a second slot holding a new, empty EcrDescription
    		// that mapEcrDescription fills; specific details get one slot. Details are not added
    		// to the container; they hang off their EcrId or relationship.
    		if (ecmEcrDetail instanceof EcrGeneralDetail) {
    			EcrDescription ecrDescription = EcrFactory.instance.createEcrDescription();
        		plmToVdaMap.put(plmActivity.getUid(), new EcmObject [] {ecmEcrDetail, ecrDescription});
    		} else {
    			plmToVdaMap.put(plmActivity.getUid(), new EcmObject [] {ecmEcrDetail});
    		}
		}
		
		return ecmEcrDetail;
	}

	
	/**
	 * Maps a comment activity. It is cached before being filled, so comment relationships that
	 * lead back to it receive this same object.
	 */
	private EcrComment mapEcrComment(Activity plmActivity) throws DatatypeConfigurationException {
		if (plmActivity == null)
			return null;

		EcrComment ecrComment = null;

		EcmObject[] eos = plmToVdaMap.get(plmActivity.getUid());
		if (eos == null || eos.length <= 0) {
			ecrComment = EcrFactory.instance.createEcrComment();
			plmToVdaMap.put(plmActivity.getUid(), new EcmObject[] { ecrComment });
			
			if (plmActivity.getDescription() != null)
				ecrComment.setDescription(plmActivity.getDescription().getValue());
			ecrComment.setStatus(plmActivity.getStatus());
			
			List<SimplePropertyAssociation> spaList = plmActivity.getSimplePropertyAssociation();
			SimplePropertyAssociation spa = null;
			for (Iterator iter2 = spaList.iterator(); iter2.hasNext();) {
				spa = (SimplePropertyAssociation) iter2.next();
				
				if (spa.getValueType().equals("assumption")) {
					StringValue sv = (StringValue) spa.getSpecifiedValue();
					// The assumption comes from a string value named assumption under value type
					// assumption; the last match wins.
					if (sv != null && sv.getValueName().equals("assumption"))
						ecrComment.setAssumption(sv.getValueSpecification().getValue());
				}
			}

			List<DocumentAssignment> plmDaList = plmActivity.getDocumentAssignment();
			DocumentAssignment plmDa = null;

			for (Iterator iter = plmDaList.iterator(); iter.hasNext();) {
				plmDa = (DocumentAssignment) iter.next();
				if (plmDa.getRole().equals("additional information")) {
					List<Attachment> ecmAttachmentList = mapAttachments(plmDa.getAssignedDocument());
					Attachment ecmAttachment = null;
					if (ecmAttachmentList != null && ecmAttachmentList.size() > 0) {
						for (Iterator iter2 = ecmAttachmentList.iterator(); iter2.hasNext();) {
							ecmAttachment = (Attachment) iter2.next();
							ecrComment.getAttachments().add(ecmAttachment);
						}
					}
				}
			}

			List<org.openapplications.oagis._9.ecm.Class> ecmClassList = mapClass(plmActivity.getUid(), "classifiedElement", "kind");
			org.openapplications.oagis._9.ecm.Class ecmClass = null;
			for (Iterator iter1 = ecmClassList.iterator(); iter1.hasNext();) {
				ecmClass = (org.openapplications.oagis._9.ecm.Class) iter1.next();
				// setKind replaces the previous class, so with several kind classifications the
				// last one is kept.
				ecrComment.setKind(ecmClass);
			}
			
			List<CrossReferencer.IdrefUsage> irus = plmCR.getIdrefUsages(plmActivity.getUid());
			
			CrossReferencer.IdrefUsage iru = null;
			PLMObject po = null;
			FeatureInfo fi = null;
			// Cost: first cost property only; mass below: every mass property.
			boolean matchFound = false;
			
			if (irus != null) {
				for(Iterator iter3 = irus.iterator();!matchFound && iter3.hasNext();) {
					iru = (CrossReferencer.IdrefUsage) iter3.next();
					po = iru.getPLMObject();
					fi = iru.getFeatureInfo();
					if ((Object) po instanceof ProcessPropertyAssociation && fi.getName().equals("describedElement")) {
						ProcessPropertyAssociation plmPpa = (ProcessPropertyAssociation) (Object) po; 
						PropertyValueRepresentation plmPvr = (PropertyValueRepresentation) ((GeneratedWrapperClass) plmPpa)._getParent();
						
						mapPropertyValueRepresentation(plmPvr, false);
						
						if (plmPvr.getDefinition() instanceof CostProperty) {
							matchFound = true;
							ecrComment.getCostInformation().add(mapCostProperty((CostProperty) plmPvr.getDefinition()));
						}
					}
				}
			}
			
			if (irus != null) {
				for(Iterator iter3 = irus.iterator();iter3.hasNext();) {
					iru = (CrossReferencer.IdrefUsage) iter3.next();
					po = iru.getPLMObject();
					fi = iru.getFeatureInfo();
					
					if ((Object) po instanceof ProcessPropertyAssociation && fi.getName().equals("describedElement")) {
						ProcessPropertyAssociation plmPpa = (ProcessPropertyAssociation) (Object) po; 
						PropertyValueRepresentation plmPvr = (PropertyValueRepresentation) ((GeneratedWrapperClass) plmPpa)._getParent();
						mapPropertyValueRepresentation(plmPvr, false);
						
						if (plmPvr.getDefinition() instanceof MassProperty)
							ecrComment.getMassInformation().add(mapMassProperty((MassProperty) plmPvr.getDefinition()));
					}
				}
			}

			List<ActivityElement> plmAeList = plmActivity.getActivityElement();
			ActivityElement plmAe = null;

			for (Iterator iter3 = plmAeList.iterator(); iter3.hasNext();) {
				plmAe = (ActivityElement) iter3.next();

				if (plmAe.getRole().equals("input")) {
					List<ActivityElementSelect> plmAeSelectList = plmAe.getElement();
					ActivityElementSelect plmAeSelect = null;

					for (Iterator iter2 = plmAeSelectList.iterator(); iter2.hasNext();) {
						plmAeSelect = (ActivityElementSelect) iter2.next();

						for (Iterator iter31 = mapToObject(plmAeSelect).iterator(); iter31.hasNext();) {
							org.openapplications.oagis._9.ecm.Object ecmInputAffectedObject = (org.openapplications.oagis._9.ecm.Object) iter31.next();
							ecrComment.getInputAffectedObjects().add(ecmInputAffectedObject);
						}
					}
				}
				
				if (plmAe.getRole().equals("output")) {
					List<ActivityElementSelect> plmAeSelectList = plmAe.getElement();
					ActivityElementSelect plmAeSelect = null;

					for (Iterator iter2 = plmAeSelectList.iterator(); iter2.hasNext();) {
						plmAeSelect = (ActivityElementSelect) iter2.next();

						for (Iterator iter31 = mapToObject(plmAeSelect).iterator(); iter31.hasNext();) {
							org.openapplications.oagis._9.ecm.Object ecmOutputAffectedObject = (org.openapplications.oagis._9.ecm.Object) iter31.next();
							ecrComment.getOutputAffectedObjects().add(ecmOutputAffectedObject);
						}
					}
				}
			}

			List<ActivityRelationship> plmArIOAffectedList = plmActivity.getActivityRelationship();
			ActivityRelationship plmAr = null;

			for (Iterator iter4 = plmArIOAffectedList.iterator(); iter4.hasNext();) {
				plmAr = (ActivityRelationship) iter4.next();
				Activity plmActivityRel = null;

				if (plmAr.getRelationType().equals("affected input")) {
					plmActivityRel = plmAr.getRelated();
					ecrComment.getInputAffectedObjects().add(mapActivity(plmActivityRel));
				}

				if (plmAr.getRelationType().equals("affected output")) {
					plmActivityRel = plmAr.getRelated();
					ecrComment.getOutputAffectedObjects().add(mapActivity(plmActivityRel));
				}
			}
			
			ecrComment.setCreator(mapToPersonOrganizationWithTimestamp(plmActivity.getUid(), "isAppliedTo", "creator"));						

			ScheduledTask ecmScheduledTask = null;

			if (irus != null) {
				for(Iterator iter5 = irus.iterator();iter5.hasNext();) {
					iru = (CrossReferencer.IdrefUsage) iter5.next();
					po = iru.getPLMObject();
					fi = iru.getFeatureInfo();
					
					if (po instanceof ActivityRelationship && fi.getName().equals("related")) {
						plmAr = (ActivityRelationship) po;
						if (plmAr.getRelationType().equals("task")) {
							Activity plmActivityRelating = (Activity) ((GeneratedWrapperClass) plmAr)._getParent();
							if (plmActivityRelating.getActivityType().equals("scheduled task")) {
								ecmScheduledTask = mapActivityToScheduledTask(plmActivityRelating);
								ecrComment.getTasks().add(ecmScheduledTask);
	
							}
						}
					}
				}
			}
				
			List<ActivityElement> plmActivityElementList = plmActivity.getActivityElement();
			ActivityElement plmActivityElement = null;

			for (Iterator iter5 = plmActivityElementList.iterator(); iter5.hasNext();) {
				plmActivityElement = (ActivityElement) iter5.next();

				if (plmActivityElement.getRole().equals("scope")) {
					List<ActivityElementSelect> plmAesList = plmActivityElement.getElement();
					Scope scope = null;

					ActivityElementSelect plmAes = null;
					for (Iterator iter2 = plmAesList.iterator(); iter2.hasNext();) {
						plmAes = (ActivityElementSelect) iter2.next();

						if (plmAes instanceof ProductFunction)
							ecrComment.getFurtherChangeScope().add(mapProductFunction((ProductFunction) plmAes));

						if (plmAes instanceof ProductComponent) {
							scope = mapScope((ProductComponent) plmAes);
							ecrComment.getFurtherChangeScope().add((Module) scope);
						}
						
						if (plmAes instanceof ProductClass) {
							scope = mapScope((ProductClass) plmAes);
							
							if (scope instanceof ModelType)
								ecrComment.getFurtherChangeScope().add((ModelType) scope);
							
							if (scope instanceof Platform)
								ecrComment.getFurtherChangeScope().add((Platform) scope);
							
							if (scope instanceof Series)
								ecrComment.getFurtherChangeScope().add((Series) scope);
						}
						
						if (plmAes instanceof Project) {
							org.openapplications.oagis._9.ecm.Project ecmProject = mapProject((Project) plmAes);
							ecrComment.getFurtherChangeScope().add(ecmProject);
						}
					}
				}
			}

			List<ActivityRelationship> plmActRelList = plmActivity.getActivityRelationship();
			EcrCommentRelationship ecrCommentRel = null;

			// Any relationship whose related activity is a comment becomes a comment relationship,
			// whatever its relation type; null related ends and null types are skipped.
			for (Iterator iter6 = plmActRelList.iterator(); iter6.hasNext();) {
				plmAr = (ActivityRelationship) iter6.next();
				if (plmAr.getRelated() != null)
					if (plmAr.getRelated().getActivityType() != null)
						if (plmAr.getRelated().getActivityType().equals("comment")) {
							ecrCommentRel = mapEcrCommentRelationship(plmAr);
							ecrComment.getEcrCommentRelationship().add(ecrCommentRel);
						}
			}
		} else {
			ecrComment = (EcrComment) eos[0];
		}

		return ecrComment;
	}

	/**
	 * Maps a relationship between comments, mapping the related comment first; the relationship is
	 * cached afterwards.
	 */
	private EcrCommentRelationship mapEcrCommentRelationship(ActivityRelationship plmActivityRel) throws DatatypeConfigurationException {
		if (plmActivityRel == null)
			return null;

		EcmObject[] eos = plmToVdaMap.get(plmActivityRel.getUid());

		EcrCommentRelationship ecrCommentRel = null;
		if (eos == null || eos.length <= 0) {
			ecrCommentRel = EcrFactory.instance.createEcrCommentRelationship();
			if (plmActivityRel.getDescription() != null)
				ecrCommentRel.setDescription(plmActivityRel.getDescription().getValue());
			ecrCommentRel.setRelationType(plmActivityRel.getRelationType());
			ecrCommentRel.setRelatedComment(mapEcrComment(plmActivityRel.getRelated()));

			plmToVdaMap.put(plmActivityRel.getUid(), new EcmObject[] { ecrCommentRel });
		} else
			ecrCommentRel = (EcrCommentRelationship) eos[0];

		return ecrCommentRel;
	}

	/**
	 * Maps an acceptance activity. It is cached before being filled, so acceptance relationships
	 * that loop back receive the same object.
	 */
	private EcrAcceptance mapEcrAcceptance(Activity plmActivity, WorkRequest plmWr) throws DatatypeConfigurationException {
		if (plmActivity == null)
			return null;

		EcrAcceptance ecrAcceptance = null;

		EcmObject[] eos = plmToVdaMap.get(plmActivity.getUid());
		if (eos == null || eos.length <= 0) {
			ecrAcceptance = EcrFactory.instance.createEcrAcceptance();
			plmToVdaMap.put(plmActivity.getUid(), new EcmObject[] { ecrAcceptance });

			// The decision is the activity status and the reason its description.
			ecrAcceptance.setDecision(plmActivity.getStatus());
			if (plmActivity.getDescription() != null)
				ecrAcceptance.setReason(plmActivity.getDescription().getValue());
			
			List<SimplePropertyAssociation> spaList = plmActivity.getSimplePropertyAssociation();
			SimplePropertyAssociation spa = null;

			for (Iterator iter2 = spaList.iterator(); iter2.hasNext();) {
				spa = (SimplePropertyAssociation) iter2.next();

				// Hints come from a string value named hint under value type hints; the last match
				// wins.
				if (spa.getValueType().equals("hints")) {
					StringValue sv = (StringValue) spa.getSpecifiedValue();
					if (sv != null && sv.getValueName().equals("hint"))
						ecrAcceptance.setHints(sv.getValueSpecification().getValue());
				}
			}
			
			// The acceptor is the activity's creator, when one is found.
			PersonOrganizationWithTimestamp ecmPowt = mapToPersonOrganizationWithTimestamp(plmActivity.getUid(), "isAppliedTo", "creator");
			if (ecmPowt != null) 
				ecrAcceptance.setAcceptor(ecmPowt);
			

			// The related status comes from the work request's first approval, not the
			// acceptance's; the Status is cached, so all acceptances of one request share it.
			Status status = mapRefToStatus(plmWr.getUid(), "isAppliedTo", true);
			ecrAcceptance.setRelatedStatus(status);

			List<ActivityRelationship> plmActRelList = plmActivity.getActivityRelationship();
			if (plmActRelList != null && plmActRelList.size() > 0) {
				ActivityRelationship plmActRel = null;
				
				for (Iterator iter = plmActRelList.iterator(); iter.hasNext();) {
					plmActRel = (ActivityRelationship) iter.next(); 
					// Each relationship's related activity and its type must be non-null; only
					// acceptance targets are mapped.
					if (plmActRel.getRelated().getActivityType().equals("acceptance")) {
						EcrAcceptanceRelationship ecrAcceptanceRel = mapEcrAcceptanceRelationship(plmActRel, plmWr);
						ecrAcceptance.getEcrAcceptanceRelationship().add(ecrAcceptanceRel);						
					}
				}
			}
		} else
			ecrAcceptance = (EcrAcceptance) eos[0];
		return ecrAcceptance;
	}

	/**
	 * Maps an acceptance relationship, passing the work request on so the related acceptance gets
	 * the same status; cached after the related acceptance is mapped.
	 */
	private EcrAcceptanceRelationship mapEcrAcceptanceRelationship(ActivityRelationship plmActivityRel, WorkRequest plmWr) throws DatatypeConfigurationException {
		if (plmActivityRel == null)
			return null;

		EcmObject[] eos = plmToVdaMap.get(plmActivityRel.getUid());

		EcrAcceptanceRelationship ecrAcceptanceRel = null;
		if (eos == null || eos.length <= 0) {
			ecrAcceptanceRel = EcrFactory.instance.createEcrAcceptanceRelationship();
			if (plmActivityRel.getDescription() != null)
				ecrAcceptanceRel.setDescription(plmActivityRel.getDescription().getValue());
			ecrAcceptanceRel.setRelationType(plmActivityRel.getRelationType());
			if (plmActivityRel.getRelated() != null)
				ecrAcceptanceRel.setRelatedAcceptance(mapEcrAcceptance(plmActivityRel.getRelated(), plmWr));

			plmToVdaMap.put(plmActivityRel.getUid(), new EcmObject[] { ecrAcceptanceRel });
		} else
			ecrAcceptanceRel = (EcrAcceptanceRelationship) eos[0];

		return ecrAcceptanceRel;
	}
	
	
	/**
	 * Maps a sequence relationship between specific details. It is cached before the related
	 * detail is mapped, so a sequence that loops back reuses this relationship instead of
	 * recursing again.
	 */
	private EcrSpecificDetailRelationship mapActivityRelToEcrSpecificDetailRel(ActivityRelationship plmAr) throws DatatypeConfigurationException {
		if (plmAr == null)
			return null;
		
		EcmObject[] eos = plmToVdaMap.get(plmAr.getUid());

		EcrSpecificDetailRelationship ecrSdr = null;
		if (eos == null || eos.length <= 0) { 
			ecrSdr = EcrFactory.instance.createEcrSpecificDetailRelationship();
			if (plmAr.getDescription() != null)
				ecrSdr.setDescription(plmAr.getDescription().getValue());
			ecrSdr.setRelationType(plmAr.getRelationType());
			plmToVdaMap.put(plmAr.getUid(), new EcmObject[] {ecrSdr});
			
			ecrSdr.setRelatedSpecificDetail(mapEcrSpecificDetail(plmAr.getRelated()));
		} else
			ecrSdr = (EcrSpecificDetailRelationship) eos[0];
		
		return ecrSdr;
	}	
}
