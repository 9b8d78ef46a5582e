/*
 * Converts a graph of ECM input objects, reached directly or through vdaCR's uid lookup, into PLM
 * model objects gathered in mappedPLMContainer. Each mapX method follows one pattern: it asks
 * lookupExistingMaps for the PLM object already made for the input's key. Otherwise it builds one
 * through ModelFactory.instance, copies scalar fields, recurses into referenced inputs, adds the
 * result to the container and records it in vdaToPlmMap, so shared or cyclic references resolve to
 * a single PLM object. Get-or-create helpers instead find existing children with SDO path queries
 * keyed on a role or name, so one assignment, association or status exists per distinct value.
 * mappedPLMContainer and vdaCR start null and must be assigned before any mapping call, and the
 * finished result is read back with getMappedPLMContainer.
 */
package com.ibm.websphere.icp.plm.xfm.mapping.util;

import com.ibm.websphere.fabric.industry.support.g11n.MessageFactory;
import com.ibm.websphere.icp.plm.FeatureInfo;
import com.ibm.websphere.icp.plm.GeneratedIDREFSWrapperList;
import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import com.ibm.websphere.icp.plm.VDACrossReferencer;
import com.ibm.websphere.icp.plm.util.PLMServicesUtil;
import com.ibm.websphere.icp.plm.util.VDAUtil;
import com.ibm.websphere.icp.plm.xfm.IConstant;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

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
import omg.org.plm20.informational.model.ClassifiedElementSelect;
import omg.org.plm20.informational.model.ComplexProductRelationship;
import omg.org.plm20.informational.model.DateAndPersonAssignment;
import omg.org.plm20.informational.model.DateAndPersonOrganization;
import omg.org.plm20.informational.model.DateTime;
import omg.org.plm20.informational.model.DateTimeAssignment;
import omg.org.plm20.informational.model.DateTimePersonOrganizationElementSelect;
import omg.org.plm20.informational.model.DesignDisciplineItemDefinition;
import omg.org.plm20.informational.model.DigitalDocument;
import omg.org.plm20.informational.model.DigitalFile;
import omg.org.plm20.informational.model.DocumentAssignment;
import omg.org.plm20.informational.model.DocumentContentProperty;
import omg.org.plm20.informational.model.DocumentLocationProperty;
import omg.org.plm20.informational.model.DocumentRepresentation;
import omg.org.plm20.informational.model.DocumentTypeProperty;
import omg.org.plm20.informational.model.DocumentVersion;
import omg.org.plm20.informational.model.EventOrDateSelect;
import omg.org.plm20.informational.model.ExternalFileIdAndLocation;
import omg.org.plm20.informational.model.GeneralClassification;
import omg.org.plm20.informational.model.GeneralClassificationHierarchy;
import omg.org.plm20.informational.model.GeneralOrganizationalDataSelect;
import omg.org.plm20.informational.model.GeneralProperty;
import omg.org.plm20.informational.model.Item;
import omg.org.plm20.informational.model.ItemInstance;
import omg.org.plm20.informational.model.ItemPropertyAssociation;
import omg.org.plm20.informational.model.ItemPropertySelect;
import omg.org.plm20.informational.model.ItemVersion;
import omg.org.plm20.informational.model.MassProperty;
import omg.org.plm20.informational.model.ModelFactory;
import omg.org.plm20.informational.model.NextHigherAssembly;
import omg.org.plm20.informational.model.PLMContainer;
import omg.org.plm20.informational.model.PeriodOrDateSelect;
import omg.org.plm20.informational.model.Person;
import omg.org.plm20.informational.model.PersonInOrganization;
import omg.org.plm20.informational.model.PersonInOrganizationRelationship;
import omg.org.plm20.informational.model.PersonOrganizationAssignment;
import omg.org.plm20.informational.model.PersonOrganizationSelect;
import omg.org.plm20.informational.model.ProcessPropertyAssociation;
import omg.org.plm20.informational.model.ProcessPropertySelect;
import omg.org.plm20.informational.model.ProductClass;
import omg.org.plm20.informational.model.ProductClassRelationship;
import omg.org.plm20.informational.model.ProductComponent;
import omg.org.plm20.informational.model.ProductFunction;
import omg.org.plm20.informational.model.ProductStructureRelationship;
import omg.org.plm20.informational.model.Project;
import omg.org.plm20.informational.model.ProjectAssignment;
import omg.org.plm20.informational.model.ProjectRelationship;
import omg.org.plm20.informational.model.PropertyValue;
import omg.org.plm20.informational.model.QuantifiedInstance;
import omg.org.plm20.informational.model.SimplePropertyAssociation;
import omg.org.plm20.informational.model.SpecificItemClassification;
import omg.org.plm20.informational.model.Unit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openapplications.oagis._9.ecm.Attachment;
import org.openapplications.oagis._9.ecm.BooleanValue;
import org.openapplications.oagis._9.ecm.ClassAttribute;
import org.openapplications.oagis._9.ecm.ClassHierarchy;
import org.openapplications.oagis._9.ecm.ClassSystem;
import org.openapplications.oagis._9.ecm.CostProperty;
import org.openapplications.oagis._9.ecm.Date;
import org.openapplications.oagis._9.ecm.Document;
import org.openapplications.oagis._9.ecm.Duration;
import org.openapplications.oagis._9.ecm.EcmContainer;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.EventContextSelect;
import org.openapplications.oagis._9.ecm.EventPeriodOrDateSelect;
import org.openapplications.oagis._9.ecm.EventReference;
import org.openapplications.oagis._9.ecm.FunctionalElement;
import org.openapplications.oagis._9.ecm.FunctionalElementHierarchy;
import org.openapplications.oagis._9.ecm.FunctionalElementSelect;
import org.openapplications.oagis._9.ecm.ModelType;
import org.openapplications.oagis._9.ecm.Module;
import org.openapplications.oagis._9.ecm.NumericalValue;
import org.openapplications.oagis._9.ecm.ObjectRelationship;
import org.openapplications.oagis._9.ecm.Organization;
import org.openapplications.oagis._9.ecm.OrganizationRelationship;
import org.openapplications.oagis._9.ecm.Part;
import org.openapplications.oagis._9.ecm.PartInstance;
import org.openapplications.oagis._9.ecm.PersInOrgOrOrg;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.PersonRelationship;
import org.openapplications.oagis._9.ecm.Platform;
import org.openapplications.oagis._9.ecm.ProjectHierarchy;
import org.openapplications.oagis._9.ecm.ProjectSelect;
import org.openapplications.oagis._9.ecm.Property;
import org.openapplications.oagis._9.ecm.PropertyValueRepresentation;
import org.openapplications.oagis._9.ecm.ScheduledTask;
import org.openapplications.oagis._9.ecm.Scope;
import org.openapplications.oagis._9.ecm.ScopeRelationship;
import org.openapplications.oagis._9.ecm.ScopeSelect;
import org.openapplications.oagis._9.ecm.Series;
import org.openapplications.oagis._9.ecm.Status;
import org.openapplications.oagis._9.ecm.StatusRelationship;
import org.openapplications.oagis._9.ecm.StringValue;
import org.openapplications.oagis._9.ecm.ValueRange;

/**
 * The output container and the key-to-PLM map are shared by every method, and nothing in this
 * class clears the map. So PLM objects made by one call are reused by every later call on the same
 * instance.
 */
public class EcmToPLMMapUtil implements IConstant {

   private static final Log LOG = LogFactory.getLog(EcmToPLMMapUtil.class);
   
   /**
    * Fixed strings written as relation types, activity types, assignment roles and classification
    * names. The two classification names at the end are also the values matched by
    * getOrCreateSpecificItemClassification's path query, so each one selects a single shared
    * classification in the container.
    */
   private static final String ACTIVITY_RELATION_TYPE_TASK = "task";
   private static final String ACTIVITY_TYPE_SCHEDULED_TASK = "scheduled task";
   private static final String DATE_TIME_ASSIGNMENT_ROLE_CREATION = "creation";
   private static final String PROJECT_ASSIGNMENT_ROLE_PROJECT_CORRESPONDENCE = "project correspondence";
   private static final String PROJECT_ASSIGNMENT_ROLE_PROJECT_SCOPE = "project scope";
   private static final String PERSON_IN_ORG_ROLE_CUSTODIAN = "custodian";
   private static final String PERSON_IN_ORG_ROLE_PERFORMER = "performer";
   private static final String SPECIFIC_ITEM_CLASSIFICATION_TYPE_PART = "part";
   private static final String SPECIFIC_ITEM_CLASSIFICATION_TYPE_ASSEMBLY = "assembly";

   // a container that encloses all the PLM Data mapped
   protected PLMContainer mappedPLMContainer = null; 

   // reference to the VDA resource holding onto all the VDA DO representation
   protected VDACrossReferencer vdaCR = null;
   
   // hashtable used to keep track of already mapped ECM objects.
   // the ecm object selector key is used as a key
    protected Hashtable<String, PLMObject[]> vdaToPlmMap = new Hashtable<String, PLMObject[]>();

	/**
	 * Exposes the result as its underlying SDO DataObject, or null while no container has been
	 * assigned.
	 */
	public DataObject getMappedPLMContainer () {
		return mappedPLMContainer != null ? mappedPLMContainer._getSDO() : null;
	}
   
   /**
    * Maps an ECM activity once per key; a repeat call returns the cached Activity. Status,
    * attachments, classes, cost entries and idOwner are attached through the shared helpers, and
    * the key is recorded only after all of them are done. A null input gives null.
    */
   protected Activity mapActivity (org.openapplications.oagis._9.ecm.Activity obj) {
		if (obj == null) return null;
		Activity pActivity = (Activity) lookupExistingMaps (obj);
		if (pActivity == null) {
			pActivity = ModelFactory.instance.createActivity();
			pActivity.setDescription(MapUtil.getNewTranslatableString(obj.getDescription()));
			pActivity.setId(obj.getId());

			// The activity is appended to the Approval chosen for its status; see applyToApprove
			// for how the status value is resolved. A null status does nothing.
			applyToApprove(obj.getStatus(), pActivity); 
			addDocuments (pActivity.getDocumentAssignment(), obj.getAttachments(), DOC_ASSIGNMENT_ROLE_ADDITIONAL_INFORMATION);
			// Empty role: every element classified under the same class with role '' shares that
			// class's one Classification_association with Role '', so the activity is added beside
			// them.
			addClassifications (pActivity, obj.getClassifiedAs(), "");
			addCostProperties (pActivity, obj.getCostInformation());
			// getIdOwner yields null when no idOwner reference is set, and applyToPersInOrgOrOrg
			// then does nothing.
			applyToPersInOrgOrOrg (getIdOwner(obj), ENTITY_ID_OWNER, pActivity);

			// Both the container add and the key record happen only on the first mapping of this
			// key, because a cached activity returns before reaching here.
			mappedPLMContainer.getActivity().add(pActivity);
			addToVdaToPlmMap(obj.getKey(), new PLMObject[]{pActivity});
		}
		return pActivity;
	}

	/**
	 * Builds a GeneralClassification with its classification system, attributes and sub-class
	 * hierarchy. Sub-classes are mapped recursively through mapClassHierarchy and mapClass, and
	 * this class's key is recorded only after that recursion returns.
	 */
	protected GeneralClassification mapClass (org.openapplications.oagis._9.ecm.Class cl) {
		if (cl == null) return null;
		
		GeneralClassification gc = (GeneralClassification)lookupExistingMaps (cl);
		if (gc == null) {
			gc = ModelFactory.instance.createGeneralClassification();
			gc.setId(cl.getId());			
			gc.setDescription(MapUtil.getNewTranslatableString(cl.getDescription()));
			gc.setVersionId(cl.getVersion());
			// mapClassSystem returns null for a missing system, which leaves the reference unset.
			gc.setUsedClassificationSystem(mapClassSystem(cl.getUsedClassSystem()));

			//attributes
			ClassificationAttribute pclAttr;
			List<ClassAttribute> clAttrList = cl.getClassAttribute();
			if (clAttrList != null && clAttrList.size()>0) {
				for (Iterator<ClassAttribute> iter=clAttrList.iterator();iter.hasNext();) {
					// Attributes point back at the classification through
					// setAssociatedClassification instead of being appended to a list on gc;
					// mapClassAttribute also places each one in the container.
					pclAttr = mapClassAttribute (iter.next());
					pclAttr.setAssociatedClassification(gc);
				}
			}
			
			//related classes
			List<ClassHierarchy> clHierarchyList = cl.getClassHierarchy();
			if (clHierarchyList != null && clHierarchyList.size()>0) {
				for (Iterator<ClassHierarchy> iter=clHierarchyList.iterator();iter.hasNext(); ) {
					// Each hierarchy entry becomes a GeneralClassificationHierarchy whose
					// sub-classification is the mapped sub-class. The hierarchy objects live only
					// under gc, not directly in the container.
					gc.getGeneralClassificationHierarchy().add(mapClassHierarchy(iter.next()));
				}
			}
			
			mappedPLMContainer.getGeneralClassification().add(gc);
			addToVdaToPlmMap(cl.getKey(), new PLMObject[]{gc});
		}
		
		return gc;
		
	}
   
   /**
    * Maps a class attribute with its property definition and its allowed values. Each value goes
    * through mapPropertyValueRepresentation, so a value listed by several attributes keeps one PLM
    * object. The caller links the result to its classification.
    */
   protected ClassificationAttribute mapClassAttribute (ClassAttribute clAttr) {		
		ClassificationAttribute pclAttr = (ClassificationAttribute)lookupExistingMaps(clAttr);
		if (pclAttr == null) {
			pclAttr = ModelFactory.instance.createClassificationAttribute();
			pclAttr.setId(clAttr.getId());
			pclAttr.setName(MapUtil.getNewTranslatableString(clAttr.getName()));
			pclAttr.setDescription(MapUtil.getNewTranslatableString(clAttr.getDescription()));
			pclAttr.setAttributeDefinition(mapProperty(clAttr.getAttributeDefinition()));

			List<PropertyValueRepresentation> allowedValues = clAttr.getAllowedValue();
			if (allowedValues != null && allowedValues.size()>0) {
				for (Iterator<PropertyValueRepresentation> iter=allowedValues.iterator();iter.hasNext(); ) {
					pclAttr.getAllowedValue().add(mapPropertyValueRepresentation (iter.next()));
				}
			}
			
			mappedPLMContainer.getClassificationAttribute().add(pclAttr);
			addToVdaToPlmMap(clAttr.getKey(), new PLMObject[]{pclAttr});
		}

		return pclAttr;
   }
   
	/**
	 * Wraps the sub-class of one hierarchy entry. The entry is cached by key but never added to
	 * the container, so it is reachable only from the parent classification.
	 */
	private GeneralClassificationHierarchy mapClassHierarchy (ClassHierarchy clHierarchy) {
		GeneralClassificationHierarchy pgch = (GeneralClassificationHierarchy)lookupExistingMaps(clHierarchy);
		if (pgch == null) {
			pgch = ModelFactory.instance.createGeneralClassificationHierarchy();
			pgch.setSubClassification(mapClass(clHierarchy.getSubClass()));
			addToVdaToPlmMap(clHierarchy.getKey(), new PLMObject[]{pgch});
		}
		return pgch;
	}

	/**
	 * Maps a class system with its description and attachments. There is one ClassificationSystem
	 * per key, shared by every class that uses it.
	 */
	protected ClassificationSystem mapClassSystem (ClassSystem cs) {
		if (cs == null) return null;
		ClassificationSystem classificationSys = (ClassificationSystem)lookupExistingMaps (cs);
		if (classificationSys == null) {
			classificationSys = ModelFactory.instance.createClassificationSystem();
			classificationSys.setId(cs.getId());
			classificationSys.setDescription(MapUtil.getNewTranslatableString(cs.getDescription()));
			addDocuments (classificationSys.getDocumentAssignment(), cs.getAttachments(), DOC_ASSIGNMENT_ROLE_ADDITIONAL_INFORMATION);
			mappedPLMContainer.getClassificationSystem().add(classificationSys);
			addToVdaToPlmMap(cs.getKey(), new PLMObject[]{classificationSys});
		}
		return classificationSys;
	
	}

	/**
	 * Dispatches on the runtime type: Part, Document, PartInstance and Activity each go to their
	 * own mapper. Those mappers record the key themselves, so the call below finds it present and
	 * keeps their entry; for a Part that keeps the three-element array. Any other subtype leaves o
	 * null. The key is then stored with a null first element, lookupExistingMaps still returns
	 * null for it, and an error is logged.
	 */
	protected PLMObject mapObject (org.openapplications.oagis._9.ecm.Object obj) {
		if (obj == null) return null;
		Object o = lookupExistingMaps (obj);
		if (o == null) {
			if (obj instanceof Part) {
				Item item = mapPart((Part)obj);
				o = item;
			}
			else if (obj instanceof Document) {
				omg.org.plm20.informational.model.Document doc = mapDocument((Document)obj);
				o = doc; 
			}
			else if (obj instanceof PartInstance) {
				ItemInstance ii = mapPartInstance((PartInstance)obj);
				o = ii;
			}
			else if (obj instanceof org.openapplications.oagis._9.ecm.Activity) {
				Activity pactivity = mapActivity((org.openapplications.oagis._9.ecm.Activity)obj);
				o = pactivity;
			}
			addToVdaToPlmMap(obj.getKey(), new PLMObject[]{(PLMObject)o});
		}
		// Logged whenever no PLM object resulted, with the SDO form of the input as the message
		// argument.
		if (o == null)
			LOG.error (MessageFactory.buildErrorMessages("vda_to_plm_xfm_service_0011",
					                                 new String[] {obj._getSDO().toString()} ) );
		return (PLMObject)o;
	}	

	/**
	 * Turns one relationship of a part into a link on that part's item definition. A part-instance
	 * target becomes a NextHigherAssembly in the definition's instance relationships. A document
	 * target becomes a DocumentAssignment whose role is the relationship type. Any other target
	 * leaves o null.
	 */
	private PLMObject mapObjectRelationship (ObjectRelationship objRel, DesignDisciplineItemDefinition relatingObject) {
		Object o = lookupExistingMaps (objRel);
		if (o == null || relatingObject == null) {
			// RelatedObject holds a uid string rather than a contained object, so it is resolved
			// through vdaCR; an unknown uid leaves o null.
			EcmObject relatedObj = vdaCR.getEcmObjectByUid(objRel._getSDO().getString("RelatedObject"));
			if (relatedObj != null) {
				if (relatedObj instanceof PartInstance) {
					NextHigherAssembly nextHigherAssy = ModelFactory.instance.createNextHigherAssembly();
					nextHigherAssy.setRelated(mapPartInstance ((PartInstance)relatedObj));
					o = nextHigherAssy;
					relatingObject.getItemDefinitionInstanceRelationship().add(nextHigherAssy);
				}
				else if (relatedObj instanceof Document) {
					// The relationship's own type string becomes the assignment role, instead of
					// the additional information default used by addDocuments.
					DocumentAssignment docAssignment = ModelFactory.instance.createDocumentAssignment();
					docAssignment.setRole(objRel.getRelationType());
					docAssignment.setAssignedDocument(mapDocument ((Document)relatedObj));
					o = docAssignment;
					relatingObject.getDocumentAssignment().add(docAssignment);
				}
			}
			addToVdaToPlmMap(objRel.getKey(), new PLMObject[]{(PLMObject)o});
		}
		
		return (PLMObject)o;
	}
	
	/**
	 * Builds a Document holding one DocumentVersion, which holds one DigitalDocument. Version id
	 * and description sit on the version, id and name on the document. Status is applied to the
	 * version and idOwner to the document. Cost entries go to the digital document, which
	 * addCostProperties links with an ItemPropertyAssociation because it is a
	 * DocumentRepresentation.
	 */
	protected omg.org.plm20.informational.model.Document mapDocument (Document obj) {
		
		if (obj == null) return null;
		omg.org.plm20.informational.model.Document doc = (omg.org.plm20.informational.model.Document) lookupExistingMaps (obj);
		if (doc == null) {
			doc = ModelFactory.instance.createDocument();
			DocumentVersion dv = ModelFactory.instance.createDocumentVersion();
			DigitalDocument document =  ModelFactory.instance.createDigitalDocument();
			dv.setId(obj.getVersion());
			dv.getDocumentRepresentation().add(document);
			doc.getDocumentVersion().add(dv);
			dv.setDescription(MapUtil.getNewTranslatableString(obj.getDescription()));
			doc.setDocumentId(obj.getId());
			doc.setName(MapUtil.getNewTranslatableString(obj.getName()));
			
			applyToApprove (obj.getStatus(), dv);
			addClassifications (doc, obj.getClassifiedAs(), "");
			addCostProperties (document, obj.getCostInformation());
			applyToPersInOrgOrOrg (getIdOwner (obj), ENTITY_ID_OWNER, doc);


			mappedPLMContainer.getDocument().add(doc);
			addToVdaToPlmMap(obj.getKey(), new PLMObject[]{doc});
		}
		return doc;
	}

	/**
	 * Builds an Item with one ItemVersion and one item definition under it. The item is always put
	 * in the 'part' classification, and also in 'assembly' when any of its object relationships
	 * has RelationType 'assembly'; that case uses an AssemblyDefinition, otherwise a plain
	 * DesignDisciplineItemDefinition. Costs, masses, scopes, object relationships and part
	 * instances attach to the definition. Status goes on the version, and attachments, classes and
	 * owner on the item.
	 */
	protected Item mapPart (Part obj) {

		if (obj == null) return null;
		Item item = (Item)lookupExistingMaps (obj);
		if (item == null) {
			item = ModelFactory.instance.createItem();
			ItemVersion iv = ModelFactory.instance.createItemVersion();
			item.getItemVersion().add(iv);
			SpecificItemClassification sic = getOrCreateSpecificItemClassification(SPECIFIC_ITEM_CLASSIFICATION_TYPE_PART);
			sic.getAssociatedItem().add(item);
			iv.setId(obj.getVersion());
			iv.setDescription(MapUtil.getNewTranslatableString(obj.getDescription()));
			item.setId(obj.getId());
			item.setName(MapUtil.getNewTranslatableString(obj.getName()));
			
			applyToApprove(obj.getStatus(), iv);
			addDocuments (item.getDocumentAssignment(), obj.getAttachments(), DOC_ASSIGNMENT_ROLE_ADDITIONAL_INFORMATION);
			addClassifications (item, obj.getClassifiedAs(), "");

			DesignDisciplineItemDefinition ddid = null;
			Object o = null;
			// SDO path query with a predicate: it returns the first ObjectRelationship whose
			// RelationType is 'assembly'. A part with relationships of types 'document' and
			// 'assembly' takes this branch, and one with only 'document' does not.
			if (obj.getObjectRelationship() != null && obj._getSDO().get("ObjectRelationship[RelationType='assembly']") != null ) {
				o = ModelFactory.instance.createAssemblyDefinition();
				SpecificItemClassification sic2 = getOrCreateSpecificItemClassification(SPECIFIC_ITEM_CLASSIFICATION_TYPE_ASSEMBLY);
				sic2.getAssociatedItem().add(item);
			}
			else {
				// Informational only: logged with the part id for every part mapped without an
				// assembly relationship.
				LOG.info(MessageFactory.buildErrorMessages("vda_to_plm_xfm_service_0012",
						new String[] {obj.getId() } ) );
				o = ModelFactory.instance.createDesignDisciplineItemDefinition();
			}
			if (o != null) {
				iv.getDesignDisciplineItemDefinition().add(o);
				addCostProperties ((PLMObject)o, obj.getCostInformation());
				addMassProperties ((PLMObject)o, obj.getMassInformation());
				// Each belongsTo entry gives this definition a 'project scope' assignment from the
				// project that leads to that entry, or from the project with Id 'NULL' when none
				// does.
				mapScopeSelectList (obj.getBelongsTo(), (PLMObject)o);
				
				// object relationship maps within the context of a DDID
				List<ObjectRelationship> objRels = obj.getObjectRelationship();
				// Relationships are mapped in the context of this definition, so their next higher
				// assembly links and document assignments land on the definition, not on the item.
				if (objRels != null && objRels.size() > 0) {
					for (Iterator<ObjectRelationship> iter=objRels.iterator();iter.hasNext(); ) {
						mapObjectRelationship(iter.next(), (DesignDisciplineItemDefinition)o);
					}
				}
			}
			//map the item instances
			List<PartInstance> pis = obj.getPartInstance();
			// Part instances are appended to the definition's ItemInstance list. mapPartInstance
			// returns the cached instance when the same key is listed twice.
			if (pis !=null && pis.size() > 0) {
				for (Iterator<PartInstance> iter = pis.iterator();iter.hasNext();) {
					ItemInstance ii = mapPartInstance (iter.next());
					if (ii != null)
						((DesignDisciplineItemDefinition)o).getItemInstance().add(ii);
				}
			}
			applyToPersInOrgOrOrg (getIdOwner (obj), ENTITY_ID_OWNER, item);
			mappedPLMContainer.getItem().add(item);
			// Entry order matters: lookupExistingMaps returns element 0, the Item, to every later
			// caller. The definition and the part classification are kept at indexes 1 and 2.
			addToVdaToPlmMap(obj.getKey(), new PLMObject[]{item, (PLMObject)o, sic});
		}
		return item;
	}
	
	/**
	 * Reads the idOwner reference through its feature descriptor, which yields the raw IDREF
	 * string rather than a resolved object, and resolves it through vdaCR. Returns null when the
	 * input is null, the feature does not exist or the reference is unset. The resolved object is
	 * cast to Organization.
	 */
	private Organization getIdOwner(EcmObject eo) {
		Organization org = null;
		if (eo != null) {
			GeneratedWrapperClass gwc = (GeneratedWrapperClass)eo;
			FeatureInfo fi = MapUtil.getFeature(gwc,"idOwner");
			if (fi != null) {
				String idref = (String)gwc._sdoGet(fi);
				org = (idref!=null) ? (Organization)vdaCR.getEcmObjectByUid(idref) : null;
			}
		}
		return org;
	}
	
	/**
	 * Maps a mass property and its value representation, then makes this MassProperty the
	 * representation's definition. That assignment comes after mapPropertyValueRepresentation, so
	 * it replaces any definition the representation received there.
	 */
	protected MassProperty mapMassProperty (org.openapplications.oagis._9.ecm.MassProperty mp) {
		if (mp == null) return null;
		MassProperty pmp = (MassProperty)lookupExistingMaps (mp);
		if (pmp == null) {
			pmp = ModelFactory.instance.createMassProperty();
			pmp.setDescription(MapUtil.getNewTranslatableString(mp.getDescription()));
			addDocuments (pmp.getDocumentAssignment(), mp.getAttachments(), DOC_ASSIGNMENT_ROLE_ADDITIONAL_INFORMATION);
			
			omg.org.plm20.informational.model.PropertyValueRepresentation ppvr = mapPropertyValueRepresentation (mp.getMassValue());
			if (ppvr != null)
				ppvr.setDefinition(pmp);
			
			mappedPLMContainer.getProperty().add(pmp);
			addToVdaToPlmMap(mp.getKey(), new PLMObject[]{pmp});
		}
		return pmp;
	}	
	
	/**
	 * The organization is recorded before its address and relationships are mapped. A relationship
	 * chain that comes back to it, such as A related to B related to A, then finds A in the map
	 * and stops instead of recursing without end.
	 */
	protected omg.org.plm20.informational.model.Organization mapOrganization (Organization vo) {
		if (vo == null) return null;
		omg.org.plm20.informational.model.Organization porg = (omg.org.plm20.informational.model.Organization)lookupExistingMaps(vo);
		if (porg == null) {
			porg = ModelFactory.instance.createOrganization();
			addToVdaToPlmMap(vo.getKey(), new PLMObject[]{porg});
			porg.setId(vo.getId());
			porg.setOrganizationName(vo.getName());
			porg.setOrganizationType(vo.getOrganizationType());
			porg.setPostalAddress(mapAddress(vo.getAddress()));
			
			List<OrganizationRelationship> l = vo.getOrganizationRelationship();
			if (l != null && l.size()>0) {
				for (Iterator<OrganizationRelationship> iter=l.iterator();iter.hasNext(); ) {
					porg.getOrganizationRelationship().add(mapOrganizationRelationship(iter.next()));
				}
			}
			
			mappedPLMContainer.getOrganization().add(porg);
		}
		return porg;
	}

	/**
	 * Wraps one related organization with description and relation type. The related side goes
	 * through mapOrganization, so it is shared with every other reference to that organization.
	 */
	private omg.org.plm20.informational.model.OrganizationRelationship mapOrganizationRelationship
			(OrganizationRelationship orgRel) {
		omg.org.plm20.informational.model.OrganizationRelationship porgRel = 
			(omg.org.plm20.informational.model.OrganizationRelationship)lookupExistingMaps(orgRel);
		if (porgRel == null) {
			porgRel = ModelFactory.instance.createOrganizationRelationship();
			porgRel.setDescription(MapUtil.getNewTranslatableString(orgRel.getDescription()));
			porgRel.setRelationType(orgRel.getRelationType());
			porgRel.setRelated(mapOrganization(orgRel.getRelatedOrganization()));
			addToVdaToPlmMap(orgRel.getKey(), new PLMObject[]{porgRel});
		}
		
		return porgRel;
	}

		/**
		 * Same cache behaviour as lookupExistingMaps and addToVdaToPlmMap, written out directly.
		 * Element 0 of an existing entry is reused; otherwise a Person with name and preferred
		 * address is created, recorded and added to the container.
		 */
		protected Person mapPerson (org.openapplications.oagis._9.ecm.Person vperson) {
		if (vperson == null) return null;
		Person pp = null;
		// lookup
		PLMObject[] pos = vdaToPlmMap.get(vperson.getKey());
		
		if (pos != null && pos.length > 0) {
			pp = (Person)pos[0];
		} else {
			pp = ModelFactory.instance.createPerson();
			pp.setPersonName(vperson.getName());
			pp.setPreferredBusinessAddress(mapAddress (vperson.getAddress()));
			vdaToPlmMap.put(vperson.getKey(), new PLMObject[]{pp});
			mappedPLMContainer.getPerson().add(pp);  
		}
		
		return pp;
	}

	
	/**
	 * Registers the new PersonInOrganization before anything else, so person relationships that
	 * lead back to it end at the cached object. The organization and the person are held as uid
	 * strings, read from the SDO property 'organization' and the 'person' feature and resolved
	 * through vdaCR. The person, shared by key, receives this membership in its own list.
	 */
	protected PersonInOrganization mapPersonInOrganization (org.openapplications.oagis._9.ecm.PersonInOrganization vpio) {

		// null check
		if (vpio == null) return null;
		PersonInOrganization ppio = (PersonInOrganization)lookupExistingMaps(vpio);
		if (ppio == null) {
			ppio = ModelFactory.instance.createPersonInOrganization();
			addToVdaToPlmMap(vpio.getKey(), new PLMObject[]{ppio});
			//start Organization setup
			String vorguid = vpio._getSDO().getString("organization");
			ppio.setAssociatedOrganization (mapOrganization((Organization)vdaCR.getEcmObjectByUid(vorguid)));
			//end org setup
			ppio.setId(vpio.getId());
			ppio.setLocation(mapAddress(vpio.getLocation()));
			ppio.setRole(vpio.getRole());
			//start person setup
			Person pp = mapPerson ((org.openapplications.oagis._9.ecm.Person)vdaCR.getEcmObjectByUid((String)((GeneratedWrapperClass)vpio)._sdoGet(MapUtil.getFeature((GeneratedWrapperClass)vpio,"person"))));
			pp.getPersonInOrganization().add(ppio);
			//end person setup

			List<PersonRelationship> l = vpio.getPersonRelationship();
			if (l != null && l.size() > 0) {
				for (Iterator<PersonRelationship> iter=l.iterator();iter.hasNext(); ) {
					ppio.getPersonInOrganizationRelationship().add(mapPersonRelationship(iter.next()));
				}
			}
		}

		return ppio;
	}
	
	/**
	 * Maps one relationship between memberships; the related membership is shared through
	 * mapPersonInOrganization.
	 */
	private PersonInOrganizationRelationship mapPersonRelationship (PersonRelationship pr) {
		PersonInOrganizationRelationship ppioRel = (PersonInOrganizationRelationship)lookupExistingMaps (pr);
		if (ppioRel == null) {
			ppioRel = ModelFactory.instance.createPersonInOrganizationRelationship();
			ppioRel.setRelationType(pr.getRelationType());
			ppioRel.setRelated(mapPersonInOrganization(pr.getRelated()));
			addToVdaToPlmMap(pr.getKey(), new PLMObject[]{ppioRel});
		}
		return ppioRel;
	}
	
	/**
	 * Builds a Project with dates, an empty-role project assignment, the elements it leads to, its
	 * sub-projects and its owner. The project is recorded right after creation, and that is
	 * required: applyToProject below calls mapProject on this same input, which must find the
	 * cached project instead of starting again.
	 */
	protected Project mapProject (org.openapplications.oagis._9.ecm.Project p) {

		if (p == null) return null;

		Project pp = (Project)lookupExistingMaps(p);
		if (pp == null) {
			pp = ModelFactory.instance.createProject();
			addToVdaToPlmMap(p.getKey(), new PLMObject[]{pp});
			pp.setId(p.getId());
			pp.setDescription(MapUtil.getNewTranslatableString(p.getDescription()));
			pp.setName(MapUtil.getNewTranslatableString(p.getName()));
			
			// mapDate returns null for an absent date or one without a date value, which leaves
			// the field unset.
			pp.setActualEndDate(mapDate(p.getActualEndDate()));
			pp.setActualStartDate(mapDate(p.getActualStartDate()));
			
			// The planned end accepts a duration, event reference or date; the planned start
			// accepts only an event reference or date.
			pp.setPlannedEndDate(mapEventPeriodOrDateSelect(p.getPlannedEndDate()));
			pp.setPlannedStartDate(mapEventOrDateSelect(p.getPlannedStartDate()));
			
			// The empty-role assignment is created up front, so a project without leadsTo entries
			// still carries one.
			ProjectAssignment ppa = getOrCreateProjectAssignment (pp, "");
			pp.getProjectAssignment().add(ppa);	
			
			List<ProjectSelect> l = p.getLeadsTo();
			if (l != null && l.size() > 0) {
				for (Iterator<ProjectSelect> fei=l.iterator(); fei.hasNext(); ) {
					// Each leadsTo element is mapped to a product function or product scope and
					// added to this project's empty-role assignment.
					applyToProject (p, "", mapProjectSelectElement(fei.next()));
				}
			}
			
			List<ProjectHierarchy> phs=p.getProjectHierarchy();
			if (phs != null && phs.size() > 0) {
				for (Iterator<ProjectHierarchy> phi = phs.iterator();phi.hasNext(); ) {
					// Sub-projects are mapped recursively through mapProjectHierarchy and
					// mapProject.
					pp.getProjectRelationship().add(mapProjectHierarchy(phi.next()));
				}
			}
			
			// Unlike the object mappers, the project exposes its owner directly through
			// getIdOwner().
			applyToPersInOrgOrOrg (p.getIdOwner(), ENTITY_ID_OWNER, pp);
			
			mappedPLMContainer.getProject().add(pp);
		}
		
		return pp;
	}
	
	/**
	 * Maps one project hierarchy entry; null in gives null out, and the related project is shared
	 * through mapProject.
	 */
	private ProjectRelationship mapProjectHierarchy (ProjectHierarchy ph) {
		
		if (ph == null) return null;
		
		ProjectRelationship ppr = (ProjectRelationship)lookupExistingMaps (ph);
		if (ppr == null) {
			ppr = ModelFactory.instance.createProjectRelationship();
			ppr.setDescription(MapUtil.getNewTranslatableString(ph.getDescription()));
			ppr.setRelated(mapProject (ph.getRelatedProject()));
			addToVdaToPlmMap (ph.getKey(), new PLMObject[]{ppr});
		}
		
		return ppr;
	}
	
	/**
	 * Chooses by runtime type between event reference and date; null or any other type gives null.
	 */
	private EventOrDateSelect mapEventOrDateSelect 
	(org.openapplications.oagis._9.ecm.EventOrDateSelect eds) {
		Object o = null;
		
		if (eds instanceof EventReference) {
			o = mapEventReference ((EventReference)eds);
		} else if (eds instanceof Date)  {
			o = mapDate((Date)eds);
		}
		return (EventOrDateSelect)o;
	}
	
	/**
	 * Checks duration first, then event reference, then date; anything else, including null, gives
	 * null.
	 */
	private PeriodOrDateSelect mapEventPeriodOrDateSelect 
	(EventPeriodOrDateSelect epds) {
		Object o = null;
		
		if (epds instanceof Duration) {
			o = mapDuration ((Duration)epds);
		} else if (epds instanceof EventReference) {
			o = mapEventReference ((EventReference)epds);
		} else if (epds instanceof Date) {
			o = mapDate ((Date)epds);
		}
		return (PeriodOrDateSelect)o;
	}

	/**
	 * Maps a property definition with its type, description and attachments. There is one
	 * GeneralProperty per key, placed in the container's property list.
	 */
	protected GeneralProperty mapProperty (Property p) {

		if (p == null) return null;
		GeneralProperty gp = (GeneralProperty)lookupExistingMaps(p);
		if (gp == null) {
			gp = ModelFactory.instance.createGeneralProperty();
			gp.setDescription(MapUtil.getNewTranslatableString(p.getDescription()));
			gp.setPropertyType(p.getPropertyType());

			addDocuments (gp.getDocumentAssignment(), p.getAttachments(), DOC_ASSIGNMENT_ROLE_ADDITIONAL_INFORMATION);

			
			mappedPLMContainer.getProperty().add(gp);
			addToVdaToPlmMap(p.getKey(), new PLMObject[]{gp});
		}

		return gp;
	}

	/**
	 * Dispatches on the value's runtime type; a boolean value becomes a StringValue holding its
	 * text. The sub-mappers record the key but do not touch the container, so this method sets the
	 * value name and adds the value to the container. Because a cached value returns early at the
	 * lookup, that happens once per key. An unknown subtype is logged and gives null.
	 */
	protected PropertyValue mapPropertyValue (org.openapplications.oagis._9.ecm.PropertyValue pv) {
		if (pv == null) return null;
		Object o = (PropertyValue)lookupExistingMaps(pv);
		if (o == null) {
			if (pv instanceof StringValue) {
				o = mapStringValue ((StringValue)pv);
			}
			else if (pv instanceof NumericalValue) {
				o = mapNumericValue((NumericalValue)pv);
			}
			else if (pv instanceof ValueRange) {
				o = mapValueRange ((ValueRange)pv);
			}
			else if (pv instanceof BooleanValue) {
				o = mapBooleanValue ((BooleanValue)pv);
			} else {
				LOG.error(MessageFactory.buildErrorMessages("vda_to_plm_xfm_service_0013",
						new String[] {pv.getClass().getName() }) );
			}
			if (o != null) {
				((PropertyValue)o).setValueName(pv.getValueName());
				mappedPLMContainer.getPropertyValue().add(o);
				addToVdaToPlmMap(pv.getKey(), new PLMObject[]{(PLMObject)o});
			}
		}
		return (PropertyValue)o;
	}
   
	/**
	 * Creates a StringValue from the text of the value component. It is recorded by key, but
	 * adding it to the container is left to the caller.
	 */
	protected omg.org.plm20.informational.model.StringValue mapStringValue (StringValue pv) {
		if (pv == null) return null;
		omg.org.plm20.informational.model.StringValue sv = 
			(omg.org.plm20.informational.model.StringValue)lookupExistingMaps(pv);
		if (sv == null) {
			sv = ModelFactory.instance.createStringValue();
			sv.setValueSpecification(MapUtil.getNewTranslatableString(String.valueOf(pv.getValueComponent())));
			addToVdaToPlmMap(pv.getKey(), new PLMObject[]{sv});
		}
		return sv;
	}

	/**
	 * Booleans are stored as a StringValue holding String.valueOf of the value component. As in
	 * mapStringValue, adding it to the container is left to the caller.
	 */
	protected omg.org.plm20.informational.model.StringValue mapBooleanValue (BooleanValue vpv) {
		if (vpv == null) return null;
		omg.org.plm20.informational.model.StringValue sv = 
			(omg.org.plm20.informational.model.StringValue)lookupExistingMaps(vpv);
		if (sv == null) {
			sv = ModelFactory.instance.createStringValue();
			sv.setValueSpecification(MapUtil.getNewTranslatableString(String.valueOf(vpv.getValueComponent())));
			addToVdaToPlmMap(vpv.getKey(), new PLMObject[]{sv});
		}
		return sv;
	}
		
	/**
	 * Wraps a plain double in a fresh NumericalValue and adds it to the container. Nothing is
	 * cached, so two calls with 4.0 give two separate values.
	 */
	private omg.org.plm20.informational.model.NumericalValue mapNumericalValue (double doubleValue) 
	{
		omg.org.plm20.informational.model.NumericalValue nv = createNumericalValue(doubleValue);
		mappedPLMContainer.getPropertyValue().add(nv);
		return nv;

	}
	/**
	 * Cached by key. When the value component is null no NumericalValue is made and the key is
	 * recorded with a null entry, so mapPropertyValue gets null and skips it.
	 */
	private omg.org.plm20.informational.model.NumericalValue mapNumericValue (NumericalValue vpv) 
	{
		if (vpv == null) return null;
		omg.org.plm20.informational.model.NumericalValue nv = 
			(omg.org.plm20.informational.model.NumericalValue)lookupExistingMaps(vpv);
		if (nv == null) {
			if (vpv.getValueComponent() != null)
				nv = createNumericalValue (vpv.getValueComponent().doubleValue());
			addToVdaToPlmMap(vpv.getKey(), new PLMObject[]{nv});
		}
		return nv;
	}
	
	/**
	 * Copies whichever limits are present as doubles and maps the unit; a missing limit is simply
	 * not set.
	 */
	private omg.org.plm20.informational.model.ValueRange mapValueRange (ValueRange vpv) 
	{
		if (vpv == null) return null;
		omg.org.plm20.informational.model.ValueRange pvr = 
			(omg.org.plm20.informational.model.ValueRange)lookupExistingMaps(vpv);
		
		if (pvr == null) {
			pvr = ModelFactory.instance.createValueRange();
			if (vpv.getLowerLimit()!=null)
				pvr.setLowerLimit(vpv.getLowerLimit().doubleValue());
			if (vpv.getUpperLimit()!=null)
				pvr.setUpperLimit(vpv.getUpperLimit().doubleValue());
			pvr.setUnitComponent(mapUnit (vpv.getUnit()));
			addToVdaToPlmMap(vpv.getKey(), new PLMObject[]{pvr});
		}
		return pvr;
	}	
	
	protected Unit mapUnit(org.openapplications.oagis._9.ecm.Unit unit) {
		if (unit == null) return null;
		Unit punit = (Unit)lookupExistingMaps(unit);
		if (punit == null) {
			punit = ModelFactory.instance.createUnit();

			String name = unit.getName();
			// The prefix is joined to the name only when both exist: prefix 'k' and name 'g' give
			// 'kg', a null name stays null, and a null prefix leaves the name as it is.
			if (name != null && unit.getPrefix() != null)
				name = unit.getPrefix() + name;             
			punit.setUnitName(name);  
			addToVdaToPlmMap(unit.getKey(), new PLMObject[]{punit});

			mappedPLMContainer.getUnit().add(punit);
		}
		return punit;
	}

	/**
	 * Maps a product scope. A Module becomes a ProductComponent in the container's complex product
	 * list. ModelType, Platform and Series become a ProductClass with level type 'car type',
	 * 'platform' or 'car family', and any other scope becomes a ProductClass with no level type.
	 * The result is recorded before its scope relationships are mapped, so related scopes that
	 * refer back resolve to it.
	 */
	protected PLMObject mapScope (Scope ps) {
		Object o = lookupExistingMaps(ps);
		if (o == null) {
			if (ps instanceof Module) {
				ProductComponent ppcomp = ModelFactory.instance.createProductComponent();
				ppcomp.setDescription(MapUtil.getNewTranslatableString(ps.getDescription()));
				ppcomp.setId(ps.getId());
				ppcomp.setName(MapUtil.getNewTranslatableString(ps.getName()));
				ppcomp.setVersionId(ps.getVersion());
				applyToPersInOrgOrOrg (ps.getIdOwner(), ENTITY_ID_OWNER, ppcomp);
				mappedPLMContainer.getComplexProduct().add(ppcomp);
				o = ppcomp;
			}
			else {
				ProductClass ppc = ModelFactory.instance.createProductClass();
				String levelType = null;
				if (ps instanceof ModelType) {
					levelType = "car type";
				}
				else if (ps instanceof Platform)
					levelType = "platform";
				else if (ps instanceof Series)
					levelType = "car family";
				
				ppc.setLevelType(levelType);
				ppc.setName (MapUtil.getNewTranslatableString (ps.getName()));
				ppc.setDescription (MapUtil.getNewTranslatableString (ps.getDescription()));
				ppc.setId (ps.getId());
				ppc.setVersionId (ps.getVersion());
				applyToPersInOrgOrOrg (ps.getIdOwner(), ENTITY_ID_OWNER, ppc);
				mappedPLMContainer.getProductClass().add(ppc);
				o = ppc;
			}
			
			// Recorded with put; the lookup above already showed the key absent, so this matches
			// addToVdaToPlmMap. It must stay before the relationship loop below.
			vdaToPlmMap.put (ps.getKey(), new PLMObject[]{(PLMObject)o});
			List<ScopeRelationship> scopeRels = ps.getScopeRelationship();
			if (scopeRels != null && scopeRels.size() > 0) {
				for (Iterator<ScopeRelationship> iter=scopeRels.iterator(); iter.hasNext(); ) {
					mapScopeRelationship (iter.next(), ps, (PLMObject)o);
				}
			}

		}
		return (PLMObject)o;
	}
	
	// sr is a relationship of relatingScope, mappedScope is the PLM object relatingScope was mapped to
	protected void mapScopeRelationship 
		(ScopeRelationship sr, Scope relatingScope, PLMObject mappedScope) {
		
		// Adds one relationship from relatingScope, which has already been mapped to mappedScope.
		// It does nothing when any argument is null or the related scope is missing.
		if (sr == null|| relatingScope == null||mappedScope == null)
			return;
		Scope relatedScope = sr.getRelatedScope();
		if (relatedScope != null) {
			
			// Allowed pairs: a Platform relates to Platform, Series or ModelType by product class
			// relationship. A Series relates to Series or ModelType, and a ModelType to ModelType,
			// the same way. Any of these three relates to a Module by class structure
			// relationship, and a Module relates only to a Module. Every other pair is logged with
			// the relationship's class name and skipped. The casts rely on mapScope having made a
			// ProductClass for every non-Module scope.
			if (relatingScope instanceof Platform) {
				if (relatedScope instanceof Platform || 
				    relatedScope instanceof Series	 ||
					relatedScope instanceof ModelType){
					addProductClassRelationship (sr, (ProductClass)mappedScope);
				}
				else if (relatedScope instanceof Module) {
					addClassStructureRelationship (sr, (ProductClass)mappedScope);
				} else {
					LOG.error(MessageFactory.buildErrorMessages("vda_to_plm_xfm_service_0014",
							new String[] {sr.getClass().getName() }) );
				}
			}
			else if (relatingScope instanceof Series) {
				if (relatedScope instanceof Series ||
					relatedScope instanceof ModelType) {
					addProductClassRelationship (sr, (ProductClass)mappedScope);
				}
				else if (relatedScope instanceof Module) {
					addClassStructureRelationship (sr, (ProductClass)mappedScope);
				} else {
					LOG.error(MessageFactory.buildErrorMessages("vda_to_plm_xfm_service_0014",
							new String[] {sr.getClass().getName() }) );
				}
			}
			else if (relatingScope instanceof ModelType) {
				if (relatedScope instanceof ModelType) {
					addProductClassRelationship (sr, (ProductClass)mappedScope);
				}
				else if (relatedScope instanceof Module) {
					addClassStructureRelationship (sr, (ProductClass)mappedScope);
				} else {
					LOG.error(MessageFactory.buildErrorMessages("vda_to_plm_xfm_service_0014",
							new String[] {sr.getClass().getName() }) );
				}			
			}
			else if (relatingScope instanceof Module) {
				if (relatedScope instanceof Module) {
					addComplexProductRelationship (sr, (ProductComponent)mappedScope);
				} else {
					LOG.error(MessageFactory.buildErrorMessages("vda_to_plm_xfm_service_0014",
							new String[] {sr.getClass().getName() }) );
				}
			}
			else {
				LOG.error(MessageFactory.buildErrorMessages("vda_to_plm_xfm_service_0014",
						new String[] {sr.getClass().getName() }) );
			}
		}

		return;
	}	

	/**
	 * Links two modules; the related module is mapped through mapScope, which yields a
	 * ProductComponent for a Module. A new relationship is made on each call. Duplicates are
	 * avoided only because mapScope runs the relationship loop once per scope key.
	 */
	private void addComplexProductRelationship (ScopeRelationship sr, ProductComponent mappedScope) {
		
		if (sr == null || mappedScope == null)
			return;
		
		ComplexProductRelationship cpr = ModelFactory.instance.createComplexProductRelationship();
		cpr.setDescription(MapUtil.getNewTranslatableString(sr.getDescription()));
		cpr.setRelationType(sr.getRelationType());
		cpr.setRelated((ProductComponent)mapScope (sr.getRelatedScope()));
		
		mappedScope.getComplexProductRelationship().add(cpr);
		
		return;
	}
	
	/**
	 * Links two product classes, for example a Platform to a Series. The related ProductClass
	 * comes from mapScope, and the relationship is owned by mappedScope.
	 */
	private void addProductClassRelationship (ScopeRelationship sr, ProductClass mappedScope) {

		if (sr == null || mappedScope == null)
			return;

		ProductClassRelationship pcr = ModelFactory.instance.createProductClassRelationship();
		pcr.setDescription(MapUtil.getNewTranslatableString(sr.getDescription()));
		pcr.setRelationType(sr.getRelationType());
		pcr.setRelated((ProductClass)mapScope (sr.getRelatedScope()));	

		mappedScope.getProductClassRelationship().add(pcr);
		
		return;
	}
	
	/**
	 * Links a product class to a module; the related side is the ProductComponent that mapScope
	 * makes for a Module.
	 */
	private void addClassStructureRelationship (ScopeRelationship sr, ProductClass mappedScope) {
	
		if (sr == null || mappedScope == null)
			return;

		ClassStructureRelationship csr = ModelFactory.instance.createClassStructureRelationship();
		csr.setDescription(MapUtil.getNewTranslatableString(sr.getDescription()));
		csr.setRelationType(sr.getRelationType());
		csr.setRelated((ProductComponent)mapScope (sr.getRelatedScope()));
		
		mappedScope.getClassStructureRelationship().add(csr);

		return;
	}

	/**
	 * Maps a status in two parts: an ApprovalStatus shared by every status with the same name, and
	 * an Approval of its own holding the dates, approver and relationships. Both are recorded
	 * under the status key as {status, approval}; applyToApprove and mapStatusRelationship read
	 * index 1 to reach this status's Approval. Two Status inputs named 'released' therefore share
	 * one ApprovalStatus holding two Approvals.
	 */
	protected ApprovalStatus mapStatus (Status s) {

		ApprovalStatus as = 
			(ApprovalStatus) lookupExistingMaps(s);
		if (as == null) {
			as = getOrCreateApprovalStatus(s.getStatus());
			Approval a = ModelFactory.instance.createApproval();
			// Recorded before the relationships are mapped, so related statuses that point back
			// find this entry and its Approval.
			vdaToPlmMap.put(s.getKey(), new PLMObject[]{as, a});
			a.setActualDate(mapDate(s.getActualDate()));
			a.setPlannedDate(mapDate(s.getPlannedDate()));
			
			if (s.getApprovedBy() != null) {
				// The approver becomes a DateAndPersonOrganization tied to its person or
				// organization.
				a.getIsApprovedBy().add(mapPersonOrganizationWithTimestamp (s.getApprovedBy()));
			}
			
			as.getApproval().add(a);
			
			mappedPLMContainer.getApprovalStatus().add(as);
			
			List<StatusRelationship> srs = s.getStatusRelationship();
			if (srs != null && srs.size() > 0) {
				for (Iterator<StatusRelationship> iter=srs.iterator(); iter.hasNext(); ) {
					a.getApprovalRelationship().add(mapStatusRelationship(iter.next()));
				}
			}
		}
		return as;
	}

	/**
	 * Maps a relationship to another status. The related side is that status's own Approval, read
	 * at index 1 of its map entry once mapStatus has run, not the shared ApprovalStatus.
	 */
	private ApprovalRelationship mapStatusRelationship (StatusRelationship sr) {

		ApprovalRelationship par = (ApprovalRelationship)lookupExistingMaps(sr);
		if (par == null) {
			par = ModelFactory.instance.createApprovalRelationship();
			par.setDescription(MapUtil.getNewTranslatableString(sr.getDescription()));
			par.setRelationType(sr.getRelationType());
			ApprovalStatus as = mapStatus (sr.getRelatedStatus());
			if (as != null) {	
				Approval a = (Approval)((as != null) 
			                            ? vdaToPlmMap.get(sr.getRelatedStatus().getKey())[1] 
			                              : null);
				par.setRelated(a);
			}
			addToVdaToPlmMap(sr.getKey(), new PLMObject[]{par});
		}
		return par;
	}

	/**
	 * Attaches an element to the date-and-person assignment with this role under the approver. One
	 * assignment per role is reused, so several elements given the same role share it.
	 */
	protected void applyDateAndPersonAssignment 
	(PersonOrganizationWithTimestamp vpot, String role, DateTimePersonOrganizationElementSelect dtpoes) {

		if (vpot == null) return;
		DateAndPersonOrganization dpo = mapPersonOrganizationWithTimestamp (vpot);
		DateAndPersonAssignment dpa = getOrCreateDateAndPersonAssignment (dpo, role);
		
		if (dpa != null && dtpoes != null) {
			dpa.getIsAppliedTo().add(dtpoes);
		}
		
		return;
	}

	/**
	 * Puts ces in the classification association with this role on the mapped class, creating that
	 * association on first use. Calls with a null class or element do nothing.
	 */
	protected void addAsAClassifiedElement(org.openapplications.oagis._9.ecm.Class vChangeType, String role, ClassifiedElementSelect ces) {
		
		if (vChangeType == null|| ces == null) return;
		
		GeneralClassification gc = mapClass (vChangeType);
		if (gc != null) {
			//create or get the classification association
			ClassificationAssociation ca = getClassificationAssociation (gc, role, true);
			ca.getClassifiedElement().add(ces);
		}

	}

	/**
	 * Finds the party's Person_organization_assignment with this role by SDO path query and reuses
	 * it, so one assignment per party and role gathers every element. Otherwise it creates the
	 * assignment and attaches it to the Organization or PersonInOrganization.
	 */
	protected PersonOrganizationAssignment getOrCreatePersonOrganizationAssignment 
	(PersonOrganizationSelect po, String role) {
	
		if (po == null) return null;
		DataObject poaDO = po._getSDO().getDataObject("Person_organization_assignment[Role='"+role+"']");
		PersonOrganizationAssignment poa = null;
		if (poaDO == null) {
			poa = ModelFactory.instance.createPersonOrganizationAssignment();
			poa.setRole (role);
			if (po instanceof omg.org.plm20.informational.model.Organization)
				((omg.org.plm20.informational.model.Organization)po).getPersonOrganizationAssignment().add(poa);
			else if (po instanceof PersonInOrganization)
				((PersonInOrganization)po).getPersonOrganizationAssignment().add(poa);
		}
		else
			poa = (PersonOrganizationAssignment)PLMServicesUtil.getPLMServicesType(poaDO);
		
		return poa;
	}

	/**
	 * Collects change scopes under the activity's element of this role. Each project, functional
	 * element or product scope is mapped and added to that one element, which
	 * getOrCreateActivityElement returns again on every pass. Other scope types are logged and
	 * skipped, and a null activity or empty list does nothing.
	 */
	protected void addChangeScope (Activity activity, String role, List<ScopeSelect> fcs) {
		
		if (activity == null || fcs == null || fcs.size() <= 0)
			return;
			
		for (Iterator<ScopeSelect> iter=fcs.iterator();iter.hasNext();) {
			ScopeSelect ss = iter.next();
			ActivityElement ae = getOrCreateActivityElement (activity, role);
			
			Object o = null;
			if (ss instanceof org.openapplications.oagis._9.ecm.Project){
				o = mapProject ((org.openapplications.oagis._9.ecm.Project)ss);
			}
			else if (ss instanceof FunctionalElement) {
				o = mapFunctionElement((FunctionalElement)ss);
			} else if (ss instanceof Scope) {
				o = (ActivityElementSelect)mapScope((Scope)ss);
			} else {
				LOG.error(MessageFactory.buildErrorMessages("vda_to_plm_xfm_service_0009",
						new String[] {ss.getClass().getName() }) );
			}
			if (o != null)
				ae.getElement().add(o);
		}

		return;
	}	

	/**
	 * Maps each task to its own Activity and links it with relation type 'task'. The link is owned
	 * by the task: the task is the relating activity and the given activity the related one, the
	 * opposite direction from addAffectedObjects.
	 */
	protected void addScheduledTasks(Activity activity, List<ScheduledTask> tasks) {
		
		if (tasks == null || tasks.size() <= 0)
			return;

		for (Iterator<ScheduledTask> iter = tasks.iterator(); iter.hasNext(); ) {
			ScheduledTask t = iter.next();
			Activity taskActivity = mapScheduledTask (t);
			addActivityRelationship (taskActivity, ACTIVITY_RELATION_TYPE_TASK, activity);
		}
		
		return;
	}

	protected void addActivityRelationship(Activity relatingActivity, String relType, Activity relatedActivity) {
		
		if (relatingActivity == null || relatedActivity == null)
			return;

		ActivityRelationship ar = ModelFactory.instance.createActivityRelationship();
		ar.setRelationType(relType);
		ar.setRelated(relatedActivity);
		
		relatingActivity.getActivityRelationship().add(ar);
		
		return;
	}
	
	/**
	 * A task becomes an Activity of type 'scheduled task' whose id is the task name. The performer
	 * is assigned in role 'performer' and the responsible party in role 'custodian'.
	 */
	protected Activity mapScheduledTask (ScheduledTask task) {
		Activity taskActivity = (Activity)lookupExistingMaps(task);
		if (taskActivity == null) {
			taskActivity = ModelFactory.instance.createActivity();
			taskActivity.setActivityType(ACTIVITY_TYPE_SCHEDULED_TASK);
			taskActivity.setDescription(MapUtil.getNewTranslatableString(task.getDescription()));
			taskActivity.setId(task.getTaskName());
			
			taskActivity.setActualEndDate(mapDate(task.getActualEndDate()));
			taskActivity.setActualStartDate(mapDate(task.getActualStartDate()));

			taskActivity.setPlannedStartDate(mapEventOrDateSelect(task.getPlannedStartDate()));
			taskActivity.setPlannedEndDate(mapEventPeriodOrDateSelect(task.getPlannedEndDate()));
			
			applyToPersInOrgOrOrg (task.getPerformer(), PERSON_IN_ORG_ROLE_PERFORMER, taskActivity);
			applyToPersInOrgOrOrg (task.getResponsible(), PERSON_IN_ORG_ROLE_CUSTODIAN, taskActivity);

			mappedPLMContainer.getActivity().add(taskActivity);
			vdaToPlmMap.put(task.getKey(), new PLMObject[]{taskActivity});
		}
		return taskActivity;
	}

	/**
	 * Looks for the assignment with this role under dpo with an SDO path query and wraps it. When
	 * there is none, a new one with the role is created and added, so each role occurs once per
	 * DateAndPersonOrganization.
	 */
	protected DateAndPersonAssignment getOrCreateDateAndPersonAssignment 
		(DateAndPersonOrganization dpo, String role) {
        	
	        DataObject dpaDO = dpo._getSDO().getDataObject("Date_and_person_assignment[Role='"+role+"']");
		DateAndPersonAssignment dpa = (DateAndPersonAssignment) VDAUtil.getVDAType (dpaDO);
		if (dpa == null) {
			dpa = ModelFactory.instance.createDateAndPersonAssignment();
			dpa.setRole(role);
			dpo.getDateAndPersonAssignment().add(dpa);
		}
		return dpa;
	}
	
	/**
	 * Resolves a reference list string into ECM objects. The string is split by
	 * MapUtil.parseIDREFSString and each uid is looked up in vdaCR, dropping uids it does not
	 * know, so three uids of which one is unknown give a list of two. A null or blank string, or
	 * one that yields no uids, gives null rather than an empty list.
	 */
	protected List getListOfEntities  (String idrefsString) {
		ArrayList l = null;
		if ( idrefsString != null && idrefsString.trim().length() > 0) {
			String[] uids = MapUtil.parseIDREFSString(idrefsString);
			if ( uids != null && uids.length > 0 )  {
				l = new ArrayList(uids.length);
				for (int i=0; i<uids.length; i++) {
					EcmObject eo = vdaCR.getEcmObjectByUid(uids[i]);
					if (eo != null)
						l.add(eo);
				}
			}
		}
		return l;
	}
	
	/**
	 * Maps each affected object. An Activity is linked from the given activity with relation type
	 * 'affected ' plus the role, so role 'input' gives 'affected input', and an info message is
	 * logged. Any other result is added to the activity element of this role, and inputs that map
	 * to null are skipped.
	 */
	protected void addAffectedObjects (Activity activity, String role, List<org.openapplications.oagis._9.ecm.Object> inputAffectedObjects) {
		
		if (inputAffectedObjects != null && inputAffectedObjects.size() > 0 ) {
			for (Iterator<org.openapplications.oagis._9.ecm.Object> iter=
				    inputAffectedObjects.iterator(); iter.hasNext(); ) {
				PLMObject po =  mapObject(iter.next());
				if (po != null) {
					if (po instanceof Activity) {
						String relationType = "affected "+role;
						addActivityRelationship(activity, relationType, (Activity)po);
						LOG.info(MessageFactory.buildErrorMessages("vda_to_plm_xfm_service_0015",
								null ) );
					} else {
						ActivityElement pae = getOrCreateActivityElement (activity, role);
						if (pae != null)
							pae.getElement().add((ActivityElementSelect)po);
					}
				}
			}
		}
	}
	
	/**
	 * Reuses the activity's Activity_element with this role when the path query finds one,
	 * otherwise creates and attaches it. A null activity gives null.
	 */
	protected ActivityElement getOrCreateActivityElement(Activity activity, String role) {
		
		ActivityElement ae = null;
		if (activity != null) {
			DataObject aeDO = activity._getSDO().getDataObject("Activity_element[Role='"+role+"']");
			ae = (ActivityElement)PLMServicesUtil.getPLMServicesType(aeDO);
			if (ae == null) {
				ae = ModelFactory.instance.createActivityElement();
				ae.setRole(role);
				activity.getActivityElement().add(ae);
			}
		}
		return ae;
	}

	/**
	 * For each mass entry, maps the property first so its value representation exists, then
	 * fetches that representation from the map by the mass value's key. The representation is tied
	 * to po through a ProcessPropertyAssociation for an Activity, or an ItemPropertyAssociation
	 * for an item definition or item instance. Other types get no link.
	 */
	protected void addMassProperties 
			(PLMObject po, List<org.openapplications.oagis._9.ecm.MassProperty> massInformation) {
		
		if(massInformation == null || massInformation.size()<=0 )
			return;
		
		Iterator<org.openapplications.oagis._9.ecm.MassProperty> kIter =  massInformation.iterator();
		while (kIter.hasNext()) {
			org.openapplications.oagis._9.ecm.MassProperty mp 
			                                              = kIter.next();
			mapMassProperty (mp);
			
			omg.org.plm20.informational.model.PropertyValueRepresentation ppvr = 
				(omg.org.plm20.informational.model.PropertyValueRepresentation)lookupExistingMaps(mp.getMassValue());
			if (ppvr != null) {
				
				if ( po instanceof Activity) {
					ProcessPropertyAssociation ppa = 
						ModelFactory.instance.createProcessPropertyAssociation();
					ppa.setDescribedElement((ProcessPropertySelect)po);
					ppvr.getPropertyValueAssociation().add(ppa);
				}
				else if ( po instanceof DesignDisciplineItemDefinition || 
				          po instanceof ItemInstance) {
					ItemPropertyAssociation pipa = 
						ModelFactory.instance.createItemPropertyAssociation();
					pipa.setDescribedElement((ItemPropertySelect)po);
					ppvr.getPropertyValueAssociation().add(pipa);
				}
			}	
		}
		
		return;
	}


	/**
	 * Like addMassProperties, but the representation comes directly from the cost value, and
	 * document representations are also accepted as item property targets. Each call adds new
	 * associations, so calling it twice for the same element links it twice.
	 */
	protected void addCostProperties
			(PLMObject po, List<CostProperty> costInformation) {
		
		if(costInformation == null || costInformation.size()<=0 )
			return;
		
		Iterator<CostProperty> kIter =  costInformation.iterator();
		while (kIter.hasNext()) {
			CostProperty cp = kIter.next();
			omg.org.plm20.informational.model.CostProperty pcp = mapCostProperty (cp);
			if (pcp != null) {
				
				omg.org.plm20.informational.model.PropertyValueRepresentation ppvr = mapPropertyValueRepresentation(cp.getCostValue());
				if (ppvr != null) {
					if ( po instanceof Activity) {
						ProcessPropertyAssociation ppa = 
							ModelFactory.instance.createProcessPropertyAssociation();
						ppa.setDescribedElement((ProcessPropertySelect)po);
						ppvr.getPropertyValueAssociation().add(ppa);
					}
					else if ( po instanceof DesignDisciplineItemDefinition || 
					          po instanceof ItemInstance ||
					          po instanceof DocumentRepresentation ) {
						ItemPropertyAssociation pipa = 
							ModelFactory.instance.createItemPropertyAssociation();
						pipa.setDescribedElement((ItemPropertySelect)po);
						ppvr.getPropertyValueAssociation().add(pipa);
					}
				}	
			}
		}
		
		return;
	}
	/**
	 * Maps a cost entry, using the cost type as the id. As in mapMassProperty, this CostProperty
	 * is set as the value representation's definition after that representation is mapped,
	 * replacing the definition set there.
	 */
	protected omg.org.plm20.informational.model.CostProperty mapCostProperty
			(CostProperty cp) {
		
		if (cp == null) return null;
		
		omg.org.plm20.informational.model.CostProperty pcp = (omg.org.plm20.informational.model.CostProperty)lookupExistingMaps(cp);
		if (pcp == null) {
			pcp = ModelFactory.instance.createCostProperty();
			pcp.setId(cp.getCostType());
			pcp.setDescription(MapUtil.getNewTranslatableString(cp.getDescription()));
			addDocuments (pcp.getDocumentAssignment(), cp.getAttachments(), DOC_ASSIGNMENT_ROLE_ADDITIONAL_INFORMATION);
			
			omg.org.plm20.informational.model.PropertyValueRepresentation ppvr = mapPropertyValueRepresentation (cp.getCostValue());
			if (ppvr != null)
				ppvr.setDefinition(pcp);
			
			mappedPLMContainer.getProperty().add(pcp);
			vdaToPlmMap.put(cp.getKey(), new PLMObject[]{pcp});
		}
		
		
		return pcp;
	}
	
	/**
	 * Maps qualifier, value determination, definition and specified value. The value owns the link
	 * by receiving this representation in its list.
	 */
	protected omg.org.plm20.informational.model.PropertyValueRepresentation 
	           mapPropertyValueRepresentation (PropertyValueRepresentation pvr) {
		if (pvr == null) return null;
		omg.org.plm20.informational.model.PropertyValueRepresentation ppvr = (omg.org.plm20.informational.model.PropertyValueRepresentation)lookupExistingMaps(pvr);
		if (ppvr == null) {
			ppvr = ModelFactory.instance.createPropertyValueRepresentation();
			ppvr.setQualifier(pvr.getQualifier());
			ppvr.setValueDetermination(pvr.getValueDetermination());
			ppvr.setDefinition(mapProperty(pvr.getDefinition()));
			PropertyValue ppv = mapPropertyValue(pvr.getSpecifiedValue());
			if(ppv != null) {
				ppv.getPropertyValueRepresentation().add(ppvr);
				
				mappedPLMContainer.getPropertyValue().add(ppv);
			}
			addToVdaToPlmMap(pvr.getKey(), new PLMObject[]{ppvr});
		}
		
		return ppvr;
	}
	
	/**
	 * Returns the ApprovalStatus with this name from the container, creating and adding it when
	 * absent, so each distinct name exists once. A null name gives null.
	 */
	protected ApprovalStatus getOrCreateApprovalStatus (String statusName) {
		
		if (statusName == null)
			return null;

		DataObject asDO = mappedPLMContainer._getSDO().getDataObject("Approval_status[Status_name='"+statusName+"']");
		ApprovalStatus as = (ApprovalStatus)VDAUtil.getVDAType(asDO);
		if (as == null) {
			as = ModelFactory.instance.createApprovalStatus();
			as.setStatusName(statusName);
			
			mappedPLMContainer.getApprovalStatus().add(as);
		}
		return as;
	}
	
	/**
	 * Maps a part instance. An instance with a quantity becomes a QuantifiedInstance whose
	 * quantity is a fresh NumericalValue; otherwise it becomes a SingleInstance. The specification
	 * text is stored as a simple property with value type and name 'specification'. The parent
	 * check at the end runs on every call, cached or not.
	 */
	protected ItemInstance mapPartInstance (PartInstance pi) {
		if (pi == null) return null;
		Object o = (ItemInstance)lookupExistingMaps (pi);
		if (o == null) {
			if (pi.getQuantity() != null) {
				QuantifiedInstance qi = ModelFactory.instance.createQuantifiedInstance();
				qi.setQuantity(mapNumericalValue (pi.getQuantity().doubleValue()));
				o = qi;
			} else {
				o = ModelFactory.instance.createSingleInstance();
			}
			addStringValueSimplePropertyAssociation (
					(((ItemInstance)o).getSimplePropertyAssociation()), 
					"specification", "specification", pi.getSpecification());
			((ItemInstance)o).setDescription(MapUtil.getNewTranslatableString(pi.getDescription()));
			((ItemInstance)o).setId(pi.getId());
			
			applyToApprove (pi.getStatus(), (DateTimePersonOrganizationElementSelect)o); 
			addDocuments (((ItemInstance)o).getDocumentAssignment(), pi.getAttachments(), DOC_ASSIGNMENT_ROLE_ADDITIONAL_INFORMATION);
			addClassifications ((ClassifiedElementSelect)o, pi.getClassifiedAs(), "");	
			addCostProperties ((PLMObject)o, pi.getCostInformation());
			addMassProperties ((PLMObject)o, pi.getMassInformation());
			
			// Each used-by scope gives this instance a 'project scope' assignment.
			mapScopeSelectList (pi.getUsedBy(), (PLMObject)o);
			applyToPersInOrgOrOrg (getIdOwner (pi), ENTITY_ID_OWNER, (DateTimePersonOrganizationElementSelect)o);
			addToVdaToPlmMap(pi.getKey(), new PLMObject[]{(PLMObject)o});
		}
		
		// _getParent is the instance's SDO parent. An instance whose parent is not a Part is added
		// under the item with Id 'NULL'.
		if (!(((GeneratedWrapperClass)pi)._getParent() instanceof Part )) {
			LOG.info(MessageFactory.buildErrorMessages("vda_to_plm_xfm_service_0016",
					new String[] {pi.getClass().getName() } ) );
			addItemInstanceToNULLItemAndVersion((ItemInstance)o);
		}
		return (ItemInstance)o;
	}
	
	/**
	 * Applies po to one Approval. A Status input uses its own Approval from index 1 of its map
	 * entry. A status name string uses the first Approval of the shared ApprovalStatus of that
	 * name, creating one when the status has none. A null status does nothing.
	 */
	protected void applyToApprove (Object status, DateTimePersonOrganizationElementSelect po) {

        if (status != null) {
            ApprovalStatus as = null;
            if (status instanceof Status)
                as = mapStatus((Status)status);
            else if (status instanceof String)
                as = getOrCreateApprovalStatus ((String)status);
            Approval a=null;
            // A Status has just been mapped by mapStatus above, so its entry exists with the
            // Approval at index 1.
            if (status instanceof Status)
                a = (Approval)vdaToPlmMap.get(((Status)status).getKey())[1];
            else if (as.getApproval() != null && as.getApproval().size() > 0)
                a= (Approval)as.getApproval().get(0);
            else {
                a = ModelFactory.instance.createApproval();
                as.getApproval().add(a);
            }
            a.getIsAppliedTo().add(po);
        }
    }
	
	/**
	 * Appends the instance to the first definition of the first version of the item with Id
	 * 'NULL'; getOrCreateNULLItem creates that version and definition together with the item.
	 */
	private void addItemInstanceToNULLItemAndVersion (ItemInstance ii) {
		if (ii == null)
			return;

		Item item = getOrCreateNULLItem();
		if (item != null) {
			DesignDisciplineItemDefinition ddid = 
				(DesignDisciplineItemDefinition)((ItemVersion)item.getItemVersion().get(0)).getDesignDisciplineItemDefinition().get(0);
			ddid.getItemInstance().add(ii); 
		}
	}
	
	/**
	 * Returns the project with Id 'NULL', creating it on first use. Any project in the container
	 * with that id is reused, so every element without a project shares one.
	 */
	private Project getOrCreateNULLProject () {

		String prjId = "NULL";
		DataObject itemDO = mappedPLMContainer._getSDO().getDataObject("Project[Id='"+prjId+"']");
		Project pp = (Project)PLMServicesUtil.getPLMServicesType (itemDO);
		if (pp == null) {
			pp = ModelFactory.instance.createProject();
			pp.setId(prjId);
			pp.setDescription(MapUtil.getNewTranslatableString("Dummy Project created to establish missing relations"));
			
			mappedPLMContainer.getProject().add(pp);
		}
		
		return pp;
	}
	/**
	 * Returns the item with Id 'NULL', created on first use with one version and one plain
	 * definition and put in the 'part' classification like any mapped part.
	 */
	private Item getOrCreateNULLItem () {
		String itemId = "NULL";
		DataObject itemDO = mappedPLMContainer._getSDO().getDataObject("Item[Id='"+itemId+"']");
		Item item = (Item)PLMServicesUtil.getPLMServicesType (itemDO);
		if (item == null) {
			item = ModelFactory.instance.createItem();
			ItemVersion iv = ModelFactory.instance.createItemVersion();
			item.setId(itemId);
			item.getItemVersion().add(iv);
			SpecificItemClassification sic = getOrCreateSpecificItemClassification(SPECIFIC_ITEM_CLASSIFICATION_TYPE_PART);
			sic.getAssociatedItem().add(item);
			iv.setId(itemId);
			DesignDisciplineItemDefinition ddid = ModelFactory.instance.createDesignDisciplineItemDefinition();
			ddid.setId(itemId);
			iv.getDesignDisciplineItemDefinition().add(ddid);
			
			mappedPLMContainer.getItem().add(item);
		}
		
		return item;
	}
	private void mapScopeSelectList (List<ScopeSelect> ssList, PLMObject projectScopeTargetObj) {
		
		if (ssList != null && ssList.size() > 0) {
			for (Iterator<ScopeSelect> fi = ssList.iterator(); fi.hasNext();)  {
				mapScopeSelect (fi.next(), projectScopeTargetObj);
			}
		}
	}

	/**
	 * Maps one scope entry and finds its project. A functional element or product scope is mapped,
	 * and its project is the one in its parent container whose leadsTo holds it; a project maps to
	 * itself. The target then gets a 'project scope' assignment and the mapped element a 'project
	 * correspondence' assignment from that project, or from the NULL project when none was found.
	 * A Project result gets no correspondence assignment.
	 */
	private void mapScopeSelect (ScopeSelect ss, PLMObject projectScopeTargetObj) {
		
		org.openapplications.oagis._9.ecm.Project vprj = null;
		PLMObject po = null; 
		
		if (ss instanceof FunctionalElement)  {
			po = mapFunctionElement ((FunctionalElement)ss);
			// The element's SDO parent is taken as the ECM container whose projects are searched.
			EcmContainer container = (EcmContainer)((GeneratedWrapperClass)(FunctionalElement)ss)._getParent();
			vprj = getLeadsToProject(ss, container);
		}
		else if (ss instanceof Scope) {
			po = mapScope((Scope)ss);
			EcmContainer container = (EcmContainer)((GeneratedWrapperClass)(Scope)ss)._getParent();
			vprj = getLeadsToProject(ss, container);
		}
		else if (ss instanceof org.openapplications.oagis._9.ecm.Project) {
			vprj = (org.openapplications.oagis._9.ecm.Project)ss;
			po = mapProject(vprj);  		
		}
		
		if (po != null) {
			if (projectScopeTargetObj != null)
				applyToProject (vprj, PROJECT_ASSIGNMENT_ROLE_PROJECT_SCOPE, (DateTimePersonOrganizationElementSelect)projectScopeTargetObj);
			if (!(po instanceof Project))
				applyToProject (vprj, PROJECT_ASSIGNMENT_ROLE_PROJECT_CORRESPONDENCE, (DateTimePersonOrganizationElementSelect)po);
		}
	}
	

	/**
	 * Searches the container's projects in order for the first one whose leadsTo list holds ss.
	 * The test is == on the wrapper objects, so only the same instance matches. The found flag
	 * ends both loops and leaves prj on the matching project; without a match null is returned
	 * even though prj holds the last project visited.
	 */
	private org.openapplications.oagis._9.ecm.Project getLeadsToProject (ScopeSelect ss, EcmContainer container) {
		boolean found = false;
		org.openapplications.oagis._9.ecm.Project prj = null;
		if (container != null && ss != null) {
			List<org.openapplications.oagis._9.ecm.Project> l = container.getProject();
			
			if (l != null && l.size() > 0) {
				for(Iterator<org.openapplications.oagis._9.ecm.Project> iter = l.iterator(); !found && iter.hasNext(); ) {
					prj = iter.next();
					List<ProjectSelect> prjSelects = prj.getLeadsTo();
					if (prjSelects != null && prjSelects.size() > 0) {
						for(Iterator<ProjectSelect> iter1 = prjSelects.iterator(); !found && iter1.hasNext(); ) {
							ProjectSelect ps = iter1.next();
							found = ss == ps; 
						}
					}
				}
			}
		}
		return found ? prj : null;
	}

	/**
	 * Maps a leadsTo element: a functional element becomes a ProductFunction, and any of the four
	 * scope kinds goes through mapScope. Null or other types give null.
	 */
	protected DateTimePersonOrganizationElementSelect mapProjectSelectElement (ProjectSelect ps) {

		DateTimePersonOrganizationElementSelect po = null;
		if (ps != null) { 
			if (ps instanceof FunctionalElement) {
				po = mapFunctionElement((FunctionalElement)ps);
			} else if ((Object)ps instanceof ModelType || (Object)ps instanceof Module || (Object)ps instanceof Platform || (Object)ps instanceof Series) {
				po = (DateTimePersonOrganizationElementSelect)mapScope((Scope)ps);
			}
		}
		return po;
	}

	/**
	 * Reuses the project's Project_assignment with this role, found by path query, or creates and
	 * attaches one, so each role occurs once per project.
	 */
	protected ProjectAssignment getOrCreateProjectAssignment (Project pp, String role) {
		if (pp == null) return null;
		DataObject ppaDO = pp._getSDO().getDataObject("Project_assignment[Role='"+role+"']");
		ProjectAssignment ppa = null;
		if (ppaDO == null) {
			ppa = ModelFactory.instance.createProjectAssignment();
			ppa.setRole (role);
			pp.getProjectAssignment().add(ppa);
		}
		else
			ppa = (ProjectAssignment)PLMServicesUtil.getPLMServicesType(ppaDO);

		return ppa;
	}
	
	/**
	 * Adds po to the project assignment with this role. A null project input sends it to the NULL
	 * project instead. isAppliedTo is appended through the generated IDREFS wrapper list.
	 */
	protected void applyToProject (org.openapplications.oagis._9.ecm.Project vp, String role, DateTimePersonOrganizationElementSelect po) {
		Project pp = (vp != null) ? mapProject(vp) : getOrCreateNULLProject ();
		ProjectAssignment ppa = getOrCreateProjectAssignment(pp, role);
		if (ppa != null)
			((GeneratedIDREFSWrapperList)ppa.getIsAppliedTo()).add(po);
		return;
	}
	
	/**
	 * Builds a ProductFunction with owner, belongsTo links and decomposition hierarchy, and adds
	 * it to the container's complex product list. belongsTo is read raw through its feature as a
	 * list of DataObjects, each holding a Platform or Series.
	 */
	protected ProductFunction mapFunctionElement (FunctionalElement fe) {
		
		if (fe == null) return null;
		ProductFunction ppf = (ProductFunction)lookupExistingMaps (fe);
		if (ppf == null) {
			ppf = ModelFactory.instance.createProductFunction();
			ppf.setDescription(MapUtil.getNewTranslatableString(fe.getDescription()));
			ppf.setId(fe.getId());
			ppf.setName (MapUtil.getNewTranslatableString(fe.getName()));
			ppf.setVersionId (fe.getVersion());
			applyToPersInOrgOrOrg (fe.getIdOwner(), ENTITY_ID_OWNER, ppf);
			
			List<DataObject> belongsTo = (List)((GeneratedWrapperClass)fe)._sdoGet(MapUtil.getFeature((GeneratedWrapperClass)fe, "belongsTo"));
			mapFunctionElementSelects (belongsTo, ppf);
			List<FunctionalElementHierarchy> hl = fe.getFunctionalElementHierarchy();
			if (hl != null && hl.size()>0) {
				for (Iterator<FunctionalElementHierarchy> iter=hl.iterator(); iter.hasNext();  ) {
					ppf.getProductStructureRelationship().add(mapFunctionElementHierarchy(iter.next()));
				}
			}
			
			mappedPLMContainer.getComplexProduct().add(ppf);
			addToVdaToPlmMap(fe.getKey(), new PLMObject[]{ppf});
		}
		
		return ppf;
	}
	
	/**
	 * For each belongsTo entry, the Platform or Series product class receives a new
	 * ClassStructureRelationship pointing at ppf. Entries that resolve to no product class are
	 * skipped.
	 */
	private void mapFunctionElementSelects (List<DataObject> l, ProductFunction ppf) {
		if (l != null && l.size() >0 && ppf != null) {
			ProductClass pc;
			ClassStructureRelationship csr;
			for(Iterator<DataObject> iter=l.iterator(); iter.hasNext(); ) {
				pc = mapFunctionalElementSelect (getFunctionalElementSelectFromDO(iter.next()));
				if (pc != null) {
					csr = ModelFactory.instance.createClassStructureRelationship();
					csr.setRelated(ppf);
					pc.getClassStructureRelationship().add (csr);
				}
			}
		}
		
		return;
	}
	
	/**
	 * Takes the Platform child of the entry, or the Series child when there is no Platform, and
	 * wraps it as its typed object.
	 */
	private FunctionalElementSelect getFunctionalElementSelectFromDO (DataObject dobj) {
		FunctionalElementSelect fes = null;
		if (dobj != null) {
			DataObject eo = dobj.getDataObject("Platform");
			if (eo == null)
				eo = dobj.getDataObject("Series");
	
			fes =(FunctionalElementSelect)VDAUtil.getVDAType(eo);
		}
		return fes;
	}
	
	/**
	 * Each hierarchy entry becomes a ProductStructureRelationship of type 'decomposition' to the
	 * mapped sub-function, cached by key.
	 */
	private ProductStructureRelationship mapFunctionElementHierarchy (FunctionalElementHierarchy feh) {
		
		if (feh == null) return null;
		ProductStructureRelationship psr = (ProductStructureRelationship)lookupExistingMaps(feh);
		if (psr == null) {
			psr = ModelFactory.instance.createProductStructureRelationship();
			psr.setDescription(MapUtil.getNewTranslatableString(feh.getDescription()));
			psr.setRelationType("decomposition");
			psr.setRelated(mapFunctionElement (feh.getRelatedFunctionalElement()));
			
			addToVdaToPlmMap (feh.getKey(), new PLMObject[]{psr});
		}
		
		return psr;
	}

	/**
	 * Maps a Platform or Series to its ProductClass through mapScope; any other selection gives
	 * null.
	 */
	protected ProductClass mapFunctionalElementSelect(FunctionalElementSelect fes) {
		
		if (fes == null)
			return null;
		
		ProductClass pc = null;
		if ((Object)fes instanceof Platform)
			pc = (ProductClass)mapScope((Platform)(Object)fes);
		else if ((Object)fes instanceof Series)
			pc = (ProductClass)mapScope((Series)(Object)fes);
		
		return pc;
	}
	
	/**
	 * Applies po in the same role to each party of a raw list; every element is cast to
	 * PersInOrgOrOrg.
	 */
	protected void applyToPersInOrgOrOrgList (List vos, String role, DateTimePersonOrganizationElementSelect po) {
		
		if (vos != null && vos.size() > 0) {
			for (Iterator iter = vos.iterator(); iter.hasNext(); ) {
				PersInOrgOrOrg vo = (PersInOrgOrOrg)iter.next();
			    applyToPersInOrgOrOrg (vo, role, po);
			}
		}
		return;
	}
	
	/**
	 * Maps the party, an Organization or a PersonInOrganization, adds po to that party's
	 * assignment with this role, and returns the assignment. A party of any other type maps to
	 * null and gets no assignment. A null po still has the assignment created.
	 */
	protected PersonOrganizationAssignment applyToPersInOrgOrOrg 
		(PersInOrgOrOrg vo, String role, DateTimePersonOrganizationElementSelect po) {
		
		PersonOrganizationAssignment poa = null;
		if (vo != null) {
			Object o = null;
			if (vo instanceof Organization) {
				o = mapOrganization ((Organization)vo);
			}
			else if (vo instanceof org.openapplications.oagis._9.ecm.PersonInOrganization) {
				o = mapPersonInOrganization ((org.openapplications.oagis._9.ecm.PersonInOrganization)vo);
			}
			poa = getOrCreatePersonOrganizationAssignment ((PersonOrganizationSelect)o, role);
			if (poa != null && po != null)
				((GeneratedIDREFSWrapperList)poa.getIsAppliedTo()).add(po);
		}
		return poa;
	}	
	
	/**
	 * Creates a NumericalValue holding dval without adding it to the container or the map; callers
	 * do either as they need.
	 */
	protected omg.org.plm20.informational.model.NumericalValue createNumericalValue(double dval) {
		omg.org.plm20.informational.model.NumericalValue nv = ModelFactory.instance.createNumericalValue ();
		nv.setValueComponent (dval);
		
		return nv;
	}	

	/**
	 * Returns element 0 of the entry recorded for the object's key. It returns null for a null
	 * object, an unmapped key, or an entry whose first element is null. Element 0 is the primary
	 * result, for example the Item of a mapped part.
	 */
	public PLMObject lookupExistingMaps (EcmObject obj) {
		if (obj == null)
			return null;

		PLMObject[] pos = (vdaToPlmMap != null) ? vdaToPlmMap.get(obj.getKey()) : null;
		PLMObject po = null;
		if (pos != null && pos.length > 0 ){
			po = pos[0];
		}

		return po;
	}

	/**
	 * Finds the classification with this name in the container by path query, or creates and adds
	 * it, so 'part' and 'assembly' each exist once and collect all their items.
	 */
	protected SpecificItemClassification getOrCreateSpecificItemClassification(String classificationName) {

		DataObject sicDO = mappedPLMContainer._getSDO().getDataObject("Specific_item_classification[Classification_name='"+classificationName+"']");
		SpecificItemClassification sic = null;
		if (sicDO != null) {
			sic = (SpecificItemClassification)PLMServicesUtil.getPLMServicesType(sicDO);
		}
		else {
			sic = ModelFactory.instance.createSpecificItemClassification();
			sic.setClassificationName(classificationName);
			mappedPLMContainer.getSpecificItemClassification().add(sic);		
		}

		return sic;
	}
	
	/**
	 * Classifies ces under each listed class with the same role; null or empty lists do nothing.
	 */
	protected void addClassifications (ClassifiedElementSelect ces, List<org.openapplications.oagis._9.ecm.Class> kinds, String role) {

		if(kinds == null || kinds.size()<=0)
			return;

		Iterator<org.openapplications.oagis._9.ecm.Class> kIter =  kinds.iterator();
		while (kIter.hasNext()) {
			org.openapplications.oagis._9.ecm.Class cls = kIter.next(); 
			addAsAClassifiedElement(cls, role, ces);
		}
		
		return;
	}
	
	/**
	 * A null role is treated as '', so it shares the association created for the empty role.
	 * Without createifReq, a missing association gives null.
	 */
	private ClassificationAssociation getClassificationAssociation 
	(GeneralClassification gc, String role, boolean createifReq) {

		ClassificationAssociation ca = null;
		if (gc != null) {
			if (role == null) 	role = "";
			DataObject caDO = gc._getSDO().getDataObject("Classification_association[Role='"+role+"']");
			if (caDO != null)
				ca = (ClassificationAssociation)PLMServicesUtil.getPLMServicesType (caDO);
			else if (createifReq) {
				ca = ModelFactory.instance.createClassificationAssociation();
				ca.setRole(role);
				gc.getClassificationAssociation().add(ca);
			}
		}	
		return ca;
	}
	
	/**
	 * Adds a new DocumentAssignment to l for each attachment; the attachment's own role wins and
	 * the given role is the fallback. The assigned document comes from mapAttachment's cache, so
	 * one attachment listed by two objects is shared while each object gets its own assignment.
	 */
	protected void addDocuments(List<DocumentAssignment> l, List<Attachment> ams, String role) {
		
		if (ams != null && ams.size() > 0) {
			for (Iterator<Attachment> amsIter = ams.iterator(); amsIter.hasNext(); ) {
				Attachment att = amsIter.next();
				AssignedDocumentSelect digitalDoc = (AssignedDocumentSelect)mapAttachment(att);
				DocumentAssignment docAssignment = ModelFactory.instance.createDocumentAssignment();
				if (att.getRole() != null)
					docAssignment.setRole(att.getRole());
				else
					docAssignment.setRole(role);
				docAssignment.setAssignedDocument(digitalDoc);

				l.add(docAssignment);
			}
		}
	}
	
	/**
	 * Sets a simple string property on a list keyed by value type. The first association with an
	 * equal value type, null matching null, gets the new value and the method returns. Otherwise a
	 * new association is appended, so two calls with type 'specification' leave one association
	 * holding the second value.
	 */
	protected void addStringValueSimplePropertyAssociation
	(List<SimplePropertyAssociation> l, String valueType, String valueName, String valueSpecification) {
		if (valueSpecification == null || valueName == null) 
			return;
	
		omg.org.plm20.informational.model.StringValue sv = createStringValue (valueName, valueSpecification);
		if (l != null && l.size() > 0) {
			boolean spaExists = false;
			for (Iterator<SimplePropertyAssociation> iter = l.iterator(); iter.hasNext(); ) {
				SimplePropertyAssociation spa = iter.next();
				spaExists = (valueType != null) ?
						valueType.equals(spa.getValueType()) : 
							spa.getValueType() == null;
				if (spaExists) {
					spa.setSpecifiedValue(sv);
					return;
				}
			}
		}
		SimplePropertyAssociation spa = createSimplePropertyAssociation (valueType, sv);
		l.add(spa);
		
		return;
	}

	
	/**
	 * Builds the chain of string value, representation, item property association and entity, so
	 * the entity is described by a named string value. The value is added to the container by
	 * createStringValue and owns the rest of the chain.
	 */
	protected void associateStringValueToEntity (String valueName, String valueSpecification, ItemPropertySelect entity) {
		
		if (valueSpecification == null || valueName == null || entity == null) 
			return;
	
		omg.org.plm20.informational.model.StringValue sv = createStringValue (valueName, valueSpecification);
		omg.org.plm20.informational.model.PropertyValueRepresentation ppvr = ModelFactory.instance.createPropertyValueRepresentation();
		ItemPropertyAssociation ppva = ModelFactory.instance.createItemPropertyAssociation();
		ppva.setDescribedElement (entity);
		ppvr.getPropertyValueAssociation().add(ppva);
		sv.getPropertyValueRepresentation().add(ppvr);

		return;
	}	

	
	/**
	 * Creates a named StringValue and adds it to the container.
	 */
	protected omg.org.plm20.informational.model.StringValue
           createStringValue(String valueName, String valueSpecification) {
		omg.org.plm20.informational.model.StringValue sv = ModelFactory.instance.createStringValue();
		sv.setValueName(valueName);
		sv.setValueSpecification(MapUtil.getNewTranslatableString(valueSpecification));
		mappedPLMContainer.getPropertyValue().add(sv);
		return sv;
	}
	
	/**
	 * Creates the association only; the caller adds it to a list.
	 */
	protected SimplePropertyAssociation 
	           createSimplePropertyAssociation (String valueType, PropertyValue pv) {
		SimplePropertyAssociation spa = ModelFactory.instance.createSimplePropertyAssociation();
		spa.setValueType(valueType);
		spa.setSpecifiedValue(pv);
		return spa;
	}

	/**
	 * Maps an attachment once per key. With a location it becomes a DigitalFile carrying its type,
	 * its comment as a 'description' string value, content, id, external location and creation
	 * date. Without one it becomes a DigitalDocument inside a new Document and version. In that
	 * case the digital document is returned and cached, while the Document is what goes into the
	 * container.
	 */
	protected PLMObject mapAttachment (Attachment att) {
		if (att == null) return null;
		Object o = lookupExistingMaps(att);
		if (o == null) {
			if (att.getLocation() != null) {
				DigitalFile dfile = ModelFactory.instance.createDigitalFile();
				DocumentTypeProperty docTypeProp =  ModelFactory.instance.createDocumentTypeProperty();
				docTypeProp.setDocumentTypeName(att.getAttachmentType());
				dfile.setDocumentFileType(docTypeProp);
				mappedPLMContainer.getDocumentTypeProperty().add(docTypeProp);
				associateStringValueToEntity("description", 
							att.getComment(),
							dfile);
				dfile.setContent(getContent(att.getContent()));
				dfile.setFileId(att.getId());
				if (att.getLocation() != null) {
					dfile.getExternalIdAndLocation().add(
							createExternalIdLocation (att.getLocation()));
				}
				applyDateTimeAssignment (att.getCreationDate(), dfile);
				
				o = dfile;
				mappedPLMContainer.getDocumentFile().add(dfile);
			}
			else {
				DigitalDocument ddoc = ModelFactory.instance.createDigitalDocument();
				omg.org.plm20.informational.model.Document pdocMain = ModelFactory.instance.createDocument();
				DocumentVersion pdocVersion = ModelFactory.instance.createDocumentVersion();
				ddoc.setDescription(MapUtil.getNewTranslatableString(att.getComment())); 
				ddoc.setContent (getContent(att.getContent()));
				pdocMain.setDocumentId(att.getId());
				pdocVersion.getDocumentRepresentation().add(ddoc);
				pdocMain.getDocumentVersion().add(pdocVersion);
				applyDateTimeAssignment (att.getCreationDate(), ddoc);
				pdocVersion.setId (att.getVersion());
				
				o = ddoc;
				
				mappedPLMContainer.getDocument().add(pdocMain);
			}
			addToVdaToPlmMap(att.getKey(), new PLMObject[]{(PLMObject)o});
		}
		return (PLMObject)o;
	}

	/**
	 * Creates a new 'creation' assignment for ddoc under the DateTime shared by this date's key; a
	 * null date does nothing.
	 */
	private void applyDateTimeAssignment (Date vdate, DateTimePersonOrganizationElementSelect ddoc) {
		if (vdate != null) {
			DateTime dt = mapDate (vdate);
			DateTimeAssignment dta = ModelFactory.instance.createDateTimeAssignment();
			dta.setRole(DATE_TIME_ASSIGNMENT_ROLE_CREATION);
			dta.getIsAppliedTo().add(ddoc);			
			dt.getDateTimeAssignment().add(dta);
		}
		return;
	}
	

	/**
	 * Makes a new DocumentLocationProperty on each call, holding the new location entry, so the
	 * same location string used twice gives two location properties.
	 */
	private ExternalFileIdAndLocation createExternalIdLocation (String location) {
		
		ExternalFileIdAndLocation extIdandLoc = null;
		if (location != null) {
			extIdandLoc = ModelFactory.instance.createExternalFileIdAndLocation();
			DocumentLocationProperty dlocProp = ModelFactory.instance.createDocumentLocationProperty(); 
			dlocProp.setLocationName(location);
			dlocProp.getExternalFileIdAndLocation().add(extIdandLoc);
			
			mappedPLMContainer.getDocumentLocationProperty().add(dlocProp);
		}	
		return extIdandLoc;
	}
	
	/**
	 * Builds a DocumentContentProperty from the content text and adds it to the container; a null
	 * text gives null.
	 */
	protected DocumentContentProperty getContent (String contentValue) {
		DocumentContentProperty content = null; 
		if (contentValue != null) {
			content = ModelFactory.instance.createDocumentContentProperty();

			int strlen = contentValue.length();

			// For 'DetailLevel=LOW; GeometryType=SOLID', the text from index 12 to the semicolon
			// at 15 gives 'LOW', GeometryType starts at 17, and the text from 30 gives 'SOLID'.
			// 'DetailLevel=HIGH' has no semicolon and gives detail level 'HIGH' with no geometry
			// type. A string without 'DetailLevel' is copied into both fields.
			if (contentValue.contains("DetailLevel")) {
				int eindex = contentValue.indexOf(';');
				if (eindex != -1 && strlen > 13) {
					content.setDetailLevel(contentValue.substring(12, eindex).trim());
					int gtIndex = contentValue.indexOf("GeometryType");
					if (gtIndex != -1 && strlen > gtIndex+13) {
						content.setGeometryType(contentValue.substring(gtIndex+13).trim());
					}
				}
				else
					content.setDetailLevel(contentValue.substring(12).trim());
			}
			else {
				content.setDetailLevel(contentValue);
				content.setGeometryType(contentValue);
			}

			mappedPLMContainer.getDocumentContentProperty().add(content);
		}
		
		return content;
	}
	
	/**
	 * Maps an approver with timestamp. The DateAndPersonOrganization takes the actual date and is
	 * appended to the PersonInOrganization or Organization named by the personOrganization uid,
	 * resolved through vdaCR. When the uid resolves to nothing, it is recorded but attached
	 * nowhere.
	 */
	protected DateAndPersonOrganization mapPersonOrganizationWithTimestamp
	(PersonOrganizationWithTimestamp vpots) {
		if(vpots == null) return null;
		
		DateAndPersonOrganization dpo = (DateAndPersonOrganization)lookupExistingMaps(vpots);
		if (dpo == null) {
			dpo = ModelFactory.instance.createDateAndPersonOrganization();
			
			if (vpots.getActualDate() != null ) 
				dpo.setActualDate(mapDate(vpots.getActualDate()));
			// resolve the person in organization or the organization referenced
			// by the personOrganization key of the PersonOrganizationWithTimestamp object
			Object personOrgKey  = ((GeneratedWrapperClass)vpots)._sdoGet(MapUtil.getFeature((GeneratedWrapperClass)vpots, "personOrganization"));
			PersInOrgOrOrg person_or_org = 
				(PersInOrgOrOrg)vdaCR.getEcmObjectByUid((String)personOrgKey);
			if ( person_or_org != null ) {
				if (person_or_org instanceof org.openapplications.oagis._9.ecm.PersonInOrganization) {
					PersonInOrganization pio = mapPersonInOrganization ((org.openapplications.oagis._9.ecm.PersonInOrganization)person_or_org);
					if (pio != null)
						pio.getDateAndPersonOrganization().add(dpo);
				}
				else if (person_or_org instanceof Organization) {
					omg.org.plm20.informational.model.Organization porg = mapOrganization ((Organization)person_or_org);
					if (porg != null)
						porg.getDateAndPersonOrganization().add(dpo);
				}
			}
			vdaToPlmMap.put(vpots.getKey(), new PLMObject[]{dpo});
		}
		return dpo;
	}
	
	/**
	 * Only the time unit is copied into the Duration.
	 */
	protected omg.org.plm20.informational.model.Duration mapDuration(Duration d) {
		
		if (d == null) return null;
		omg.org.plm20.informational.model.Duration duration = (omg.org.plm20.informational.model.Duration)lookupExistingMaps(d);
		if (duration == null) {
			duration = ModelFactory.instance.createDuration();
			duration.setTimeUnit(d.getTimeUnit());

			mappedPLMContainer.getDuration().add(duration);
			addToVdaToPlmMap(d.getKey(), new PLMObject[]{duration});
		}
		
		return duration;
	}
	
	/**
	 * Recorded right after creation, because the event context can be an activity, object,
	 * function, project or scope whose mapping may reach this event again. Context types outside
	 * these leave the context null. The offset is a Duration shared by key.
	 */
	protected omg.org.plm20.informational.model.EventReference 
	mapEventReference(EventReference er) {
		omg.org.plm20.informational.model.EventReference per = 
			(omg.org.plm20.informational.model.EventReference)lookupExistingMaps(er);
		
		if (per == null) {
			per = ModelFactory.instance.createEventReference();
			addToVdaToPlmMap(er.getKey(), new PLMObject[]{per});
			per.setDescription(MapUtil.getNewTranslatableString(er.getDescription()));
			per.setEventType(er.getEventType());
			
			EventContextSelect ecs = er.getEventContext();
			if (ecs != null) {
				Object o = null;
				if (ecs instanceof org.openapplications.oagis._9.ecm.Activity) {
					o = mapActivity ((org.openapplications.oagis._9.ecm.Activity)ecs);
				} else if (ecs instanceof Document || ecs instanceof Part || ecs instanceof PartInstance) {
					o = mapObject ((org.openapplications.oagis._9.ecm.Object)ecs);
				} else if (ecs instanceof FunctionalElement) {
					o = mapFunctionElement((FunctionalElement)ecs);
				} else if (ecs instanceof org.openapplications.oagis._9.ecm.Project){
					o = mapProject ((org.openapplications.oagis._9.ecm.Project)ecs);
				} 
				else if ((Object)ecs instanceof ModelType || (Object)ecs instanceof Module || 
						(Object)ecs instanceof Platform || (Object)ecs instanceof Series) {
					
					o = (GeneralOrganizationalDataSelect)mapScope((Scope)ecs);
				}
				per.setEventContext((GeneralOrganizationalDataSelect)o);
			}
			per.setOffset(mapDuration (er.getOffset()));
			mappedPLMContainer.getEventReference().add(per);
		}
		
		return per;
	}	
	
	/**
	 * Returns the DateTime shared by this date's key. A null date, or one with no date value,
	 * gives null and is not recorded.
	 */
	protected DateTime mapDate (Date date) {

		if (date != null && date.getDate() != null) {
			DateTime dt = (DateTime)lookupExistingMaps(date);
			if (dt == null) {
				dt = ModelFactory.instance.createDateTime ();
				dt.setDate(date.getDate());
				vdaToPlmMap.put (date.getKey(), new PLMObject[]{dt});
				mappedPLMContainer.getDateTime().add(dt);
			}
			return dt;
		}
		return null;
	}
	
	/**
	 * The first entry for a key wins and later calls are ignored, which keeps mapPart's
	 * three-element entry when mapObject records the same key. Hashtable accepts no null keys, so
	 * every mapped input needs a key.
	 */
	protected void addToVdaToPlmMap (String key, PLMObject[] pos) {
		if (vdaToPlmMap == null)
			vdaToPlmMap = new Hashtable();
		
		if (vdaToPlmMap.get(key) == null)
			vdaToPlmMap.put(key, pos);
		
		return;
	
	}

	/**
	 * Copies every address field, with email and phone going to ElectronicMailAddress and
	 * TelephoneNumber. One Address per key is shared among the persons, memberships and
	 * organizations that use it.
	 */
	protected Address mapAddress (org.openapplications.oagis._9.ecm.Address vaddress) {
		if (vaddress == null) return null;
		Address paddr = (Address)lookupExistingMaps(vaddress);
		if (paddr == null) {
			paddr = ModelFactory.instance.createAddress ();
			paddr.setCountry(vaddress.getCountry());
			paddr.setElectronicMailAddress(vaddress.getEmailAddress());
			paddr.setFacsimileNumber(vaddress.getFacsimileNumber());
			paddr.setInternalLocation(vaddress.getInternalLocation());
			paddr.setPostalBox(vaddress.getPostalBox());
			paddr.setPostalCode(vaddress.getPostalCode());
			paddr.setRegion(vaddress.getRegion());
			paddr.setStreet(vaddress.getStreet());
			paddr.setStreetNumber(vaddress.getStreetNumber());
			paddr.setTelephoneNumber(vaddress.getPhoneNumber());
			paddr.setTown(vaddress.getTown());
			
			// save for reuse
			addToVdaToPlmMap(vaddress.getKey(), new PLMObject[]{paddr});
			
			mappedPLMContainer.getAddress().add(paddr);
		}
		return paddr;
	}
	
    //////////////////////////////////////////////////////
   // Constants
   //////////////////////////////////////////////////////
	
	final static String ACTIVITY_WORK_DEFINITION = "work definition";
	final static String ACTIVITY_TYPE_SPECIFIC_DETAIL = "specific detail";
	final static String ACTIVITY_TYPE_ACCEPTANCE = "acceptance";
	final static String ACTIVITY_TYPE_COMMENT = "comment";
	
	/**
	 * ENTITY_ID_OWNER is the role used by every idOwner mapping in this class, and
	 * DOC_ASSIGNMENT_ROLE_ADDITIONAL_INFORMATION is the fallback role passed by every addDocuments
	 * call here.
	 */
	final static String ENTITY_ID_OWNER = "id owner";
	final static String ENTITY_CREATOR = "creator";
	final static String DOC_ASSIGNMENT_ROLE_ADDITIONAL_INFORMATION = "additional information";

} // class EcmToPLMMapUtil
