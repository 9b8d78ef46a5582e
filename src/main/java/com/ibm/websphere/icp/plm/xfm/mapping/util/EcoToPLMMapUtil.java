/*
 * Converts an ECO container of OAGIS engineering change objects into a PLM container, building on
 * the ECM mapping helpers it inherits. The entry method cross-references the source container,
 * creates the target PLM container and passes each entity of every list-valued feature to a type
 * dispatcher. An EcoId becomes a WorkOrder plus a controlling "work definition" Activity. Its
 * general detail, header, acceptances, comments and specific details are then hung from that pair.
 * Each mapper first asks lookupExistingMaps for an earlier result and records new results in
 * vdaToPlmMap under the source key, so an object reached from several places is built once. The
 * EcoId sub-mappers read the [WorkOrder, Activity] entry that mapEcoId stores, so they only work
 * after it has run.
 */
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
import omg.org.plm20.informational.model.WorkOrder;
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
import org.openapplications.oagis._9.eco.DescriptionSelect;
import org.openapplications.oagis._9.eco.EcoAcceptance;
import org.openapplications.oagis._9.eco.EcoAcceptanceRelationship;
import org.openapplications.oagis._9.eco.EcoComment;
import org.openapplications.oagis._9.eco.EcoCommentRelationship;
import org.openapplications.oagis._9.eco.EcoContainer;
import org.openapplications.oagis._9.eco.EcoDescription;
import org.openapplications.oagis._9.eco.EcoDetail;
import org.openapplications.oagis._9.eco.EcoGeneralDetail;
import org.openapplications.oagis._9.eco.EcoHeader;
import org.openapplications.oagis._9.eco.EcoId;
import org.openapplications.oagis._9.eco.EcoPersonOrganizationAssignment;
import org.openapplications.oagis._9.eco.EcoPersonOrganizationAssignmentSelect;
import org.openapplications.oagis._9.eco.EcoPropertyValueAssociation;
import org.openapplications.oagis._9.eco.EcoSpecificDetail;
import org.openapplications.oagis._9.eco.EcoSpecificDetailRelationship;
import org.openapplications.oagis._9.eco.InitialEcoHeader;

/**
 * Each instance holds one source container; the inherited vdaCR, mappedPLMContainer and
 * vdaToPlmMap carry the state shared by all mapping methods during one run.
 */
public class EcoToPLMMapUtil 	extends EcmToPLMMapUtil implements IConstant
{
 

/**
 * Stays null when the DataObject constructor gets null, and then mapEcoComtainerToPLMContainer
 * does nothing.
 */
private EcoContainer     _ecoContainer  = null;
private static final Log LOG  			=LogFactory.getLog(EcoToPLMMapUtil.class);

/**
 * Role under which the change type of a specific detail is classified.
 */
private static final String CLASSIFICATION_ASSOCIATION_CHANGE_TYPE	= "change type";

/**
 * Relation type used when a comment is linked to a detail activity instead of being decomposed
 * from the EcoId activity.
 */
private static final String RELATIONSHIP_TYPE_COMMENTED_OBJECT 		=	"commented object";		
/**
 * Relation type linking the EcoId activity to its acceptance, comment and specific detail
 * activities.
 */
private static final String RELATIONSHIP_TYPE_DECOMPOSITION			=	"decomposition";
/**
 * Roles under which affected objects of a detail or comment are attached.
 */
private static final String AFFECTED_OBJECT_ROLE_OUTPUT				=	"output";
private static final String AFFECTED_OBJECT_ROLE_INPUT				=	"input";
private static final String ROLE_SCOPE								=	"scope";
private static final String CLASS_ROLE_KIND							=	"kind";

/**
 * Roles given to the people and organizations named in the header.
 */
private static final String PERSON_IN_ORG_ROLE_EC_MANAGER			=	"EC manager";
private static final String	PERSON_IN_ORG_ROLE_PARTICIPANT_CONTACT	=	"participant contact";
private static final String PERSON_IN_ORG_ROLE_DISTRIBUTION_LIST_MEMBER	=	"distribution list member";
private static final String	PERSON_IN_ORG_ROLE_COORDINATOR_CONTACT	=	"coordinator contact";

/**
 * Work order type used when the EcoId has no header at all.
 */
private static final String ENG_CHANGE_REQUEST_WITH_NOHEADER		= "/NULL";

/**
 * Work order types: an EcoHeader gives the plain change request type, any other header gives the
 * initial one.
 */
private static final String ENG_INITIAL_CHANGE_REQUEST	=	"initial change request";
private static final String ENG_CHANGE_REQUEST	=	"change request";

public EcoToPLMMapUtil(DataObject ecoContainerDO)
{
	// The DataObject is converted to its typed wrapper through VDAUtil; a null argument yields a
	// null container.
	_ecoContainer = ecoContainerDO != null ? (EcoContainer)VDAUtil.getVDAType(ecoContainerDO) : null;	
}

/**
 * Uses the typed container as given, with no conversion.
 */
public  EcoToPLMMapUtil(EcoContainer ecoContainer){
	_ecoContainer= ecoContainer;
}

/**
 * Runs the whole mapping; the result is left in the inherited mappedPLMContainer and the
 * source-to-target links in vdaToPlmMap.
 */
public void mapEcoComtainerToPLMContainer() 
{

	if(_ecoContainer!=null){

		// A new cross-referencer is made for each run, and crossreference(false) runs before any
		// entity is mapped.
		vdaCR = new VDACrossReferencer(_ecoContainer);

		vdaCR.crossreference(false);

		// Replaces any container left from an earlier call, so each call builds a fresh result.
		mappedPLMContainer = ModelFactoryImpl.instance.createPLMContainer();
		// Features are read generically from the wrapper's class info, so every list-valued
		// feature is walked without naming its type; features whose value is null or not a List
		// are skipped.
		List<FeatureInfo> fis  = ((GeneratedWrapperClass) _ecoContainer) ._getClassInfo().getFeatures();
		for(java.util.Iterator iterator = fis.iterator(); iterator.hasNext(); )
		{
			FeatureInfo fi = (FeatureInfo)iterator.next();
			Object o = ((GeneratedWrapperClass) _ecoContainer)._get(fi);
			if(o!=null && o instanceof List){
				mappedPLMContainer = mappedPLMContainer != null ? mappedPLMContainer : ModelFactory.instance.createPLMContainer();
				List<EcmObject> l = (List)o;
				// Empty lists are skipped; each element goes to mapEcoEntity, which returns at
				// once on null.
				if(l!=null && l.size()>0){
					  Iterator<EcmObject> iter = l.iterator();
					  while(iter.hasNext())
					  {
						  mapEcoEntity(iter.next());
					  }		  
				}
			}	
		
		}

	}

}


/**
 * Dispatches on the runtime type; the first matching instanceof wins, so a type that also passes a
 * later test is handled by the earlier branch.
 */
private void mapEcoEntity(EcmObject eo){
	  if (eo==null) return;
	  // Dates and units are not mapped on their own; they only produce an info message.
	  if (eo instanceof Date || eo instanceof Unit) {           
		  LOG.info(MessageFactory.buildErrorMessages("vda_to_plm_xfm_service_0008", null));
	  } 
	  else {
		  
		if (eo instanceof Activity)  {
			mapActivity((Activity) eo);
		} else if (eo instanceof org.openapplications.oagis._9.ecm.Class)  {
			mapClass((org.openapplications.oagis._9.ecm.Class) eo);
		} else if (eo instanceof ClassAttribute)  {
			mapClassAttribute((ClassAttribute) eo);
		} else if (eo instanceof ClassSystem)  {
			mapClassSystem((ClassSystem) eo);
		} else if (eo instanceof CostProperty)  {
			mapCostProperty((CostProperty) eo);
		} else if (eo instanceof Document)  {
			mapObject((Document) eo);
		} else if (eo instanceof Duration)  {
			mapDuration((Duration) eo);
		} else if (eo instanceof EventReference)  {
			mapEventReference((EventReference) eo);
		} else if (eo instanceof FunctionalElement)  {
			mapFunctionElement((FunctionalElement) eo);
		} else if (eo instanceof MassProperty)  {
			mapMassProperty((MassProperty) eo);
		} else if (eo instanceof org.openapplications.oagis._9.ecm.Object)  {
			mapObject((org.openapplications.oagis._9.ecm.Object) eo);
		} else if (eo instanceof Organization)  {
			mapOrganization((Organization) eo);
		} else if (eo instanceof Person)   {
			mapPerson((Person) eo);
		} else if (eo instanceof PersonInOrganization)   {
			mapPersonInOrganization((PersonInOrganization) eo);
		} else if (eo instanceof Project)   {
			mapProject((Project) eo);
		} else if (eo instanceof Property)   {
			mapProperty((Property) eo);
		} else if (eo instanceof PropertyValue)   {
			mapPropertyValue((PropertyValue) eo);
		} else if (eo instanceof PropertyValueRepresentation)   {
			mapPropertyValueRepresentation((PropertyValueRepresentation) eo);
		} else if (eo instanceof Scope)   {
			mapScope((Scope) eo);
		} else if (eo instanceof Status)   {
			mapStatus((Status) eo);
		} else if (eo instanceof EcoId)   {
			mapEcoId((EcoId) eo);
		} else {
			// Any other type is logged as an error with its SDO text and left unmapped.
			LOG.error(MessageFactory.buildErrorMessages("vda_to_plm_xfm_service_0009",new String[] {eo._getSDO().toString()}));
		}
		// Logged for every entity that reaches the dispatch, whether a branch matched or not.
		LOG.debug(MessageFactory.buildErrorMessages("vda_to_plm_xfm_service_0010",new String[] {eo.getClass().getName()}));
	}
	
}

/**
 * Maps the EcoId to a WorkOrder controlling a "work definition" Activity.
 * If the EcoId is not mapped yet, the WorkOrder is created, registered in vdaToPlmMap and added to the plmContainer,
 * and the EcoGeneralDetail, header, EcoAcceptances, EcoComments and EcoSpecificDetails are mapped under it.
 * If the EcoId is already mapped, the existing WorkOrder is returned.
 * @param eo 
 * @return WorkOrder
 */

private WorkOrder mapEcoId(EcoId eo)
{

	if (eo==null) return null;

	// An EcoId reached twice returns the WorkOrder built the first time, without mapping its parts
	// again.
	WorkOrder wo = (WorkOrder) lookupExistingMaps(eo);

	if(wo==null){

		InitialEcoHeader eHeader = eo.getHeader();
		String requestType=ENG_CHANGE_REQUEST_WITH_NOHEADER;

		// A null header keeps "/NULL", an EcoHeader gives "change request", and any other
		// InitialEcoHeader gives "initial change request"; the EcoHeader test comes first because
		// an EcoHeader would also pass the InitialEcoHeader test.
		if(eHeader !=null){
			if(eHeader instanceof EcoHeader){
				requestType=ENG_CHANGE_REQUEST;
			}else if (eHeader instanceof InitialEcoHeader){
				requestType=ENG_INITIAL_CHANGE_REQUEST;

			}
		}

		wo = ModelFactory.instance.createWorkOrder();
		wo.setWorkOrderType(requestType);
		wo.setId(eo.getId());
		// The activity receives the process data (details, comments, acceptances, scope), while
		// the work order controls it.
		omg.org.plm20.informational.model.Activity activity = ModelFactory.instance.createActivity();
		activity.setActivityType("work definition");
		wo.getIsControlling().add(activity);

		mappedPLMContainer.getActivity().add(activity);
		mappedPLMContainer.getWorkOrder().add(wo);

		// Registered before the sub-mappers run, because mapGeneralDetail, mapHeader,
		// mapAcceptances and mapSpecificDetails look up this key and take the WorkOrder from index
		// 0 and the Activity from index 1.
		addToVdaToPlmMap(eo.getKey(), new PLMObject[] {wo,activity});

		// The id owner is assigned to the work order under the role "id owner".
		applyToPersInOrgOrOrg(eo.getIdOwner(), "id owner", wo);
		mapGeneralDetail(eo);
		mapHeader(eo);
		mapAcceptances(eo);
		// Comments on the EcoId itself are linked to the activity as decomposition, since
		// isParentAEcoDetail is false.
		mapComments(activity, false, eo.getEcoComment());
		mapSpecificDetails(eo);

	}
	return wo;
}

/**
 * Spreads the header over the pair stored by mapEcoId: attachments, creator, process type,
 * contacts and status go to the WorkOrder; name, structured description and leading scope go to
 * the Activity.
 */
private void mapHeader(EcoId eo){
	if(eo==null || eo.getHeader()==null) return;
	PLMObject[] pos = vdaToPlmMap.get(eo.getKey());
	WorkOrder wo =  (WorkOrder)pos[0];
	omg.org.plm20.informational.model.Activity activity = (omg.org.plm20.informational.model.Activity)pos[1];
	InitialEcoHeader header = eo.getHeader();
	// The header key is registered at the end with the WorkOrder alone, so a second call for the
	// same EcoId finds it and does nothing.
	if(header!=null   && lookupExistingMaps(header)==null){
		addDocuments(wo.getDocumentAssignment(), header.getAttachments(), "additional information");
		addStringValueSimplePropertyAssociation(activity.getSimplePropertyAssociation(),"name","name",header.getName());
		applyDateAndPersonAssignment(header.getCreator(), "creator", wo);
		DescriptionSelect descSelect = header.getDescription();
		// A structured EcoDescription becomes four simple properties named "description" on the
		// activity; when there is none, the plain text becomes the work order description instead.
		if(descSelect!=null){
			EcoDescription desc = descSelect.getEcoDescription();
			if (desc != null)
			{
				addStringValueSimplePropertyAssociation(activity.getSimplePropertyAssociation(),"description","description context",desc.getDescriptionContext());
				addStringValueSimplePropertyAssociation(activity.getSimplePropertyAssociation(),"description","problem",desc.getProblem());
				addStringValueSimplePropertyAssociation(activity.getSimplePropertyAssociation(),"description","scope",desc.getScope());
				addStringValueSimplePropertyAssociation(activity.getSimplePropertyAssociation(),"description","solution",desc.getSolution());
			}else{
				wo.setDescription(MapUtil.getNewTranslatableString(descSelect.getText()));
			}
		}


		// Each leading scope entry is mapped by kind (functional element; model type, module,
		// platform or series as a Scope; or project) and added to the activity element with role
		// "scope".
		List<ScopeSelect> l = header.getLeadingChangeScope();
		
		if (l!=null && l.size()>0) {  
					ActivityElementSelect aes = null;
		                   Iterator<ScopeSelect> iter = l.iterator(); 
		                   while(iter.hasNext()) 
		                   {	                   
		                	   ScopeSelect ss = iter.next();
		                	  
		                         if (ss instanceof FunctionalElement) {
		                             aes = mapFunctionElement((FunctionalElement) ss);
		                         }else if (ss instanceof ModelType	
		                        		 || ss instanceof Module 	
		                        		 || ss instanceof Platform ||
		                        		 ss instanceof Series) {
		                        	 aes = (ActivityElementSelect) mapScope((Scope) ss); 
		                         }else if (ss instanceof Project){
		                        	 aes = mapProject((Project) ss);
		                         }
		                         getOrCreateActivityElement(activity, ROLE_SCOPE).getElement().add(aes);

		                   }

		            }  

		// The change process type classifies the work order with an empty role.
		addAsAClassifiedElement(header.getChangeProcessType(), "", wo);	
		// List-valued contacts go through applyToPersInOrgOrOrgList, while the single EC manager
		// goes through applyToPersInOrgOrOrg, each with its own role string.
		applyToPersInOrgOrOrgList(header.getCoordinatorContact(),PERSON_IN_ORG_ROLE_COORDINATOR_CONTACT,wo);
		applyToPersInOrgOrOrgList(header.getDistributionList(),PERSON_IN_ORG_ROLE_DISTRIBUTION_LIST_MEMBER,wo);
		applyToPersInOrgOrOrgList(header.getParticipantContact(),PERSON_IN_ORG_ROLE_PARTICIPANT_CONTACT,wo);
		applyToPersInOrgOrOrg(header.getEcManager(),PERSON_IN_ORG_ROLE_EC_MANAGER,wo);
		
		// The header status is applied to the WorkOrder through applyToApprove.
		applyToApprove(header.getStatus(),wo);
		addToVdaToPlmMap(header.getKey(), new PLMObject[] {wo});

		
	}


}

/**
 * Copies the shared EcoDetail data onto an existing activity, either the EcoId activity for the
 * general detail or a specific detail activity; does nothing if either argument is null.
 */
private void mapDetail(omg.org.plm20.informational.model.Activity ecoActivity,EcoDetail ed){
	if(ed!=null && ecoActivity!=null){
		ecoActivity.setDescription(MapUtil.getNewTranslatableString(ed.getDescription()));
		ecoActivity.setStatus(ed.getStatus());
		addDocuments(ecoActivity.getDocumentAssignment(), ed.getAttachments(), "additional information");
		addClassifications(ecoActivity, ed.getKind(), CLASS_ROLE_KIND);	
		addCostProperties(ecoActivity, ed.getCostInformation());
		addMassProperties(ecoActivity, ed.getMassInformation());		
		
		// Affected objects are read as strings from the SDO properties InputAffectedObjects and
		// OutputAffectedObjects and turned into entities by getListOfEntities before they are
		// attached by role.
		addAffectedObjects(ecoActivity, AFFECTED_OBJECT_ROLE_INPUT, getListOfEntities(ed._getSDO().getString("InputAffectedObjects")));
		addAffectedObjects(ecoActivity, AFFECTED_OBJECT_ROLE_OUTPUT, getListOfEntities(ed._getSDO().getString("OutputAffectedObjects")));
  
		applyDateAndPersonAssignment(ed.getCreator(), "creator", ecoActivity);
		
		addScheduledTasks(ecoActivity, ed.getTasks());
		addChangeScope(ecoActivity, ROLE_SCOPE, ed.getFurtherChangeScope());

		
	}
	
}
/**
 * Maps each acceptance to an "acceptance" activity, links it to the EcoId activity as
 * decomposition, and applies the acceptance's related status to the WorkOrder.
 */
private void mapAcceptances(EcoId eo){
	
	if(eo==null) return;

	omg.org.plm20.informational.model.Activity ecridActivity = null;
	WorkOrder wr = null;
	
	PLMObject[] pos = vdaToPlmMap.get(eo.getKey());
	// Without a two-object entry for the EcoId, both targets stay null and are passed on as null.
	if(pos!=null && pos.length>1) {
		ecridActivity = (omg.org.plm20.informational.model.Activity) pos[1];	
		wr = (WorkOrder)pos[0];
	}
	List<EcoAcceptance> l = eo.getEcoAcceptance();
	if(l!=null && l.size()>0){  
		Iterator<EcoAcceptance> iter = l.iterator(); 
        while(iter.hasNext()) 
        {	                   
		   EcoAcceptance ea=iter.next(); 
           omg.org.plm20.informational.model.Activity activity = mapAcceptance(ea);
           
           addActivityRelationship(ecridActivity, RELATIONSHIP_TYPE_DECOMPOSITION, activity);
           applyToApprove(ea.getRelatedStatus(),wr );
	   }
	}

}

/**
 * Returns the earlier activity when the acceptance was already mapped; otherwise builds one from
 * its hints, reason and acceptor.
 */
private omg.org.plm20.informational.model.Activity mapAcceptance(EcoAcceptance ea){
	
	omg.org.plm20.informational.model.Activity aa= (omg.org.plm20.informational.model.Activity) lookupExistingMaps(ea);
	if (aa==null) {
		aa = ModelFactory.instance.createActivity();
		aa.setActivityType("acceptance");
		addStringValueSimplePropertyAssociation(aa.getSimplePropertyAssociation(),"hints","hint",ea.getHints());
		aa.setDescription(MapUtil.getNewTranslatableString(ea.getReason()));
		applyDateAndPersonAssignment(ea.getAcceptor(), "creator", aa);
		// Registered before the relationships are walked, so a chain of relationships that leads
		// back to this acceptance meets an entry already in the map instead of building a second
		// activity.
		vdaToPlmMap.put(ea.getKey(), new PLMObject[] {aa});
		List<EcoAcceptanceRelationship> l = ea.getEcoAcceptanceRelationship();
		if(l!=null && l.size()>0){  
                   Iterator<EcoAcceptanceRelationship> iter = l.iterator(); 
                   while(iter.hasNext()) 
                   {	                   
                	   mapAcceptanceRelationship(iter.next(),aa); 
                   }
		}
	
		mappedPLMContainer.getActivity().add(aa);

		
	}
	
	return aa;
}


/**
 * Maps the related acceptance first if needed, links it from the relating activity with the same
 * relation type, and records the relationship object in vdaToPlmMap under the source key.
 */
private ActivityRelationship mapAcceptanceRelationship(EcoAcceptanceRelationship ear, omg.org.plm20.informational.model.Activity relatingActivity){
	ActivityRelationship ar = (ActivityRelationship)lookupExistingMaps(ear);
	if (ar==null) {
		ar = ModelFactory.instance.createActivityRelationship();
		ar.setDescription(MapUtil.getNewTranslatableString(ear.getDescription()));
		ar.setRelationType(ear.getRelationType());
		omg.org.plm20.informational.model.Activity relatedActivity = mapAcceptance(ear.getRelatedAcceptance());
		ar.setRelated(relatedActivity);
		addActivityRelationship(relatingActivity, ar.getRelationType(), ar.getRelated());
		vdaToPlmMap.put(ear.getKey(), new PLMObject[] {ar});
	}
	return ar;
}

/**
 * Maps the general detail onto the EcoId activity itself, not onto a new one, and returns that
 * activity. The EcoId must already be registered by mapEcoId. Afterwards the general detail key
 * points to the same [WorkOrder, Activity] array, so both keys give the same objects. Returns null
 * when the EcoId or its general detail is null.
 */
private omg.org.plm20.informational.model.Activity mapGeneralDetail(EcoId eo){
	
	if(eo==null || eo.getEcoGeneralDetail()==null) return null;
	omg.org.plm20.informational.model.Activity activity = null;
	PLMObject[] pos = vdaToPlmMap.get(eo.getKey());
	activity = (omg.org.plm20.informational.model.Activity) pos[1];
	// Stops a general detail reached from several places (mapEcoId, a person assignment, a
	// property association) from being copied onto the activity twice.
	if(lookupExistingMaps(eo.getEcoGeneralDetail())==null){
		mapDetail(activity, eo.getEcoGeneralDetail());
		vdaToPlmMap.put(eo.getEcoGeneralDetail().getKey(), pos);
		
	}
	return activity;
}
/**
 * Maps each comment and links it to the given activity, as "commented object" when the parent is a
 * detail and as decomposition otherwise; a null activity or empty list does nothing.
 */
private void mapComments(omg.org.plm20.informational.model.Activity ecridActivity, boolean isParentAEcoDetail, List<EcoComment> l){
	if(ecridActivity!=null && l!=null && l.size()>0){  
		Iterator<EcoComment> iter = l.iterator(); 
        while(iter.hasNext()) 
        {	                   
		   EcoComment ec= iter.next(); 
           omg.org.plm20.informational.model.Activity ca = mapComment(ec);
           if(isParentAEcoDetail){
        	   addActivityRelationship(ecridActivity, RELATIONSHIP_TYPE_COMMENTED_OBJECT, ca);
           }else{
        	   addActivityRelationship(ecridActivity, RELATIONSHIP_TYPE_DECOMPOSITION, ca);
           }
	   }
	}
	

}

/**
 * A comment activity carries the same fields as a detail plus an assumption property; unlike
 * mapDetail, affected objects come as lists straight from the comment.
 */
private omg.org.plm20.informational.model.Activity mapComment(EcoComment ec){
	
	omg.org.plm20.informational.model.Activity ca = (omg.org.plm20.informational.model.Activity)lookupExistingMaps(ec);
	if (ca==null) {
		ca = ModelFactory.instance.createActivity();
		ca.setActivityType("comment");
		addStringValueSimplePropertyAssociation(ca.getSimplePropertyAssociation(),"assumption","assumption",ec.getAssumption());
		ca.setDescription(MapUtil.getNewTranslatableString(ec.getDescription()));
		ca.setStatus(ec.getStatus());
		addDocuments(ca.getDocumentAssignment(), ec.getAttachments(), "additional information");
		addAsAClassifiedElement(ec.getKind(),CLASS_ROLE_KIND, ca);	
		addCostProperties(ca, ec.getCostInformation());
		addMassProperties(ca, ec.getMassInformation());		
		
		addAffectedObjects(ca, AFFECTED_OBJECT_ROLE_INPUT, ec.getInputAffectedObjects());
		addAffectedObjects(ca, AFFECTED_OBJECT_ROLE_OUTPUT, ec.getOutputAffectedObjects());
  
		applyDateAndPersonAssignment(ec.getCreator(), "creator", ca);
		addScheduledTasks(ca, ec.getTasks());
		addChangeScope(ca, ROLE_SCOPE, ec.getFurtherChangeScope());
		// Registered before the comment relationships are walked, so a related comment that points
		// back here finds this activity.
		vdaToPlmMap.put(ec.getKey(), new PLMObject[] {ca});
		List<EcoCommentRelationship> l = ec.getEcoCommentRelationship();
		if(l!=null && l.size()>0){  
                   Iterator<EcoCommentRelationship> iter = l.iterator(); 
                   while(iter.hasNext()) 
                   {	                   
                	   mapCommentRelationship(iter.next(),ca); 
                   }
		}
		mappedPLMContainer.getActivity().add(ca);
	}
	
	return ca;
}


/**
 * Follows the same steps as mapAcceptanceRelationship, for comments: it maps the related comment,
 * links it by relation type and records the relationship.
 */
private ActivityRelationship mapCommentRelationship(EcoCommentRelationship ecr, omg.org.plm20.informational.model.Activity relatingActivity){
	ActivityRelationship ar = (ActivityRelationship)lookupExistingMaps(ecr);
	if (ar==null) {
		ar = ModelFactory.instance.createActivityRelationship();
		ar.setDescription(MapUtil.getNewTranslatableString(ecr.getDescription()));
		ar.setRelationType(ecr.getRelationType());
		omg.org.plm20.informational.model.Activity relatedActivity = mapComment(ecr.getRelatedComment());
		ar.setRelated(relatedActivity);
		
		addActivityRelationship(relatingActivity, ar.getRelationType(), ar.getRelated());
		vdaToPlmMap.put(ecr.getKey(), new PLMObject[] {ar});
	}
	return ar;
	
}

/**
 * Maps each specific detail to its own activity and links it under the EcoId activity as
 * decomposition; without a two-object entry for the EcoId the parent stays null.
 */
private void mapSpecificDetails(EcoId eo) {

	if(eo==null) return;

	omg.org.plm20.informational.model.Activity ecridActivity = null;
	PLMObject[] pos = vdaToPlmMap.get(eo.getKey());
	if(pos!=null && pos.length>1) ecridActivity = (omg.org.plm20.informational.model.Activity) pos[1];	

	List<EcoSpecificDetail> l = eo.getEcoSpecificDetail();
	if(l!=null && l.size()>0){ 
		Iterator<EcoSpecificDetail> iter = l.iterator(); 
        while(iter.hasNext()) 
        {	                   
		   EcoSpecificDetail esd=iter.next(); 
           omg.org.plm20.informational.model.Activity activity = mapSpecificDetail(esd);
           addActivityRelationship(ecridActivity, RELATIONSHIP_TYPE_DECOMPOSITION, activity);
	  }
	}

}

/**
 * Takes the activity id from the detail's position and classifies the activity by change type.
 */
private omg.org.plm20.informational.model.Activity mapSpecificDetail(EcoSpecificDetail esd){
	
	omg.org.plm20.informational.model.Activity sa = (omg.org.plm20.informational.model.Activity)lookupExistingMaps(esd);
	if (sa==null) {
		sa = ModelFactory.instance.createActivity();
		sa.setActivityType("specific detail");
		addAsAClassifiedElement(esd.getChangeType(), CLASSIFICATION_ASSOCIATION_CHANGE_TYPE, sa);
		sa.setId(esd.getPosition());
		// Registered before the relationships and mapDetail run, so recursion through related
		// specific details reuses this activity.
		vdaToPlmMap.put(esd.getKey(), new PLMObject[] {sa});
		List<EcoSpecificDetailRelationship> l = esd.getEcoSpecificDetailRelationship();
		if(l!=null && l.size()>0){  
                   Iterator<EcoSpecificDetailRelationship> iter = l.iterator(); 
                   while(iter.hasNext()) 
                   {	                   
                	   mapSpecificDetailRelationship(iter.next(),sa); 
                   }
		}
		// The shared detail data is applied after the relationships; an EcoSpecificDetail is
		// accepted here as an EcoDetail.
		mapDetail(sa, esd);
		mappedPLMContainer.getActivity().add(sa);
	  }
	
	return sa;
}


/**
 * Follows the same steps as the other relationship mappers: it maps the related specific detail,
 * links it by relation type and records the relationship.
 */
private ActivityRelationship mapSpecificDetailRelationship(EcoSpecificDetailRelationship esdr, omg.org.plm20.informational.model.Activity relatingActivity){
	ActivityRelationship ar = (ActivityRelationship)lookupExistingMaps(esdr);
	if (ar==null) {
		ar = ModelFactory.instance.createActivityRelationship();
		ar.setDescription(MapUtil.getNewTranslatableString(esdr.getDescription()));
		ar.setRelationType(esdr.getRelationType());
		omg.org.plm20.informational.model.Activity relatedActivity = mapSpecificDetail(esdr.getRelatedSpecificDetail());
		ar.setRelated(relatedActivity);
		addActivityRelationship(relatingActivity, ar.getRelationType(), ar.getRelated());
		vdaToPlmMap.put(esdr.getKey(), new PLMObject[] {ar});
	}
	
	return ar;
}

/**
 * Creates a PersonOrganizationAssignment object using oagis pojo as a input parameters 
 * @param epoa
 */

protected PersonOrganizationAssignment mapPersonOrganizationAssignment(EcoPersonOrganizationAssignment epoa)
{
	// Returns the assignment made for the last target in the applied-to list, and only that one is
	// stored in vdaToPlmMap; with no targets it returns null and registers nothing.
	PersonOrganizationAssignment poa =(PersonOrganizationAssignment)lookupExistingMaps(epoa);
	if(poa==null){	
		  // A first assignment with no element is made before the targets are looked at, and its
		  // result is discarded.
		  applyToPersInOrgOrOrg(epoa.getPersonOrganization(), epoa.getRole(), null);    
		  List<EcoPersonOrganizationAssignmentSelect> l = epoa.getIsAppliedTo();
		  if(l!=null && l.size()>0){  
                   Iterator<EcoPersonOrganizationAssignmentSelect> iter = l.iterator(); 
                   while(iter.hasNext()) 
                   {	                   
                		   Object o = null;
                           EcoPersonOrganizationAssignmentSelect  epoas = iter.next();
                           if(epoas instanceof ClassSystem){
                        	   o = mapClassSystem((ClassSystem)epoas);
                           }else if(epoas instanceof EcoGeneralDetail){
                        	   o = mapGeneralDetail((EcoId)((GeneratedWrapperClass) epoas)._getParent());
                           }else if(epoas instanceof EcoSpecificDetail){
                        	   o = mapSpecificDetail((EcoSpecificDetail)epoas);
                           }else if(epoas instanceof ScheduledTask){
                        	   o = mapScheduledTask((ScheduledTask)epoas);
                           }
                           // Targets of any other kind leave o null, so the assignment is then
                           // made without an element.
                           poa = applyToPersInOrgOrOrg(epoa.getPersonOrganization(), epoa.getRole(), (DateTimePersonOrganizationElementSelect )o);     
   						   vdaToPlmMap.put(epoa.getKey(), new PLMObject[] {poa});
                   }
		  }
		  
	}
	return poa;
}

/**
 * Creates a PropertyValueAssociation object  
 * @param epva
 */
protected PropertyValueAssociation mapPropertyValueAssociation(EcoPropertyValueAssociation epva)
{
	// The representation and its value are mapped even when the association was mapped before;
	// only the building of a new association is guarded.
	Object o =(PropertyValueAssociation)lookupExistingMaps(epva);
	PropertyValueRepresentation vpvr = epva.getDescribingPropertyValue();
	PropertyValue pv =vpvr.getSpecifiedValue();
	omg.org.plm20.informational.model.PropertyValueRepresentation ppvr=mapPropertyValueRepresentation(vpvr);
	// Nothing new is built when the association was already mapped, has no described element, or
	// its representation maps to null.
	if (o==null && epva.getDescribedElement()!=null && ppvr!=null ) {
		PropertySelect vps = epva.getDescribedElement();
		// Items (attachment, part, part instance, document) get an ItemPropertyAssociation;
		// attachments go through mapAttachment and the rest through mapObject.
		if (vps instanceof Attachment	
				 || vps instanceof Part	
				|| vps instanceof PartInstance	
				|| vps instanceof org.openapplications.oagis._9.ecm.Document
				){
			o = ModelFactory.instance.createItemPropertyAssociation();
			PLMObject pobj = null;
			if (vps instanceof Attachment) {
				pobj = mapAttachment((Attachment) vps);
			} else
			 pobj = mapObject((org.openapplications.oagis._9.ecm.Object)vps);
			((ItemPropertyAssociation)o).setDescribedElement((ItemPropertySelect)pobj);
		}
		else if (vps instanceof Activity || vps instanceof EcoDetail)
		{
			// Processes get a ProcessPropertyAssociation; the EcoSpecificDetail test comes before
			// the EcoDetail test because a specific detail is also an EcoDetail, and any other
			// detail resolves to its parent EcoId's activity.
			o = ModelFactory.instance.createProcessPropertyAssociation();
			omg.org.plm20.informational.model.Activity activity=null;
			if(vps instanceof EcoSpecificDetail)
			activity = mapSpecificDetail((EcoSpecificDetail)vps);
			else if(vps instanceof EcoDetail)
			activity = mapGeneralDetail((EcoId)((GeneratedWrapperClass)vps)._getParent());
			else activity = mapActivity((Activity) vps);
			((ProcessPropertyAssociation)o).setDescribedElement(activity);
		}
		// The association is added to the representation and the representation to the mapped
		// value, which links value, representation and described element together.
		PLMObject ppv = mapPropertyValue(pv);
		ppvr.getPropertyValueAssociation().add((PropertyValueAssociation)o);
		((omg.org.plm20.informational.model.PropertyValue)ppv).getPropertyValueRepresentation().add(ppvr);
		// The new association is registered so a later call for the same source does not build
		// another.
		vdaToPlmMap.put(epva.getKey(), new PLMObject[] { (PLMObject) o});
	}
	return (PropertyValueAssociation) o;
}

}
