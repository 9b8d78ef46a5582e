package com.ibm.websphere.icp.plm.mapping.util;

import com.ibm.websphere.icp.plm.CrossReferencer;
import com.ibm.websphere.icp.plm.FeatureInfo;
import com.ibm.websphere.icp.plm.GeneratedWrapperClass;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;

import omg.org.plm20.informational.core.PLMObject;
import omg.org.plm20.informational.model.AssignedDocumentSelect;
import omg.org.plm20.informational.model.ClassificationAssociation;
import omg.org.plm20.informational.model.CostProperty;
import omg.org.plm20.informational.model.DesignDisciplineItemDefinition;
import omg.org.plm20.informational.model.DigitalDocument;
import omg.org.plm20.informational.model.Document;
import omg.org.plm20.informational.model.DocumentAssignment;
import omg.org.plm20.informational.model.DocumentRepresentation;
import omg.org.plm20.informational.model.DocumentVersion;
import omg.org.plm20.informational.model.GeneralClassification;
import omg.org.plm20.informational.model.Item;
import omg.org.plm20.informational.model.ItemDefinitionInstanceRelationship;
import omg.org.plm20.informational.model.ItemPropertyAssociation;
import omg.org.plm20.informational.model.ItemVersion;
import omg.org.plm20.informational.model.MassProperty;
import omg.org.plm20.informational.model.NextHigherAssembly;
import omg.org.plm20.informational.model.NumericalValue;
import omg.org.plm20.informational.model.Property;
import omg.org.plm20.informational.model.PropertyValue;
import omg.org.plm20.informational.model.PropertyValueRepresentation;
import omg.org.plm20.informational.model.SpecificItemClassification;
import omg.org.plm20.informational.model.StringValue;
import omg.org.plm20.informational.model.Unit;
import omg.org.plm20.informational.model.ValueRange;

import org.openapplications.oagis._9.ecm.Attachment;
import org.openapplications.oagis._9.ecm.BooleanValue;
import org.openapplications.oagis._9.ecm.EcmFactory;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.ObjectRelationship;
import org.openapplications.oagis._9.ecm.Part;
import org.openapplications.oagis._9.ecm.PropertyValueAssociation;
import org.openapplications.oagis._9.ecm.Status;
import org.openapplications.oagis._9.ecr.EcrContainer;
import org.openapplications.oagis._9.ecr.EcrFactory;

public class PLMToVDAMapUtil {

	private EcrContainer mappedEcrContainer = null;
	private	CrossReferencer plmCR = null;
	
	private	Hashtable <String, EcmObject[]> plmToVdaMap = new Hashtable<String, EcmObject[]>();
	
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
			if (o!=null){
				if (persistToEcrContainer){
					mappedEcrContainer.getPropertyValue().add(o);
				}
			}
		}
		return (org.openapplications.oagis._9.ecm.PropertyValue)o;		
	}	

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
            ecmUnit.setPrefix("");
        	plmToVdaMap.put(plmUnit.getUid(),new EcmObject[]{ecmUnit});
        	mappedEcrContainer.getUnit().add(ecmUnit);
        }	   	                
		return ecmUnit;
	}	
	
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
					ecmDocument = mapDigitalDocumentToDocument(plmDd);
					if (ecmDocument!=null){			
						ecmDocumentList.add(ecmDocument);
					}
				}
			}
		}
		return ecmDocumentList;		
	}
	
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
			Status status = mapRefToStatus(plmDv.getUid(), "isAppliedTo",false);
			ecmDocument.setStatus(status.getStatus());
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

	private Part mapDdidToPart(DesignDisciplineItemDefinition plmDdid) throws DatatypeConfigurationException{
		if (plmDdid==null){
			return null;
		}
		
		ItemVersion plmIv = (ItemVersion)((GeneratedWrapperClass)plmDdid)._getParent();
		Item plmItem = (Item)((GeneratedWrapperClass)plmIv)._getParent();
    	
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
			mappedEcrContainer.getObject().add(ecmPart);			
		}
		return ecmPart;
	}
}
