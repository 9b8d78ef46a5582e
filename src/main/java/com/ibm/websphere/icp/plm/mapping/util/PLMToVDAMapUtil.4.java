package com.ibm.websphere.icp.plm.mapping.util;

import com.ibm.websphere.icp.plm.CrossReferencer;
import com.ibm.websphere.icp.plm.FeatureInfo;
import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import omg.org.plm20.informational.core.PLMObject;
import omg.org.plm20.informational.model.AssignedDocumentSelect;
import omg.org.plm20.informational.model.ClassStructureRelationship;
import omg.org.plm20.informational.model.DateTime;
import omg.org.plm20.informational.model.DateTimeAssignment;
import omg.org.plm20.informational.model.DigitalDocument;
import omg.org.plm20.informational.model.DigitalFile;
import omg.org.plm20.informational.model.Document;
import omg.org.plm20.informational.model.DocumentAssignment;
import omg.org.plm20.informational.model.DocumentContentProperty;
import omg.org.plm20.informational.model.DocumentLocationProperty;
import omg.org.plm20.informational.model.DocumentRepresentation;
import omg.org.plm20.informational.model.DocumentVersion;
import omg.org.plm20.informational.model.ExternalFileIdAndLocation;
import omg.org.plm20.informational.model.ItemPropertyAssociation;
import omg.org.plm20.informational.model.ProductClass;
import omg.org.plm20.informational.model.ProductFunction;
import omg.org.plm20.informational.model.ProductStructureRelationship;
import omg.org.plm20.informational.model.PropertyValue;
import omg.org.plm20.informational.model.PropertyValueRepresentation;
import omg.org.plm20.informational.model.StringValue;

import org.openapplications.oagis._9.ecm.Attachment;
import org.openapplications.oagis._9.ecm.EcmFactory;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.FunctionalElement;
import org.openapplications.oagis._9.ecm.FunctionalElementHierarchy;
import org.openapplications.oagis._9.ecm.Platform;
import org.openapplications.oagis._9.ecm.Series;
import org.openapplications.oagis._9.ecr.EcrContainer;

/**
 * <p>This utility helps in mapping PLM objects (Logical Model) to VDA Objects (Logical Model).
 * </p>
 */
public class PLMToVDAMapUtil {

	private EcrContainer mappedEcrContainer = null;
	private CrossReferencer plmCR= null;

	private Hashtable<String, EcmObject[]> plmToVdaMap = new Hashtable<String, EcmObject[]>();


	private Attachment mapAttachment(AssignedDocumentSelect plmAds){
		if (plmAds == null)
			return null;

		Attachment ecmAttachment = EcmFactory.instance.createAttachment();
		if (plmAds instanceof DigitalFile){
			DigitalFile plmDigitalFile = (DigitalFile)plmAds;
			if (plmDigitalFile.getDocumentFileType() != null){
				String documentTypeName = plmDigitalFile.getDocumentFileType().getDocumentTypeName();
				ecmAttachment.setAttachmentType(documentTypeName);
			}

			List<CrossReferencer.IdrefUsage> irus = plmCR.getIdrefUsages(plmDigitalFile.getUid());
			boolean matchFound = false;
			if (irus != null){

				Iterator iter = irus.iterator();
				while (!matchFound && iter.hasNext()){
					CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter.next();
					PLMObject po = iru.getPLMObject();
					FeatureInfo fi = iru.getFeatureInfo();
					if ((po instanceof ItemPropertyAssociation) &&
							fi.getName().equals("describedElement")){
						ItemPropertyAssociation plmIpa = (ItemPropertyAssociation)po;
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
					if ((po instanceof ClassStructureRelationship) &&
							fi.getName().equals("related")){
						ClassStructureRelationship plmCsr = (ClassStructureRelationship)po;
						ProductClass plmPc = (ProductClass)((GeneratedWrapperClass)plmCsr)._getParent();
						if (plmPc.getLevelType().equals("platform")){
							Platform ecmPlatform = (Platform)mapScope(plmPc);
							if (ecmPlatform != null){
								ecmFunctionalElement.getBelongsTo().add(ecmPlatform);
							}
						}
						if (plmPc.getLevelType().equals("car family")){  //this maps to VDA's Series object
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
					if ((plmPsr.getRelationType() != null) && (plmPsr.getRelationType().equals("decomposition"))){
						FunctionalElementHierarchy ecmFeh = mapProductStructureRelationshipToFunctionalElementHierarchy(plmPsr);
						if (ecmFeh != null){
							ecmFunctionalElement.getFunctionalElementHierarchy().add(ecmFeh);
						}
					}
				}
			}
			plmToVdaMap.put(plmProductFunction.getUid(), new EcmObject[]{ecmFunctionalElement});
			mappedEcrContainer.getFunctionalElement().add(ecmFunctionalElement);
		}
		return ecmFunctionalElement;
	}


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


}
