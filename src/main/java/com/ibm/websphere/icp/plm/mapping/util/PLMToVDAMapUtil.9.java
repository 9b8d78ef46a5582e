package com.ibm.websphere.icp.plm.mapping.util;

import com.ibm.websphere.icp.plm.CrossReferencer;
import com.ibm.websphere.icp.plm.FeatureInfo;
import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;

import omg.org.plm20.informational.core.PLMObject;
import omg.org.plm20.informational.model.Activity;
import omg.org.plm20.informational.model.ActivityElement;
import omg.org.plm20.informational.model.ActivityElementSelect;
import omg.org.plm20.informational.model.ActivityRelationship;
import omg.org.plm20.informational.model.CostProperty;
import omg.org.plm20.informational.model.DateAndPersonAssignment;
import omg.org.plm20.informational.model.DateAndPersonOrganization;
import omg.org.plm20.informational.model.DesignDisciplineItemDefinition;
import omg.org.plm20.informational.model.DigitalDocument;
import omg.org.plm20.informational.model.Document;
import omg.org.plm20.informational.model.DocumentAssignment;
import omg.org.plm20.informational.model.DocumentRepresentation;
import omg.org.plm20.informational.model.DocumentVersion;
import omg.org.plm20.informational.model.Item;
import omg.org.plm20.informational.model.ItemInstance;
import omg.org.plm20.informational.model.ItemVersion;
import omg.org.plm20.informational.model.MassProperty;
import omg.org.plm20.informational.model.ProcessPropertyAssociation;
import omg.org.plm20.informational.model.ProductClass;
import omg.org.plm20.informational.model.ProductComponent;
import omg.org.plm20.informational.model.ProductFunction;
import omg.org.plm20.informational.model.Project;
import omg.org.plm20.informational.model.PropertyValueRepresentation;

import org.openapplications.oagis._9.ecm.Attachment;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.ModelType;
import org.openapplications.oagis._9.ecm.Module;
import org.openapplications.oagis._9.ecm.Part;
import org.openapplications.oagis._9.ecm.PartInstance;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.Platform;
import org.openapplications.oagis._9.ecm.ScheduledTask;
import org.openapplications.oagis._9.ecm.Scope;
import org.openapplications.oagis._9.ecm.Series;
import org.openapplications.oagis._9.ecr.EcrComment;
import org.openapplications.oagis._9.ecr.EcrDescription;
import org.openapplications.oagis._9.ecr.EcrDetail;
import org.openapplications.oagis._9.ecr.EcrFactory;
import org.openapplications.oagis._9.ecr.EcrGeneralDetail;
import org.openapplications.oagis._9.ecr.EcrSpecificDetail;

public class PLMToVDAMapUtil {
	private CrossReferencer plmCR = null;
	
	private Hashtable<String, EcmObject []> plmToVdaMap = 
		new Hashtable<String, EcmObject []>();
	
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
    		ItemInstance plmIi = (ItemInstance) plmAes;
    		DesignDisciplineItemDefinition plmDdid = 
    			(DesignDisciplineItemDefinition) ((GeneratedWrapperClass) plmIi)._getParent();
    		ItemVersion plmIv = 
    			(ItemVersion) ((GeneratedWrapperClass) plmDdid)._getParent();
    		PartInstance ecmPartInstance = mapItemInstanceToPartInstance((ItemInstance) plmIi);
    		if (plmIv.getId().equalsIgnoreCase("null")) {
    			ecmObjectList.add(ecmPartInstance);
    		} else {
	    		Part ecmPart = mapDdidToPart(plmDdid);
	    		ecmPart.getPartInstance().add(ecmPartInstance);
	    		ecmObjectList.add(ecmPart);
    		}	
    	} else if (plmAes instanceof Activity) {
    		ecmObjectList.add(mapActivity((Activity) plmAes));
    	}
		
		return ecmObjectList;
	}
	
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

    		boolean matchFound = false;
    		if (irus != null) {
    			Iterator iter2 = irus.iterator();
    			while ( (!matchFound) && iter2.hasNext()) {
    				CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage) iter2.next();
    				PLMObject po = iru.getPLMObject();
    				FeatureInfo fi = iru.getFeatureInfo();
    				if ( (po instanceof ProcessPropertyAssociation) &&
    					 (fi.getName().equals("describedElement")) ) {
    					matchFound = true;
    					ProcessPropertyAssociation plmPpa = (ProcessPropertyAssociation) po;
    					PropertyValueRepresentation plmPvr = 
    						(PropertyValueRepresentation) ((GeneratedWrapperClass) plmPpa)._getParent();
    					mapPropertyValueRepresentation(plmPvr, false);
    					if (plmPvr instanceof CostProperty) {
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
    					if (plmPvr instanceof MassProperty) {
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
                if (plmAr.getRelationType().equals("commented object")) {
                	if (plmAr.getRelated().getActivityType().equals("comment")) {
	                	EcrComment ecrComment = 
	                		mapEcrComment(plmAr.getRelated());
	                	ecmEcrDetail.getEcrComment().add(ecrComment);
                	}
                }
            }
    		
    		if (ecmEcrDetail instanceof EcrGeneralDetail) {
    			EcrDescription ecrDescription = EcrFactory.instance.createEcrDescription();
        		plmToVdaMap.put(plmActivity.getUid(), new EcmObject [] {ecmEcrDetail, ecrDescription});
    		} else {
    			plmToVdaMap.put(plmActivity.getUid(), new EcmObject [] {ecmEcrDetail});
    		}
		}
		
		return ecmEcrDetail;
	}
}
