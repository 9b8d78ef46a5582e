package com.ibm.websphere.icp.plm.mapping.util;

import com.ibm.websphere.icp.plm.CrossReferencer;
import com.ibm.websphere.icp.plm.FeatureInfo;
import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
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
import omg.org.plm20.informational.model.DocumentAssignment;
import omg.org.plm20.informational.model.MassProperty;
import omg.org.plm20.informational.model.ProcessPropertyAssociation;
import omg.org.plm20.informational.model.ProductClass;
import omg.org.plm20.informational.model.ProductComponent;
import omg.org.plm20.informational.model.ProductFunction;
import omg.org.plm20.informational.model.Project;
import omg.org.plm20.informational.model.PropertyValueRepresentation;
import omg.org.plm20.informational.model.SimplePropertyAssociation;
import omg.org.plm20.informational.model.StringValue;
import omg.org.plm20.informational.model.WorkRequest;

import org.openapplications.oagis._9.ecm.Attachment;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.ModelType;
import org.openapplications.oagis._9.ecm.Module;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.Platform;
import org.openapplications.oagis._9.ecm.ScheduledTask;
import org.openapplications.oagis._9.ecm.Scope;
import org.openapplications.oagis._9.ecm.Series;
import org.openapplications.oagis._9.ecm.Status;
import org.openapplications.oagis._9.ecr.EcrAcceptance;
import org.openapplications.oagis._9.ecr.EcrAcceptanceRelationship;
import org.openapplications.oagis._9.ecr.EcrComment;
import org.openapplications.oagis._9.ecr.EcrCommentRelationship;
import org.openapplications.oagis._9.ecr.EcrFactory;
import org.openapplications.oagis._9.ecr.EcrSpecificDetailRelationship;

public class PLMToVDAMapUtil {
	private CrossReferencer plmCR = null;
	// Already mapped objects, keyed by the uid of their PLM source
	private Hashtable<String, EcmObject[]> plmToVdaMap = new Hashtable<String, EcmObject[]>();
	
	private EcrComment mapEcrComment(Activity plmActivity) throws DatatypeConfigurationException {
		if (plmActivity == null)
			return null;

		EcrComment ecrComment = null;

		EcmObject[] eos = plmToVdaMap.get(plmActivity.getUid());
		if (eos == null || eos.length <= 0) {
			ecrComment = EcrFactory.instance.createEcrComment();
			
			if (plmActivity.getDescription() != null)
				ecrComment.setDescription(plmActivity.getDescription().getValue());
			ecrComment.setStatus(plmActivity.getStatus());
			
			List<SimplePropertyAssociation> spaList = plmActivity.getSimplePropertyAssociation();
			SimplePropertyAssociation spa = null;
			for (Iterator iter2 = spaList.iterator(); iter2.hasNext();) {
				spa = (SimplePropertyAssociation) iter2.next();
				
				if (spa.getValueType().equals("assumption")) {
					StringValue sv = (StringValue) spa.getSpecifiedValue();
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
				ecrComment.setKind(ecmClass);
			}
			
			List<CrossReferencer.IdrefUsage> irus = plmCR.getIdrefUsages(plmActivity.getUid());
			
			CrossReferencer.IdrefUsage iru = null;
			PLMObject po = null;
			FeatureInfo fi = null;
			boolean matchFound = false;
			
			if (irus != null) {
				for(Iterator iter3 = irus.iterator();!matchFound && iter3.hasNext();) {
					iru = (CrossReferencer.IdrefUsage) iter3.next();
					po = iru.getPLMObject();
					fi = iru.getFeatureInfo();
					if ((Object) po instanceof ProcessPropertyAssociation && fi.getName().equals("describedElement")) {
						matchFound = true;
						ProcessPropertyAssociation plmPpa = (ProcessPropertyAssociation) (Object) po; 
						PropertyValueRepresentation plmPvr = (PropertyValueRepresentation) ((GeneratedWrapperClass) plmPpa)._getParent();
						
						mapPropertyValueRepresentation(plmPvr, false);
						
						if (plmPvr instanceof CostProperty)
							ecrComment.getCostInformation().add(mapCostProperty((CostProperty) plmPvr.getDefinition()));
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
						
						if (plmPvr instanceof MassProperty)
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

			for (Iterator iter6 = plmActRelList.iterator(); iter6.hasNext();) {
				plmAr = (ActivityRelationship) iter6.next();
				if (plmAr.getRelated() != null)
					if (plmAr.getRelated().getActivityType() != null)
						if (plmAr.getRelated().getActivityType().equals("comment")) {
							ecrCommentRel = mapEcrCommentRelationship(plmAr);
							ecrComment.getEcrCommentRelationship().add(ecrCommentRel);
						}
			}

			plmToVdaMap.put(plmActivity.getUid(), new EcmObject[] { ecrComment });
		} else {
			ecrComment = (EcrComment) eos[0];
		}

		return ecrComment;
	}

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

	private EcrAcceptance mapEcrAcceptance(Activity plmActivity, WorkRequest plmWr) throws DatatypeConfigurationException {
		if (plmActivity == null)
			return null;

		EcrAcceptance ecrAcceptance = null;

		EcmObject[] eos = plmToVdaMap.get(plmActivity.getUid());
		if (eos == null || eos.length <= 0) {
			ecrAcceptance = EcrFactory.instance.createEcrAcceptance();

			ecrAcceptance.setDecision(plmActivity.getStatus());
			if (plmActivity.getDescription() != null)
				ecrAcceptance.setReason(plmActivity.getDescription().getValue());
			
			List<SimplePropertyAssociation> spaList = plmActivity.getSimplePropertyAssociation();
			SimplePropertyAssociation spa = null;

			for (Iterator iter2 = spaList.iterator(); iter2.hasNext();) {
				spa = (SimplePropertyAssociation) iter2.next();

				if (spa.getValueType().equals("hints")) {
					StringValue sv = (StringValue) spa.getSpecifiedValue();
					if (sv != null && sv.getValueName().equals("hint"))
						ecrAcceptance.setHints(sv.getValueSpecification().getValue());
				}
			}
			
			PersonOrganizationWithTimestamp ecmPowt = mapToPersonOrganizationWithTimestamp(plmActivity.getUid(), "isAppliedTo", "creator");
			if (ecmPowt != null) 
				ecrAcceptance.setAcceptor(ecmPowt);
			

			Status status = mapRefToStatus(plmWr.getUid(), "isAppliedTo", true);
			ecrAcceptance.setRelatedStatus(status);

			List<ActivityRelationship> plmActRelList = plmActivity.getActivityRelationship();
			if (plmActRelList != null && plmActRelList.size() > 0) {
				ActivityRelationship plmActRel = null;
				
				for (Iterator iter = plmActRelList.iterator(); iter.hasNext();) {
					plmActRel = (ActivityRelationship) iter.next(); 
					if (plmActRel.getRelated().getActivityType().equals("acceptance")) {
						EcrAcceptanceRelationship ecrAcceptanceRel = mapEcrAcceptanceRelationship(plmActRel, plmWr);
						ecrAcceptance.getEcrAcceptanceRelationship().add(ecrAcceptanceRel);						
					}
				}
			}
			
			plmToVdaMap.put(plmActivity.getUid(), new EcmObject[] { ecrAcceptance });
		} else
			ecrAcceptance = (EcrAcceptance) eos[0];
		return ecrAcceptance;
	}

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
			
			ecrSdr.setRelatedSpecificDetail(mapEcrSpecificDetail(plmAr.getRelated()));
			
			plmToVdaMap.put(plmAr.getUid(), new EcmObject[] {ecrSdr});
		} else
			ecrSdr = (EcrSpecificDetailRelationship) eos[0];
		
		return ecrSdr;
	}	
}
