package com.ibm.websphere.icp.plm.xfm.mapping.util;

import com.ibm.websphere.fabric.industry.support.g11n.MessageFactory;
import com.ibm.websphere.icp.plm.FeatureInfo;
import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import com.ibm.websphere.icp.plm.VDACrossReferencer;
import com.ibm.websphere.icp.plm.util.VDAUtil;
import com.ibm.websphere.icp.plm.xfm.IConstant;

import commonj.sdo.DataObject;

import java.util.Iterator;
import java.util.List;

import omg.org.plm20.informational.core.PLMObject;
import omg.org.plm20.informational.model.ActivityElementSelect;
import omg.org.plm20.informational.model.ActivityRelationship;
import omg.org.plm20.informational.model.DateTimePersonOrganizationElementSelect;
import omg.org.plm20.informational.model.ItemPropertyAssociation;
import omg.org.plm20.informational.model.ItemPropertySelect;
import omg.org.plm20.informational.model.ModelFactory;
import omg.org.plm20.informational.model.PersonOrganizationAssignment;
import omg.org.plm20.informational.model.ProcessPropertyAssociation;
import omg.org.plm20.informational.model.PropertyValueAssociation;
import omg.org.plm20.informational.model.WorkRequest;
import omg.org.plm20.informational.model.WorkRequestRelationship;
import omg.org.plm20.informational.model.impl.ModelFactoryImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openapplications.oagis._9.ecm.Activity;
import org.openapplications.oagis._9.ecm.Attachment;
import org.openapplications.oagis._9.ecm.ClassAttribute;
import org.openapplications.oagis._9.ecm.ClassSystem;
import org.openapplications.oagis._9.ecm.CostProperty;
import org.openapplications.oagis._9.ecm.Date;
import org.openapplications.oagis._9.ecm.Document;
import org.openapplications.oagis._9.ecm.Duration;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.EventReference;
import org.openapplications.oagis._9.ecm.FunctionalElement;
import org.openapplications.oagis._9.ecm.MassProperty;
import org.openapplications.oagis._9.ecm.ModelType;
import org.openapplications.oagis._9.ecm.Module;
import org.openapplications.oagis._9.ecm.Organization;
import org.openapplications.oagis._9.ecm.Part;
import org.openapplications.oagis._9.ecm.PartInstance;
import org.openapplications.oagis._9.ecm.Person;
import org.openapplications.oagis._9.ecm.PersonInOrganization;
import org.openapplications.oagis._9.ecm.Platform;
import org.openapplications.oagis._9.ecm.Project;
import org.openapplications.oagis._9.ecm.Property;
import org.openapplications.oagis._9.ecm.PropertySelect;
import org.openapplications.oagis._9.ecm.PropertyValue;
import org.openapplications.oagis._9.ecm.PropertyValueRepresentation;
import org.openapplications.oagis._9.ecm.ScheduledTask;
import org.openapplications.oagis._9.ecm.Scope;
import org.openapplications.oagis._9.ecm.ScopeSelect;
import org.openapplications.oagis._9.ecm.Series;
import org.openapplications.oagis._9.ecm.Status;
import org.openapplications.oagis._9.ecm.Unit;
import org.openapplications.oagis._9.ecr.DescriptionSelect;
import org.openapplications.oagis._9.ecr.EcrAcceptance;
import org.openapplications.oagis._9.ecr.EcrAcceptanceRelationship;
import org.openapplications.oagis._9.ecr.EcrComment;
import org.openapplications.oagis._9.ecr.EcrCommentRelationship;
import org.openapplications.oagis._9.ecr.EcrContainer;
import org.openapplications.oagis._9.ecr.EcrDescription;
import org.openapplications.oagis._9.ecr.EcrDetail;
import org.openapplications.oagis._9.ecr.EcrGeneralDetail;
import org.openapplications.oagis._9.ecr.EcrHeader;
import org.openapplications.oagis._9.ecr.EcrId;
import org.openapplications.oagis._9.ecr.EcrPersonOrganizationAssignment;
import org.openapplications.oagis._9.ecr.EcrPersonOrganizationAssignmentSelect;
import org.openapplications.oagis._9.ecr.EcrPropertyValueAssociation;
import org.openapplications.oagis._9.ecr.EcrRelationship;
import org.openapplications.oagis._9.ecr.EcrSpecificDetail;
import org.openapplications.oagis._9.ecr.EcrSpecificDetailRelationship;
import org.openapplications.oagis._9.ecr.InitialEcrHeader;

/**
 * An ecr-specific mapping utility 
 */

public class EcrToPLMMapUtil extends EcmToPLMMapUtil implements IConstant {
	private static final Log LOG = LogFactory.getLog(EcrToPLMMapUtil.class);
	
	private static final String CLASSIFICATION_ASSOCIATION_CHANGE_TYPE="change type";
	private static final String RELATIONSHIP_TYPE_COMMENTED_OBJECT="commented object";
	private static final String RELATIONSHIP_TYPE_DECOMPOSITION="decomposition";
	private static final String AFFECTED_OBJECT_ROLE_OUTPUT="output";
	private static final String AFFECTED_OBJECT_ROLE_INPUT="input";
	private static final String ROLE_SCOPE="scope";
	private static final String CLASS_ROLE_KIND="kind";
	private static final String PERSON_IN_ORG_ROLE_EC_MANAGER="EC manager";
	private static final String PERSON_IN_ORG_ROLE_PARTICIPANT_CONTACT="participant contact";
	private static final String PERSON_IN_ORG_ROLE_DISTRIBUTION_LIST_MEMBER="distribution list member";
	private static final String PERSON_IN_ORG_ROLE_COORDINATOR_CONTACT="coordinator contact";
	/**
	 * Request type used when the EcrId has no header.
	 */
	private static final String ENG_CHANGE_REQUEST_WITH_NOHEADER="/NULL";
	private static final String ENG_INITIAL_CHANGE_REQUEST="initial change request";
	private static final String ENG_CHANGE_REQUEST="change request";

	//ecr container to be xfm'd to PLM container
	private EcrContainer _ecrContainer = null;
	
	/**
	 * EcrToPLMMapUtil is created given the class container
	 * @param ecrContainerDO EcrContainer data object
	 */
	public EcrToPLMMapUtil(DataObject ecrContainerDO) {
		// A null DataObject leaves the container null, which makes the mapping method a no-op.
		_ecrContainer = ecrContainerDO != null? 
			(EcrContainer) VDAUtil.getVDAType(ecrContainerDO) : null;
	}
	
	/**
	 * EcrToPLMMapUtil is created given the ecr container
	 * @param ecrContainer EcrContainer 
	 */
	public EcrToPLMMapUtil(EcrContainer ecrContainer){
		_ecrContainer = ecrContainer;
	}
	
	/**
	 * map to get all data from the container and store in
	 * the PLMContainer which will be accessible by getter from the 
	 * super class.
	 */
	public void mapEcrComtainerToPLMContainer(){

		// With no ECR container, nothing is mapped and the existing PLM container is left
		// unchanged.
		if (_ecrContainer != null) {
			
			//create a VDACrossRefenrecer for the container so that we can
			//use it to resolve cross-references
			vdaCR = new VDACrossReferencer(_ecrContainer);
			
			//dont do the tree walk; only get references
			vdaCR.crossreference(false);

			//Model: create new plm container
			mappedPLMContainer = ModelFactoryImpl.instance.createPLMContainer();

			//loop through all features
			List<FeatureInfo> fis = ((GeneratedWrapperClass)_ecrContainer).
				_getClassInfo().getFeatures();

			// Only list-valued features are mapped; single-valued features of the container are
			// skipped.
			for (Iterator iterator = fis.iterator(); iterator.hasNext();) {
				FeatureInfo fi = (FeatureInfo) iterator.next();
				Object o = ((GeneratedWrapperClass)_ecrContainer)._get(fi);
				if(o != null && o instanceof List){

					//Model: only create the plm container if there is a
					//List
					
					mappedPLMContainer = mappedPLMContainer != null? mappedPLMContainer : 
						ModelFactory.instance.createPLMContainer();
					List<EcmObject> l = (List)o;
					// Empty feature lists add nothing.
					if(l == null || l.size() < 1)
						continue;

					//loop through the feautre list (e.g., the list of
					//activities)
					for (Iterator<EcmObject> iter1 = l.iterator(); iter1.hasNext();) {
						EcmObject eo = iter1.next();
						mapEcrEntity(eo);
					}
				}			
			} 
		}
	}
	
	/**
	 * mapEcrEntity maps the specific class and subclasses to the corresponding
	 * PLM entity
	 * 
	 * @param eo EcmObject the xml class of any entity
	 */
	private void mapEcrEntity(EcmObject eo){
		if(eo == null)
			return;
		
		// Date and Unit are logged at info and skipped. Because this test runs first, Date and
		// Unit entities are never dispatched by the branches below.
		if(eo instanceof Date || eo instanceof Unit){
			
			//NO reference currently to 'date' or 'unit'
			
			LOG.info(MessageFactory.buildErrorMessages("vda_to_plm_xfm_service_0008", null));
		}else{
			
			/*
			 * Activity Mapping pattern:
			 * 1) visit the direct containment references
			 * 2) visit other direct (i.e., 1-1) references
			 *    Visit the current element's (eo) references
			 *    other than those listed in the is-applied-to
			 *    because those have already been visited as
			 *    top-level containment relationships in the
			 *    VDAA (see XSD)
			 * 3) Set the basic properties of the activity
			 * 4) set the complex properties on the activity; 
			 *    xsd elements that are 1:M elements are complex(PLM) and
			 *    1:1 elements are simple(PLM-Activity)
			 */
			
			if( eo instanceof Activity){
				// Branches match the first type that fits, so a subtype must be tested before any
				// supertype that also appears here.
				mapActivity((Activity)eo);
			}else if( eo instanceof org.openapplications.oagis._9.ecm.Class){				
				mapClass((org.openapplications.oagis._9.ecm.Class)eo);
			}else if( eo instanceof ClassAttribute){				
				mapClassAttribute((ClassAttribute)eo);
			}else if( eo instanceof ClassSystem){				
				mapClassSystem((ClassSystem)eo);
			}else if( eo instanceof CostProperty){				
				mapCostProperty((CostProperty)eo);
			}else if( eo instanceof Document){				
				mapObject((Document)eo);
			}else if( eo instanceof Duration){				
				mapDuration((Duration)eo);
			}else if( eo instanceof EventReference){				
				mapEventReference((EventReference)eo);
			}else if( eo instanceof FunctionalElement){				
				mapFunctionElement((FunctionalElement)eo);
			}else if( eo instanceof MassProperty){				
				mapMassProperty((MassProperty)eo);
			}else if( eo instanceof org.openapplications.oagis._9.ecm.Object){				
				mapObject((org.openapplications.oagis._9.ecm.Object)eo);
			}else if( eo instanceof Organization){				
				mapOrganization((Organization)eo);
			}else if( eo instanceof Person){				
				mapPerson((Person)eo);
			}else if( eo instanceof PersonInOrganization){				
				mapPersonInOrganization((PersonInOrganization)eo);
			}else if( eo instanceof Project){				
				mapProject((Project)eo);
			}else if( eo instanceof Property){				
				mapProperty((Property)eo);
			}else if( eo instanceof PropertyValue){				
				mapPropertyValue((PropertyValue)eo);
			}else if( eo instanceof PropertyValueRepresentation){				
				mapPropertyValueRepresentation((PropertyValueRepresentation)eo);
			}else if( eo instanceof Scope){				
				mapScope((Scope)eo);
			}else if( eo instanceof Status){				
				mapStatus((Status)eo);
			}else if( eo instanceof Unit){				
				mapUnit((Unit)eo);
			}else if( eo instanceof EcrId){				
				mapEcrId((EcrId)eo);				
			}else{	
				// An unrecognised type is only logged, and the loop carries on with the next
				// entity.
				LOG.error(MessageFactory.buildErrorMessages(
					"vda_to_plm_xfm_service_0009", 
						new String[]{eo.getClass().getName()}));
			}
			// Logged for every entity that reaches this branch, including those of unknown type.
			LOG.debug(MessageFactory.buildErrorMessages(
				"vda_to_plm_xfm_service_0010", 
					new String[]{eo.getClass().getName()}));
		}
	}
	
	/**
	 * mapEcrId map the isAppliedTo within a containment reference
	 * note that because there is a possibility for duplicates in the 
	 * vdaToPlmXMap, we will do additional checks for the existence of
	 * EcmObject.
	 *  
	 * @param eo EcrId the container class for a change request
	 * @return WorkRequest the corresponding wr
	 */
	private WorkRequest mapEcrId(EcrId eo){
		if(eo == null)
			return null;
		// mapEcrId can be reached from the container loop, from mapRelationship and from related
		// ECRs, so the lookup makes it idempotent: a second visit returns the WorkRequest already
		// built and maps nothing again.
		WorkRequest wr = (WorkRequest)lookupExistingMaps(eo);
		if(wr == null){
			// getHeader is typed as InitialEcrHeader, so EcrHeader is tested first. Any other
			// non-null header is reported as an initial change request; a null header keeps the
			// no-header type.
			InitialEcrHeader eHeader = eo.getHeader();
			
			String requestType = ENG_CHANGE_REQUEST_WITH_NOHEADER;
			if(eHeader != null){
				if(eHeader instanceof EcrHeader)
					requestType = ENG_CHANGE_REQUEST;
				else if(eHeader instanceof InitialEcrHeader)
					requestType = ENG_INITIAL_CHANGE_REQUEST;
			}
			
			wr = ModelFactory.instance.createWorkRequest();
			wr.setRequestType(requestType);
			wr.setId(eo.getId());
			
			//the work definition representing this work request
			omg.org.plm20.informational.model.Activity activity = 
				ModelFactory.instance.createActivity();
			activity.setActivityType("work definition");
			// The work definition activity resolves this WorkRequest. Both are added to the
			// container once, guarded by the lookup above.
			activity.getResolvedRequest().add(wr);
			
			//add to container
			mappedPLMContainer.getActivity().add(activity);
			mappedPLMContainer.getWorkRequest().add(wr);
			
			//place in map
			addToVdaToPlmMap(eo.getKey(), new PLMObject[]{wr, activity});	
			
			//map other things
			
			//id owner
			applyToPersInOrgOrOrg(eo.getIdOwner(), "id owner", wr);
			
			//generalDetail;
			mapGeneralDetail(eo);
			
			//header
			mapHeader(eo);
			
			//acceptances
			mapAcceptances(eo);
			
			//comments
			mapComments(activity, false, eo.getEcrComment());
			
			//relationships
			mapRelationships(eo, wr);
			
			//specific details
			mapSpecificDetails(eo);
		}
		return wr;
	}
	private void mapHeader(EcrId eo){
		if(eo == null || eo.getHeader() == null)
			return;
		
		// Relies on mapEcrId having stored {WorkRequest, Activity} under this key; pos is not
		// null-checked.
		PLMObject [] pos = vdaToPlmMap.get(eo.getKey());
		WorkRequest wr = (WorkRequest)pos[0];
		omg.org.plm20.informational.model.Activity activity = 
			(omg.org.plm20.informational.model.Activity)pos[1];
		
		// map header only if it has not been visited and mapped
		//
		InitialEcrHeader header = eo.getHeader();

		if(header != null){			
			// The header is cached at the end of this method, so a second call for the same EcrId
			// returns here without adding properties or assignments twice.
			Object existingWr = lookupExistingMaps(header);

			//since there is only one EcrId to InitialEcrHeader
			//this value should always be null
			if(existingWr != null)
				return;
			
			//attachments
			addDocuments(wr.getDocumentAssignment(), header.getAttachments(), 
					"additional information");
				
			//name
			addStringValueSimplePropertyAssociation(activity.getSimplePropertyAssociation(), "name", 
				"name", header.getName());
			
			//creator
			applyDateAndPersonAssignment(header.getCreator(), "creator", wr);
			
			//description
			DescriptionSelect descSelect = header.getDescription();
			// When a structured EcrDescription is present, its four parts become "description"
			// properties on the activity and the WorkRequest description is left unset. Only
			// without it is the plain text used as the WorkRequest description.
			if(descSelect!=null){
				EcrDescription desc = descSelect.getEcrDescription();
				if(desc != null){
					addStringValueSimplePropertyAssociation(activity.getSimplePropertyAssociation(), "description", 
						"description context", desc.getDescriptionContext());
					addStringValueSimplePropertyAssociation(activity.getSimplePropertyAssociation(), "description", 
						"problem", desc.getProblem());
					addStringValueSimplePropertyAssociation(activity.getSimplePropertyAssociation(), "description", 
						"scope", desc.getScope());
					addStringValueSimplePropertyAssociation(activity.getSimplePropertyAssociation(), "description", 
						"solution", desc.getSolution());
				}else{
					wr.setDescription(MapUtil.getNewTranslatableString(descSelect.getText()));
				}
				
			}

			//requestor
			wr.setRequestor(mapPersonOrganizationWithTimestamp(
					header.getRequestor()));
			
			//LeadingChangeScope
			List<ScopeSelect> l = header.getLeadingChangeScope();
			if(l != null && l.size() > 0){

				Object o = null;
				for (Iterator<ScopeSelect> iter = l.iterator(); iter.hasNext();) {
					ScopeSelect ss = iter.next();
				
					if(ss instanceof FunctionalElement){
						o = mapFunctionElement((FunctionalElement)ss);
					}else if(ss instanceof ModelType || ss instanceof Module || 
							ss instanceof Platform || ss instanceof Series){
						o = (ActivityElementSelect)mapScope((Scope)ss);
					}else if(ss instanceof Project){
						o = mapProject((Project)ss);
					}
					wr.getScope().add(o);
				}
			}
			
			//changeProcessType
			addAsAClassifiedElement(
				header.getChangeProcessType(), 
				"", 
				wr);
			
			//coordinator contact
			applyToPersInOrgOrOrgList(header.getCoordinatorContact(), 
				PERSON_IN_ORG_ROLE_COORDINATOR_CONTACT, 
				wr);
			
			//distribution list
			applyToPersInOrgOrOrgList(header.getDistributionList(), 
				PERSON_IN_ORG_ROLE_DISTRIBUTION_LIST_MEMBER, 
				wr);
			
			//participant contact
			applyToPersInOrgOrOrgList(header.getParticipantContact(), 
				PERSON_IN_ORG_ROLE_PARTICIPANT_CONTACT, 
				wr);
			
			//ECManager
			applyToPersInOrgOrOrg(header.getEcManager(), 
				PERSON_IN_ORG_ROLE_EC_MANAGER, 
				wr);
			
			//approved
			applyToApprove(
				header.getStatus(),
				wr);
			
			// Only the WorkRequest is stored for the header key, not the activity. Code that needs
			// pos[1] must use the EcrId key.
			addToVdaToPlmMap(header.getKey(), new PLMObject[]{wr});
		}
	}
	private void mapDetail(omg.org.plm20.informational.model.Activity ecrActivity, 
			EcrDetail ed){
		if(ed == null || ecrActivity == null)
			return;
		
		ecrActivity.setDescription(MapUtil.getNewTranslatableString(ed.getDescription()));
		
		ecrActivity.setStatus(ed.getStatus());
		
		addDocuments(ecrActivity.getDocumentAssignment(), ed.getAttachments(), 
				"additional information");

		//Kind
		addClassifications(ecrActivity, getListOfEntities(ed._getSDO().
			getString("Kind")), CLASS_ROLE_KIND);
		
		//CostProperties
		addCostProperties(ecrActivity, ed.getCostInformation());
		
		//MassProperties
		addMassProperties(ecrActivity, ed.getMassInformation());
		
		//inputaffected objects
		addAffectedObjects(ecrActivity, AFFECTED_OBJECT_ROLE_INPUT, 
				getListOfEntities(ed._getSDO().getString("InputAffectedObjects")));
		
		//outputaffected objects
		addAffectedObjects(ecrActivity, AFFECTED_OBJECT_ROLE_OUTPUT, 
				getListOfEntities(ed._getSDO().getString("OutputAffectedObjects")));
		
		//creator
		applyDateAndPersonAssignment(ed.getCreator(), 
			"creator", ecrActivity);
		
		//tasks
		addScheduledTasks(ecrActivity, ed.getTasks());
		
		//scope
		addChangeScope(ecrActivity, ROLE_SCOPE, ed.getFurtherChangeScope());
		
		//comments
		mapComments(ecrActivity, true, ed.getEcrComment());
	}
	private void mapRelationships(EcrId eo, WorkRequest relatingWorkRequest){
		if(eo == null || relatingWorkRequest == null)
			return;
		
		List <EcrRelationship> l = eo.getEcrRelationship();
		if(l != null && l.size() > 0){
			
			//loop to map relationships
			for (Iterator<EcrRelationship> iter = l.iterator(); iter.hasNext();) {
				EcrRelationship er = iter.next();
				mapRelationship(er, relatingWorkRequest);
			}
				
		}
	}
	private WorkRequestRelationship mapRelationship(EcrRelationship er, 
			WorkRequest relatingWorkRequest){
		WorkRequestRelationship wrr = (WorkRequestRelationship)lookupExistingMaps(er);
		if(wrr == null){
		
			wrr = ModelFactory.instance.createWorkRequestRelationship();
			wrr.setDescription(MapUtil.getNewTranslatableString(er.getDescription()));
			wrr.setRelationType(er.getRelationType());
			// The related ECR is mapped recursively, so a related ECR not yet visited gets its
			// full WorkRequest and activity here. A null related ECR gives a null related
			// WorkRequest.
			wrr.setRelated(mapEcrId(er.getRelatedEcr()));
			relatingWorkRequest.getWorkRequestRelationship().add(wrr);

			//add to VDaToPlm map so that we dont visit it again
			vdaToPlmMap.put(er.getKey(), new PLMObject[]{wrr});
		}
		return wrr;
	}
	/**
	 * mapAcceptances maps an obvious composite relationship 
	 * between the EcrId and the EcrAcceptance. It is a composite
	 * relationship because there is no class that references this
	 * lower-level class. This composite relationship requires an
	 * additional activity and activity relationship as it is a bit
	 * complex to map.
	 * 
	 * @param eo EcrId the ecr container
	 */
	private void mapAcceptances(EcrId eo){
		if(eo == null)
			return;
		
		//get the activity to relate in the 1:M relationship
		//also get the WorkRequest for the Acceptance
		omg.org.plm20.informational.model.Activity ecridActivity =  null;
		WorkRequest wr = null;
		PLMObject [] pos = vdaToPlmMap.get(eo.getKey());
		// If the key is missing or holds fewer than two objects, both the activity and the
		// WorkRequest stay null and are passed on as null.
		if(pos != null && pos.length > 1){
			ecridActivity = (omg.org.plm20.informational.model.Activity)pos[1];
			wr = (WorkRequest)pos[0];
		}
		
		List <EcrAcceptance> l = eo.getEcrAcceptance();
		if(l != null && l.size() > 0){
			
			//loop to map acceptances
			for (Iterator<EcrAcceptance> iter = l.iterator(); iter.hasNext();) {
				EcrAcceptance ea = iter.next();
				omg.org.plm20.informational.model.Activity activity = mapAcceptance(ea);
				addActivityRelationship(ecridActivity, RELATIONSHIP_TYPE_DECOMPOSITION, 
					activity);
				
				// Every acceptance's related status is applied to the same WorkRequest, so with
				// several acceptances the WorkRequest receives each status in list order.
				applyToApprove(ea.getRelatedStatus(), wr);
			}
				
		}
	}
	/**
	 * mapAcceptance is invoked by the ecrId object.
	 * 
	 * @param ea EcrAcceptance the acceptance object
	 * @return omg.org.plm20.informational.model.Activity the activity
	 * that represents the acceptance
	 */
	private omg.org.plm20.informational.model.Activity mapAcceptance(EcrAcceptance ea){
		if(ea == null)
			return null;
		
		omg.org.plm20.informational.model.Activity aa = 
			(omg.org.plm20.informational.model.Activity)lookupExistingMaps(ea);
		if(aa == null){
			aa = ModelFactory.instance.createActivity();
			aa.setStatus(ea.getDecision());
			aa.setActivityType("acceptance");
			// The acceptance is cached before its relationships are mapped, so an acceptance
			// reached again through a relationship chain (A to B to A) is found by the lookup
			// rather than mapped again without end.
			vdaToPlmMap.put(ea.getKey(), new PLMObject[]{aa});
				
			//hints
			addStringValueSimplePropertyAssociation(aa.getSimplePropertyAssociation(), "hints", 
				"hint", ea.getHints());
			//reason
			aa.setDescription(MapUtil.getNewTranslatableString(ea.getReason()));
			//acceptor
			applyDateAndPersonAssignment(ea.getAcceptor(), 
				"creator", aa);
			
			List<EcrAcceptanceRelationship> l = ea.getEcrAcceptanceRelationship();
			if(l != null && l.size() > 0){

				//loop through to map relationships
				for (Iterator<EcrAcceptanceRelationship> iter = l.iterator(); 
						iter.hasNext();) {
					EcrAcceptanceRelationship ear = iter.next();
					mapAcceptanceRelationship(ear, aa);
				}
			}
			// The activity is added to the container only once, on first mapping. Related
			// acceptances reached through relationships are added before the one that relates
			// them.
			mappedPLMContainer.getActivity().add(aa);
		}
		return aa;
	}
	
	private ActivityRelationship mapAcceptanceRelationship(EcrAcceptanceRelationship ear, 
			omg.org.plm20.informational.model.Activity relatingActivity){
		ActivityRelationship ar = (ActivityRelationship)lookupExistingMaps(ear);
		if(ar == null){
			
			ar = ModelFactory.instance.createActivityRelationship();
			ar.setDescription(MapUtil.getNewTranslatableString(ear.getDescription()));
			ar.setRelationType(ear.getRelationType());
			
			//there will not be any alternative key locations
			//I am not managing keys
			omg.org.plm20.informational.model.Activity relatedActivity = 
				mapAcceptance(ear.getRelatedAcceptance());
			
			ar.setRelated(relatedActivity);
			
			//add the relationship to the relatingActivity and container
			addActivityRelationship(relatingActivity, ar.getRelationType(), 
					ar.getRelated());
			
			vdaToPlmMap.put(ear.getKey(), new PLMObject[]{ar});
		}
		return ar;
	}
	private omg.org.plm20.informational.model.Activity mapGeneralDetail(EcrId eo){
		if(eo == null || eo.getEcrGeneralDetail() == null)
			return null;
		
		omg.org.plm20.informational.model.Activity activity = null;
		PLMObject [] pos = vdaToPlmMap.get(eo.getKey());
		// pos is read without a null check, so the EcrId must already be registered by mapEcrId.
		// The general detail adds its data to the EcrId's own activity and creates no activity of
		// its own.
		activity = (omg.org.plm20.informational.model.Activity)pos[1];
												
		if(lookupExistingMaps(eo.getEcrGeneralDetail()) == null){
						
			//populate the activity
			mapDetail(activity, eo.getEcrGeneralDetail());
			
			//add so that we dont revisit
			vdaToPlmMap.put(eo.getEcrGeneralDetail().getKey(), pos);
		}
		return activity;
	}
	private void mapComments(omg.org.plm20.informational.model.Activity ecridActivity, 
			boolean isParentAEcrDetail, List<EcrComment> l){
		if(ecridActivity == null || l == null || l.size() < 1)
			return;
	
		//loop through to map comment
		for (Iterator<EcrComment> iter = l.iterator(); iter.hasNext();) {
			EcrComment ec = iter.next();
			omg.org.plm20.informational.model.Activity ca = mapComment(ec);
			// Comments under a detail are linked as "commented object". Comments hanging directly
			// off the ECR activity are linked as "decomposition".
			if(isParentAEcrDetail)
				addActivityRelationship(ecridActivity, 
					RELATIONSHIP_TYPE_COMMENTED_OBJECT, 
					ca);
			else
				addActivityRelationship(ecridActivity, 
					RELATIONSHIP_TYPE_DECOMPOSITION, 
					ca);
		}
	}
	
	private omg.org.plm20.informational.model.Activity mapComment(EcrComment ec){
		omg.org.plm20.informational.model.Activity ca = 
			(omg.org.plm20.informational.model.Activity)lookupExistingMaps(ec);

		if(ca == null){
			ca = ModelFactory.instance.createActivity();
	
			ca.setActivityType("comment");
			// The comment is cached before its relationships are walked, so a cycle of comment
			// relationships ends at the lookup in mapComment.
			vdaToPlmMap.put(ec.getKey(), new PLMObject[]{ca});
			
			//assumption
			addStringValueSimplePropertyAssociation(ca.getSimplePropertyAssociation(), "assumption", 
				"assumption", ec.getAssumption());
			
			ca.setDescription(MapUtil.getNewTranslatableString(ec.getDescription()));
			
			ca.setStatus(ec.getStatus());
			
			//Attachments
			addDocuments(ca.getDocumentAssignment(), ec.getAttachments(), 
				"additional information");
			
			//Kind
			addAsAClassifiedElement(ec.getKind(), CLASS_ROLE_KIND, 
				ca);
			
			//CostProperties
			addCostProperties(ca, ec.getCostInformation());
			
			//MassProperties
			addMassProperties(ca, ec.getMassInformation());
			
			//inputaffected objects
			addAffectedObjects(ca, AFFECTED_OBJECT_ROLE_INPUT, 
					getListOfEntities(ec._getSDO().getString("InputAffectedObjects")));
			
			//outputaffected objects
			addAffectedObjects(ca, AFFECTED_OBJECT_ROLE_OUTPUT, 
					getListOfEntities(ec._getSDO().getString("OutputAffectedObjects")));
			
			//creator
			applyDateAndPersonAssignment(ec.getCreator(), 
				"creator", ca);
			
			//tasks
			addScheduledTasks(ca, ec.getTasks());
			
			//scope
			addChangeScope(ca, ROLE_SCOPE, ec.getFurtherChangeScope());
			
			List<EcrCommentRelationship> l = ec.getEcrCommentRelationship();
			if(l != null && l.size() > 0){
				
				//iterate over and map relationships
				for (Iterator<EcrCommentRelationship> iter = l.iterator(); 
						iter.hasNext();) {
					EcrCommentRelationship ecr = iter.next();
					mapCommentRelationship(ecr, ca);
				}
			}
			//add to the container
			mappedPLMContainer.getActivity().add(ca);
		}
		return ca;
	}
	private ActivityRelationship mapCommentRelationship(EcrCommentRelationship ecr,
			omg.org.plm20.informational.model.Activity relatingActivity){
		ActivityRelationship ar = (ActivityRelationship)lookupExistingMaps(ecr);
		if(ar == null){
			
			ar = ModelFactory.instance.createActivityRelationship();
			ar.setDescription(MapUtil.getNewTranslatableString(ecr.getDescription()));
			ar.setRelationType(ecr.getRelationType());
			
			//there will not be any alternative key locations
			//I am not managing keys
			omg.org.plm20.informational.model.Activity relatedActivity = 
				mapComment(ecr.getRelatedComment());
			
			ar.setRelated(relatedActivity);
			
			//add the relationship to the relatingActivity and container
			addActivityRelationship(relatingActivity, ar.getRelationType(), 
					ar.getRelated());
			
			vdaToPlmMap.put(ecr.getKey(), new PLMObject[]{ar});
		}
		return ar;
	}
	/**
	 * mapSpecificDetails maps an obvious composite relationship 
	 * between the EcrId and the EcrSpecificDetail. It is a composite
	 * relationship because there is no class that references this
	 * lower-level class. This composite relationship requires an
	 * additional activity and activity relationship as it is a bit
	 * complex to map.
	 * 
	 * @param eo EcrId the ecr container
	 */
	private void mapSpecificDetails(EcrId eo){
		if(eo == null)
			return;
		
		//get the activity to relate in the 1:M relationship
		
		omg.org.plm20.informational.model.Activity ecridActivity =  null;
		// With no two-element entry for the EcrId, the parent activity stays null and is passed to
		// addActivityRelationship as null.
		PLMObject [] pos = vdaToPlmMap.get(eo.getKey());
		if(pos != null && pos.length > 1)
			ecridActivity = (omg.org.plm20.informational.model.Activity)pos[1];
		
		
		List <EcrSpecificDetail> l = eo.getEcrSpecificDetail();
		if(l != null && l.size() > 0){
			
			//loop to map specific details
			for (Iterator<EcrSpecificDetail> iter = l.iterator(); iter.hasNext();) {
				EcrSpecificDetail esd = iter.next();
				omg.org.plm20.informational.model.Activity activity = mapSpecificDetail(esd);
				addActivityRelationship(ecridActivity, RELATIONSHIP_TYPE_DECOMPOSITION, 
					activity);
			}
				
		}
	}
	/**
	 * mapSpecificDetail is invoked by the ecrId object.
	 * 
	 * @param esd EcrSpecificDetail the sdo container for the class
	 * @return omg.org.plm20.informational.model.Activity the activity
	 * that represents the specific detail
	 */
	private omg.org.plm20.informational.model.Activity mapSpecificDetail(EcrSpecificDetail esd){
		omg.org.plm20.informational.model.Activity sa = 
			(omg.org.plm20.informational.model.Activity)lookupExistingMaps(esd);
		if(sa == null){
			sa = ModelFactory.instance.createActivity();
			sa.setActivityType("specific detail");
			// The specific detail is cached before its relationships are walked, so a cycle of
			// specific detail relationships ends at the lookup in this method.
			vdaToPlmMap.put(esd.getKey(), new PLMObject[]{sa});
			
			//classification (1:1)
			addAsAClassifiedElement(esd.getChangeType(), 
				CLASSIFICATION_ASSOCIATION_CHANGE_TYPE, sa);
			
			//set the id
			sa.setId(esd.getPosition());
			
			List<EcrSpecificDetailRelationship> l = esd.getEcrSpecificDetailRelationship();
			if(l != null && l.size() > 0){

				//loop to map relationships
				for (Iterator<EcrSpecificDetailRelationship> iter = l.iterator(); iter.hasNext();) {
					EcrSpecificDetailRelationship esdr = iter.next();
					mapSpecificDetailRelationship(esdr, sa);
				}
			}
			
			// mapDetail runs on the same activity after the specific relationships are mapped, so
			// shared detail fields (status, attachments, comments and so on) are added to the
			// specific detail activity.
			mapDetail(sa, esd);
			
			mappedPLMContainer.getActivity().add(sa);
		}
		return sa;
	}
	
	private ActivityRelationship mapSpecificDetailRelationship(EcrSpecificDetailRelationship esdr, 
			omg.org.plm20.informational.model.Activity relatingActivity){
		ActivityRelationship ar = (ActivityRelationship)lookupExistingMaps(esdr);
		if(ar == null){
			
			ar = ModelFactory.instance.createActivityRelationship();
			ar.setDescription(MapUtil.getNewTranslatableString(esdr.getDescription()));
			ar.setRelationType(esdr.getRelationType());
			
			//there will not be any alternative key locations
			//I am not managing keys
			omg.org.plm20.informational.model.Activity relatedActivity = 
				mapSpecificDetail(esdr.getRelatedSpecificDetail());
			
			ar.setRelated(relatedActivity);
			
			//add the relationship to the relatingActivity and container
			addActivityRelationship(relatingActivity, ar.getRelationType(), 
					ar.getRelated());
			
			vdaToPlmMap.put(esdr.getKey(), new PLMObject[]{ar});
		}
		return ar;
	}
	
	protected PersonOrganizationAssignment mapPersonOrganizationAssignment(
			EcrPersonOrganizationAssignment epoa){
		
		//lookup existing map as CR and general detail
		//rise up the same assignment, but we do not want
		//to create two
	
		PersonOrganizationAssignment poa = (PersonOrganizationAssignment)lookupExistingMaps(epoa);
		if(poa == null){
			
			// The first call applies the person or organization with no target, before any
			// isAppliedTo element is handled.
			applyToPersInOrgOrOrg(epoa.getPersonOrganization(), 
				epoa.getRole(), 
				null);
			
			List<EcrPersonOrganizationAssignmentSelect> l = epoa.getIsAppliedTo();
			if(l != null && l.size() > 0){
				
				for (Iterator<EcrPersonOrganizationAssignmentSelect> iter = l.iterator(); 
						iter.hasNext();) {
					Object o = null;
					
					EcrPersonOrganizationAssignmentSelect epoas = iter.next();
					if(epoas instanceof ClassSystem){
						o = mapClassSystem((ClassSystem)epoas);
					}
					else if(epoas instanceof EcrGeneralDetail)
						o = mapGeneralDetail((EcrId)((GeneratedWrapperClass)epoas)._getParent());
					else if(epoas instanceof EcrSpecificDetail)
						o = mapSpecificDetail((EcrSpecificDetail)epoas);
					else if(epoas instanceof ScheduledTask)
						o = mapScheduledTask((ScheduledTask)epoas);
					
					// poa is replaced on each pass, so the returned and cached assignment is the
					// one for the last isAppliedTo element. With an empty or null list, poa stays
					// null and the key is not cached.
					poa = applyToPersInOrgOrOrg(epoa.getPersonOrganization(), 
						epoa.getRole(), (DateTimePersonOrganizationElementSelect)o);
					
					//cache this relationship in vdaToPLMMap; key is itself
					// that is has been mapped in its entirely
					vdaToPlmMap.put(epoa.getKey(), new PLMObject[]{poa});
				}
			}
		}
		return poa;
	}
	
	protected PropertyValueAssociation mapPropertyValueAssociation(
			EcrPropertyValueAssociation epva){
		
		//can be "described" by more than 1 thing
		
		PropertyValueAssociation pva = 
			(PropertyValueAssociation)lookupExistingMaps(epva);
		
		// The representation is read and mapped even when the association already exists; epva
		// must have a describing property value.
		PropertyValueRepresentation vpvr = 
			epva.getDescribingPropertyValue();
		
		PropertyValue pv = vpvr.getSpecifiedValue();
		
		omg.org.plm20.informational.model.PropertyValueRepresentation ppvr = 
			mapPropertyValueRepresentation(vpvr);
		
		if(pva == null && epva.getDescribedElement() != null && ppvr != null){
		
			PropertySelect vps = epva.getDescribedElement();
			
			// Part, PartInstance and Document are mapped through the generic Object path; only
			// Attachment has its own mapping.
			if(vps instanceof Attachment || vps instanceof Part ||
					vps instanceof PartInstance || vps instanceof Document){
					
				pva = ModelFactory.instance.createItemPropertyAssociation();
				PLMObject pobj = null;
				
				if(vps instanceof Attachment)
					pobj = mapAttachment((Attachment)vps);
				else
					pobj = mapObject((org.openapplications.oagis._9.ecm.Object)vps);
				
				//set relationships
				((ItemPropertyAssociation)pva).setDescribedElement((ItemPropertySelect)pobj);
								
			}else if(vps instanceof Activity || vps instanceof EcrDetail){
				pva = ModelFactory.instance.createProcessPropertyAssociation();
				omg.org.plm20.informational.model.Activity activity = null;
				
				if(vps instanceof EcrSpecificDetail)
					activity = mapSpecificDetail((EcrSpecificDetail)vps);
				else if(vps instanceof EcrDetail)
					activity = mapGeneralDetail((EcrId)((GeneratedWrapperClass)vps)._getParent());
				else
					activity = mapActivity((Activity)vps);
					
				//set relationships
				((ProcessPropertyAssociation)pva).setDescribedElement(activity);
			}
			
			//map the remainder
			
			//map PropertyValue
			omg.org.plm20.informational.model.PropertyValue ppv =
				mapPropertyValue(pv);
			
			//associate property value with property value representation
			ppvr.getPropertyValueAssociation().add(pva);
			
			ppv.getPropertyValueRepresentation().add(ppvr);
			
			//add to the map to prevent from re-visiting; prevent duplication
			vdaToPlmMap.put(epva.getKey(), new PLMObject[]{pva});
		}
		return pva;
	}
}
