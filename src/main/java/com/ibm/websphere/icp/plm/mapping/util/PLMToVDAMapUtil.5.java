package com.ibm.websphere.icp.plm.mapping.util;

import com.ibm.websphere.icp.plm.CrossReferencer;
import com.ibm.websphere.icp.plm.FeatureInfo;
import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import omg.org.plm20.informational.core.PLMObject;
import omg.org.plm20.informational.model.Activity;
import omg.org.plm20.informational.model.CostProperty;
import omg.org.plm20.informational.model.DateTime;
import omg.org.plm20.informational.model.DateTimePersonOrganizationElementSelect;
import omg.org.plm20.informational.model.DesignDisciplineItemDefinition;
import omg.org.plm20.informational.model.Document;
import omg.org.plm20.informational.model.DocumentAssignment;
import omg.org.plm20.informational.model.Duration;
import omg.org.plm20.informational.model.EventReference;
import omg.org.plm20.informational.model.ProcessPropertyAssociation;
import omg.org.plm20.informational.model.ProductClass;
import omg.org.plm20.informational.model.ProductComponent;
import omg.org.plm20.informational.model.ProductFunction;
import omg.org.plm20.informational.model.Project;
import omg.org.plm20.informational.model.ProjectAssignment;
import omg.org.plm20.informational.model.ProjectRelationship;
import omg.org.plm20.informational.model.Property;
import omg.org.plm20.informational.model.PropertyValueRepresentation;
import omg.org.plm20.informational.model.QuantifiedInstance;
import omg.org.plm20.informational.model.SingleInstance;

import org.openapplications.oagis._9.ecm.Attachment;
import org.openapplications.oagis._9.ecm.EcmFactory;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.EventContextSelect;
import org.openapplications.oagis._9.ecm.ModelType;
import org.openapplications.oagis._9.ecm.Module;
import org.openapplications.oagis._9.ecm.Part;
import org.openapplications.oagis._9.ecm.PartInstance;
import org.openapplications.oagis._9.ecm.PersonInOrganization;
import org.openapplications.oagis._9.ecm.Platform;
import org.openapplications.oagis._9.ecm.ProjectHierarchy;
import org.openapplications.oagis._9.ecm.ScheduledTask;
import org.openapplications.oagis._9.ecm.Scope;
import org.openapplications.oagis._9.ecm.Series;
import org.openapplications.oagis._9.ecr.EcrContainer;

public class PLMToVDAMapUtil {
	private Hashtable<String, EcmObject[]> plmToVdaMap = new Hashtable();
	
	private EcrContainer mappedEcrContainer = null;
	private CrossReferencer plmCR = null;
	
	private org.openapplications.oagis._9.ecm.Project mapProject(Project plmProject) throws DatatypeConfigurationException {
		if (plmProject==null) return null;

		org.openapplications.oagis._9.ecm.Project ecmProject = null;

		EcmObject[] eos = (EcmObject[])plmToVdaMap.get(plmProject.getUid());
		if (eos!=null && eos.length>0) {
			ecmProject = (org.openapplications.oagis._9.ecm.Project)eos[0];
		} else {
			ecmProject = EcmFactory.instance.createProject();

			if (plmProject.getDescription()!=null) ecmProject.setDescription(plmProject.getDescription().getValue());
			ecmProject.setId(plmProject.getId());
			if (plmProject.getName()!=null) ecmProject.setName(plmProject.getName().getValue());
			ecmProject.setActualEndDate(mapDate(plmProject.getActualEndDate()));
			ecmProject.setActualStartDate(mapDate(plmProject.getActualStartDate()));

			if (plmProject.getPlannedEndDate() instanceof DateTime) ecmProject.setPlannedEndDate(mapDate((DateTime)plmProject.getPlannedEndDate()));
			if (plmProject.getPlannedStartDate() instanceof DateTime) ecmProject.setPlannedStartDate(mapDate((DateTime)plmProject.getPlannedStartDate()));

			if (plmProject.getPlannedEndDate() instanceof Duration) ecmProject.setPlannedEndDate(mapDuration((Duration)plmProject.getPlannedEndDate()));
			if (plmProject.getPlannedStartDate() instanceof EventReference) ecmProject.setPlannedStartDate(mapEventReference((EventReference)plmProject.getPlannedStartDate()));

			// plannedEndDate can also be an EventReference
			if (plmProject.getPlannedEndDate() instanceof EventReference) ecmProject.setPlannedEndDate(mapEventReference((EventReference)plmProject.getPlannedEndDate()));

			List<ProjectAssignment> plmProjectAssignmentList = plmProject.getProjectAssignment();
			ProjectAssignment plmProjectAssignment = null;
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
						ecmProject.getLeadsTo().add((Module)scope);
					}

					if (dtpos instanceof ProductClass) {
						Scope scope = mapScope((ProductClass) dtpos);	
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
				ProjectHierarchy ecmPh = mapProjectRelationshipToProjectHierarchy(plmPr);
				ecmProject.getProjectHierarchy().add(ecmPh);
			}

			plmToVdaMap.put(plmProject.getUid(), new EcmObject[] { ecmProject });

			// Adding it to root
			mappedEcrContainer.getProject().add(ecmProject);
		}
		return ecmProject;
	}

	private ProjectHierarchy mapProjectRelationshipToProjectHierarchy(ProjectRelationship plmPr) throws DatatypeConfigurationException {
		if (plmPr==null) return null;

		EcmObject[] eos = (EcmObject[])plmToVdaMap.get(plmPr.getUid());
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
	
	private org.openapplications.oagis._9.ecm.Duration mapDuration(Duration plmDuration) throws DatatypeConfigurationException {
		if (plmDuration==null) return null;

		EcmObject[] eos = (EcmObject[])plmToVdaMap.get(plmDuration.getUid());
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

	private org.openapplications.oagis._9.ecm.EventReference mapEventReference(EventReference plmEventRef) throws DatatypeConfigurationException {
		if (plmEventRef==null) return null;

		EcmObject[] eos = (EcmObject[])plmToVdaMap.get(plmEventRef.getUid());
		org.openapplications.oagis._9.ecm.EventReference ecmEventRef=null;
		if (eos!=null && eos.length>0) {
			ecmEventRef = (org.openapplications.oagis._9.ecm.EventReference)eos[0];
		} else { 
			ecmEventRef = EcmFactory.instance.createEventReference();

			ecmEventRef.setDescription(plmEventRef.getDescription().getValue());
			ecmEventRef.setEventType(plmEventRef.getEventType());

			if (plmEventRef.getEventContext() instanceof Activity ) {
				ecmEventRef.setEventContext(mapActivity((Activity) plmEventRef.getEventContext()));
				
			} 

			if (plmEventRef.getEventContext() instanceof Document ) {
				List<org.openapplications.oagis._9.ecm.Document> ecmDocumentList = mapDocument((Document) plmEventRef.getEventContext());
				ecmEventRef.setEventContext((EventContextSelect) ecmDocumentList.get(0));
			}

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
			
			plmToVdaMap.put(plmEventRef.getUid(), new EcmObject[] { ecmEventRef });
			
			// Adding it to root
			mappedEcrContainer.getEventReference().add(ecmEventRef);
		}	
		return ecmEventRef;
	}
	
	private org.openapplications.oagis._9.ecm.Activity mapActivity(Activity plmActivity) {
		if (plmActivity==null) return null;
		
		// need to exclude some "sub-class" activities
		String activityType = plmActivity.getActivityType();
		if (activityType != null && 
			(activityType.equals("scheduled task")
		   || activityType.equals("work definition")
		   || activityType.equals("specific detail")
		   || activityType.equals("acceptance")
		   || activityType.equals("comment")))		   
		{ 
			return null;
		
		}
	
		EcmObject[] eos = (EcmObject[])plmToVdaMap.get(plmActivity.getUid());
		org.openapplications.oagis._9.ecm.Activity ecmActivity = null;
		if (eos!=null && eos.length>0) {
			ecmActivity = (org.openapplications.oagis._9.ecm.Activity)eos[0];
		} else { 
			ecmActivity = EcmFactory.instance.createActivity();

			ecmActivity.setDescription(plmActivity.getDescription().getValue());
			ecmActivity.setId(plmActivity.getId());

			String status = getStatus(plmActivity.getUid(), "isAppliedTo");
			ecmActivity.setStatus(status);

			List<DocumentAssignment> plmDaList = plmActivity.getDocumentAssignment();
			DocumentAssignment plmDa = null;
			for (Iterator iter = plmDaList.iterator(); iter.hasNext();) {
				plmDa = (DocumentAssignment) iter.next();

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


		    // Now loop through idref usages of this item to find the first ProcessPropertyAssociation and map back to CostInformation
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
		                matchFound = true;
		                ProcessPropertyAssociation plmPpa = (omg.org.plm20.informational.model.ProcessPropertyAssociation) (Object) po;
		                PropertyValueRepresentation plmPvr = (PropertyValueRepresentation)((GeneratedWrapperClass)plmPpa)._getParent();
		                    
		                Property plmProperty = plmPvr.getDefinition();
		                    	
		                if (plmProperty instanceof CostProperty) {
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

	private ScheduledTask mapActivityToScheduledTask(Activity plmActivity) throws DatatypeConfigurationException {
		if (plmActivity==null) return null;

		EcmObject[] eos = (EcmObject[])plmToVdaMap.get(plmActivity.getUid());
		ScheduledTask ecmScheduledTask = null;	
		if (eos!=null && eos.length>0) {
			ecmScheduledTask = (ScheduledTask)eos[0];
		} else { 
			ecmScheduledTask = EcmFactory.instance.createScheduledTask();

			ecmScheduledTask.setDescription(plmActivity.getDescription().getValue());
			ecmScheduledTask.setTaskName(plmActivity.getId());

			ecmScheduledTask.setActualEndDate(mapDate(plmActivity.getActualEndDate()));
			ecmScheduledTask.setActualStartDate(mapDate(plmActivity.getActualStartDate()));
			
			if (plmActivity.getPlannedEndDate() instanceof DateTime) ecmScheduledTask.setPlannedEndDate(mapDate((DateTime)plmActivity.getPlannedEndDate()));
			if (plmActivity.getPlannedStartDate() instanceof DateTime) ecmScheduledTask.setPlannedStartDate(mapDate((DateTime)plmActivity.getPlannedStartDate()));

			if (plmActivity.getPlannedEndDate() instanceof Duration) ecmScheduledTask.setPlannedEndDate(mapDuration((Duration)plmActivity.getPlannedEndDate()));
			if (plmActivity.getPlannedStartDate() instanceof EventReference) ecmScheduledTask.setPlannedStartDate(mapEventReference((EventReference)plmActivity.getPlannedStartDate()));

			// plannedEndDate can also be an EventReference
			if (plmActivity.getPlannedEndDate() instanceof EventReference) ecmScheduledTask.setPlannedEndDate(mapEventReference((EventReference)plmActivity.getPlannedEndDate()));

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
}
