package com.ibm.websphere.icp.plm.mapping.util;

import com.ibm.websphere.icp.plm.CrossReferencer;
import com.ibm.websphere.icp.plm.CrossReferencer.IdrefUsage;
import com.ibm.websphere.icp.plm.FeatureInfo;
import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import java.util.Iterator;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;

import omg.org.plm20.informational.core.PLMObject;
import omg.org.plm20.informational.model.Activity;
import omg.org.plm20.informational.model.ActivityElementSelect;
import omg.org.plm20.informational.model.Approval;
import omg.org.plm20.informational.model.ApprovalStatus;
import omg.org.plm20.informational.model.DocumentAssignment;
import omg.org.plm20.informational.model.ProductClass;
import omg.org.plm20.informational.model.ProductComponent;
import omg.org.plm20.informational.model.ProductFunction;
import omg.org.plm20.informational.model.Project;
import omg.org.plm20.informational.model.SimplePropertyAssociation;
import omg.org.plm20.informational.model.StringValue;
import omg.org.plm20.informational.model.WorkRequest;

import org.openapplications.oagis._9.ecm.Attachment;
import org.openapplications.oagis._9.ecm.PersonInOrganization;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.Status;
import org.openapplications.oagis._9.ecr.DescriptionSelect;
import org.openapplications.oagis._9.ecr.EcrDescription;
import org.openapplications.oagis._9.ecr.EcrFactory;
import org.openapplications.oagis._9.ecr.EcrHeader;
import org.openapplications.oagis._9.ecr.InitialEcrHeader;
import org.openapplications.oagis._9.ecr.impl.EcrFactoryImpl;

public class PLMToVDAMapUtil { 
	
	private CrossReferencer  	 plmCR   = null;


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
						if (spa.getValueType().equals("name")) {
							StringValue sv = (StringValue)spa.getSpecifiedValue();
							if ((sv != null) && (sv.getValueName().equals("name"))) {
								ecrHeaderName = sv.getValueSpecification().getValue();
							}
						}						
						if (spa.getValueType().equals("description")) {
							ecrDescription = mapEcrDescription(spa);					
						}						
					}
				}
			}
		}
		ecrHeader.setName(ecrHeaderName);
		
		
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
		ecmPowTstamp = mapToPersonOrganizationWithTimestamp(wr.getUid(), "isAppliedTo", "creator");
		ecrHeader.setCreator(ecmPowTstamp);					
		
		ecrHeader.setRequestor(mapDateAndPersonOrganization(wr.getRequestor()));
		
		Status ecmStatus = mapRefToStatus(wr.getUid(), "isAppliedTo", true);
    	ecrHeader.setStatus(ecmStatus);		
		
		return ecrHeader;
	}
	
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
		
		
		DescriptionSelect ecrDescriptionSelect = EcrFactory.instance.createDescriptionSelect();
		ecrDescriptionSelect.setEcrDescription(ecrDescription);		 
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

} // end PLMToVDAMapUtil
