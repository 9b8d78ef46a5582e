package com.ibm.websphere.icp.plm.mapping.util;

import com.ibm.websphere.icp.plm.CrossReferencer;
import com.ibm.websphere.icp.plm.CrossReferencer.IdrefUsage;
import com.ibm.websphere.icp.plm.FeatureInfo;
import com.ibm.websphere.icp.plm.GeneratedWrapperClass;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;

import omg.org.plm20.informational.core.PLMObject;
import omg.org.plm20.informational.model.Activity;
import omg.org.plm20.informational.model.ActivityRelationship;
import omg.org.plm20.informational.model.ClassificationAssociation;
import omg.org.plm20.informational.model.CostProperty;
import omg.org.plm20.informational.model.DateTimePersonOrganizationElementSelect;
import omg.org.plm20.informational.model.DocumentAssignment;
import omg.org.plm20.informational.model.GeneralClassification;
import omg.org.plm20.informational.model.ItemInstance;
import omg.org.plm20.informational.model.ItemPropertyAssociation;
import omg.org.plm20.informational.model.MassProperty;
import omg.org.plm20.informational.model.NextHigherAssembly;
import omg.org.plm20.informational.model.ProductClass;
import omg.org.plm20.informational.model.ProductComponent;
import omg.org.plm20.informational.model.ProductFunction;
import omg.org.plm20.informational.model.Project;
import omg.org.plm20.informational.model.ProjectAssignment;
import omg.org.plm20.informational.model.PropertyValue;
import omg.org.plm20.informational.model.PropertyValueRepresentation;
import omg.org.plm20.informational.model.QuantifiedInstance;
import omg.org.plm20.informational.model.SimplePropertyAssociation;
import omg.org.plm20.informational.model.StringValue;

import org.openapplications.oagis._9.ecm.Attachment;
import org.openapplications.oagis._9.ecm.EcmFactory;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.ObjectRelationship;
import org.openapplications.oagis._9.ecm.ObjectSelect;
import org.openapplications.oagis._9.ecm.PartInstance;
import org.openapplications.oagis._9.ecm.Status;
import org.openapplications.oagis._9.ecr.EcrContainer;
import org.openapplications.oagis._9.ecr.EcrDescription;
import org.openapplications.oagis._9.ecr.EcrGeneralDetail;
import org.openapplications.oagis._9.ecr.EcrSpecificDetail;
import org.openapplications.oagis._9.ecr.EcrSpecificDetailRelationship;

public class PLMToVDAMapUtil {
	private EcrContainer mappedEcrContainer = null;
	private CrossReferencer plmCR = null;
	
	//maintain a map of PLM objects that have been mapped to VDA objects.
	//The map is keyed on PLM uids
	private Hashtable<String, EcmObject[]> plmToVdaMap = new Hashtable<String, EcmObject[]>();

/**
 * Map nextHigherAssembly to ObjectRelationship.
 *  @param plmNextHigherAssembly an nextHigherAssembly object.
 *  @return ObjectRelationship.
 */	
	private ObjectRelationship mapNextHigherAssemblyToObjectRelationship(NextHigherAssembly plmNextHigherAssembly) throws DatatypeConfigurationException {
		if (plmNextHigherAssembly == null) {
			return null;
		}
		EcmObject[] eos = (EcmObject[])plmToVdaMap.get(plmNextHigherAssembly.getUid());
		ObjectRelationship ecmObjectRelationship = null;
		if ((eos != null) && (eos.length>0)) {
			ecmObjectRelationship = (ObjectRelationship)eos[0];
			return ecmObjectRelationship;
		}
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
 		EcmObject[] eos = (EcmObject[])plmToVdaMap.get(plmDocumentAssignment.getUid());
 		ObjectRelationship ecmObjectRelationship = null;
 		if ((eos != null) && (eos.length>0)) {
 			ecmObjectRelationship = (ObjectRelationship)eos[0];
 			return ecmObjectRelationship;
 		}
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
		
		EcmObject[] eos = (EcmObject[])plmToVdaMap.get(plmItemInstance.getUid());
		PartInstance ecmPartInstance = null;
		if ((eos != null) && (eos.length>0)) {
			ecmPartInstance = (PartInstance)eos[0];
			return ecmPartInstance;
		}
		
	    ecmPartInstance = EcmFactory.instance.createPartInstance();
	    ecmPartInstance.setDescription(plmItemInstance.getDescription().getValue());

	    ecmPartInstance.setId(plmItemInstance.getId());
	    
	    //status
	    Status status = mapRefToStatus(plmItemInstance.getUid(), "isAppliedTo", false);
	    ecmPartInstance.setStatus(status.getStatus());
	    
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
		    	if (((Object)po instanceof ItemPropertyAssociation) && (fi.getName().equals("describedElement"))) {
		    		ItemPropertyAssociation plmIpa = (ItemPropertyAssociation)(Object)po;
		    		PropertyValueRepresentation plmPvr = (PropertyValueRepresentation)((GeneratedWrapperClass)plmIpa)._getParent();
		    		//map propertyValue to VDA
		    		mapPropertyValueRepresentation(plmPvr, false);
		    	    if (plmPvr instanceof CostProperty) {
		    	    	ecmPartInstance.getCostInformation().add(mapCostProperty((CostProperty)plmPvr.getDefinition()));
		    	    }
		    	    if (plmPvr instanceof MassProperty) {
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
	    Activity plmActivity = (Activity)((GeneratedWrapperClass)plmSpa)._getParent();
	    EcmObject[] eos = (EcmObject[])plmToVdaMap.get(plmActivity.getUid());
	    EcrDescription ecrDescription = null;
	    if ((eos != null) && (eos.length>0)) {
	    	ecrDescription = (EcrDescription)eos[1];
	    } else {
	    	mapEcrGeneralDetail(plmActivity);
	    	eos = (EcmObject[])plmToVdaMap.get(plmActivity.getUid());
	    	ecrDescription = (EcrDescription)eos[1];
	    }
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
		
	    ecrSpecificDetail.setPosition(plmActivity.getId());
	    //EcrSpecificDetailRelationship
	    List<ActivityRelationship> plmArList = plmActivity.getActivityRelationship();
	    Iterator iter = plmArList.iterator();
	    while(iter.hasNext()){
	    	ActivityRelationship plmAr = (ActivityRelationship)iter.next();
	    	if (plmAr.getRelationType().equals("sequence")) {
	    		EcrSpecificDetailRelationship ecrSdr = mapActivityRelToEcrSpecificDetailRel(plmAr);
	    		ecrSpecificDetail.getEcrSpecificDetailRelationship().add(ecrSdr);
	    	}
	    }
	    
		return ecrSpecificDetail;
	}
}
