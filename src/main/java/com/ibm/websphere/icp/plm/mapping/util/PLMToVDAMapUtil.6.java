package com.ibm.websphere.icp.plm.mapping.util;

import com.ibm.websphere.icp.plm.CrossReferencer;
import com.ibm.websphere.icp.plm.FeatureInfo;
import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import omg.org.plm20.informational.core.PLMObject;
import omg.org.plm20.informational.model.ClassificationAttribute;
import omg.org.plm20.informational.model.ClassificationSystem;
import omg.org.plm20.informational.model.CostProperty;
import omg.org.plm20.informational.model.DocumentAssignment;
import omg.org.plm20.informational.model.GeneralClassification;
import omg.org.plm20.informational.model.GeneralClassificationHierarchy;
import omg.org.plm20.informational.model.GeneralProperty;
import omg.org.plm20.informational.model.MassProperty;
import omg.org.plm20.informational.model.Property;
import omg.org.plm20.informational.model.PropertyValue;
import omg.org.plm20.informational.model.PropertyValueRepresentation;
import omg.org.plm20.informational.model.PropertyValueRepresentationRelationship;

import org.openapplications.oagis._9.ecm.Attachment;
import org.openapplications.oagis._9.ecm.ClassAttribute;
import org.openapplications.oagis._9.ecm.ClassHierarchy;
import org.openapplications.oagis._9.ecm.ClassSystem;
import org.openapplications.oagis._9.ecm.EcmFactory;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.EcmRootObject;
import org.openapplications.oagis._9.ecr.EcrContainer;

// Maps PLM classification, property and property value objects to their VDA counterparts,
// caching each mapping and adding the result to the ECR container.
public class PLMToVDAMapUtil 
{
    //Holds result of mapping from PLM to VDA
    private EcrContainer mappedEcrContainer = null;
    private CrossReferencer plmCR = null;

    //Caches mapping of PLM object UIDs to the VDA objects mapped from them
    private Hashtable<String, EcmObject[]> plmToVdaMap = 
        new Hashtable<String, EcmObject[]>();
    
    /**
     * Map plmGeneralClassification to ecm:Class
     * 
     * @param plmGeneralClassification
     * @return ecm:Class
     */
    private org.openapplications.oagis._9.ecm.Class mapGeneralClassificationToClass(GeneralClassification plmGeneralClassification)
    {
        if ( plmGeneralClassification == null )
            return null;
        
        EcmObject[] eos = plmToVdaMap.get(plmGeneralClassification.getUid());
        org.openapplications.oagis._9.ecm.Class ecmClass = null;
        if ( eos != null && eos.length > 0 )
        {
            ecmClass = (org.openapplications.oagis._9.ecm.Class) eos[0];
        }
        else
        {
            ecmClass = EcmFactory.instance.createClass();
            ecmClass.setDescription(plmGeneralClassification.getDescription().getValue());
            ecmClass.setId(plmGeneralClassification.getId());
            ecmClass.setVersion(plmGeneralClassification.getVersionId());
            
            //UsedClassSystem
            ClassSystem ecmClassSystem = mapClassificationSystemToClassSystem(plmGeneralClassification.getUsedClassificationSystem());
            ecmClass.setUsedClassSystem(ecmClassSystem);
                
            //ClassHierarchy
            List<GeneralClassificationHierarchy> plmGenClassHierarchyList = plmGeneralClassification.getGeneralClassificationHierarchy();
            for (Iterator<GeneralClassificationHierarchy> iter = plmGenClassHierarchyList.iterator(); iter.hasNext();)
            {
                GeneralClassificationHierarchy plmGenClassHierarchy = (GeneralClassificationHierarchy) iter.next();
                ClassHierarchy ecmCh = mapGeneralClassificationHierarchyToClassHierarchy(plmGenClassHierarchy);
                ecmClass.getClassHierarchy().add(ecmCh);
            }
            
            //ClassAttributes: found via the objects that reference this classification
            //as their associated classification
            List<CrossReferencer.IdrefUsage> idrefUsageList = plmCR.getIdrefUsages(plmGeneralClassification.getUid());
            if ( idrefUsageList != null )
            {	
				CrossReferencer.IdrefUsage idrefUsage = null;
				PLMObject po = null;
				FeatureInfo fi = null;
				ClassAttribute ecmClassAttr = null;
				ClassificationAttribute plmClassAttr = null;
            	for (Iterator<CrossReferencer.IdrefUsage> iter1 = idrefUsageList.iterator(); iter1.hasNext();)
            	{
            	    idrefUsage = iter1.next();
                    po = idrefUsage.getPLMObject();
                    fi = idrefUsage.getFeatureInfo();
                    if ( po instanceof ClassificationAttribute && fi.getName().equals("associatedClassification") )
                    {
                    	plmClassAttr = (ClassificationAttribute) po;
                		ecmClassAttr = mapClassificationAttributeToClassAttribute(plmClassAttr);
                		ecmClass.getClassAttribute().add(ecmClassAttr);
                    }
            	}
            }
            
            plmToVdaMap.put(plmGeneralClassification.getUid(), new EcmObject[] { ecmClass });
            mappedEcrContainer.get_Class().add(ecmClass);
        }
        
        return ecmClass;
    }

    /**
     * Map plmClassificationAttribute to ecm:ClassAttribute
     * 
     * @param plmClassificationAttribute
     * @return ecm:ClassAttribute
     */
    private ClassAttribute mapClassificationAttributeToClassAttribute(ClassificationAttribute plmClassificationAttribute)
    {
        if ( plmClassificationAttribute == null )
            return null;
        
        EcmObject[] eos = plmToVdaMap.get(plmClassificationAttribute.getUid());
        ClassAttribute ecmClassAttribute = null;
        if ( eos != null && eos.length > 0 )
        {
            ecmClassAttribute = (ClassAttribute) eos[0];
        }
        else
        {
            ecmClassAttribute = EcmFactory.instance.createClassAttribute();
            ecmClassAttribute.setDescription(plmClassificationAttribute.getDescription().getValue());
            ecmClassAttribute.setId(plmClassificationAttribute.getId());
            ecmClassAttribute.setName(plmClassificationAttribute.getName().getValue());
            
            Property plmProperty = plmClassificationAttribute.getAttributeDefinition();
            
            //AttributeDefinition
            if ( plmProperty instanceof GeneralProperty )
            {
                org.openapplications.oagis._9.ecm.Property ecmProperty = mapGeneralPropertyToProperty((GeneralProperty) plmProperty);
                if ( ecmProperty != null )
                {
                    ecmClassAttribute.setAttributeDefinition(ecmProperty);
                }
            }

            //Allowed Values
            List<PropertyValueRepresentation> plmPvrList = plmClassificationAttribute.getAllowedValue();
            for (Iterator<PropertyValueRepresentation> iter = plmPvrList.iterator(); iter.hasNext();)
            {
                PropertyValueRepresentation plmPvr = (PropertyValueRepresentation) iter.next();
                org.openapplications.oagis._9.ecm.PropertyValueRepresentation ecmPvr =
                    mapPropertyValueRepresentation(plmPvr, false);
                ecmClassAttribute.getAllowedValue().add(ecmPvr);
            }
            
            plmToVdaMap.put(plmClassificationAttribute.getUid(), new EcmObject[] { ecmClassAttribute });
            mappedEcrContainer.getClassAttribute().add(ecmClassAttribute);
        }
        
        return ecmClassAttribute;

    }

    /**
     * Map plmGeneralClassificationHierarchy to ecm:ClassHierarchy
     * 
     * @param plmGeneralClassificationHierarchy
     * @return ecm:ClassHierarchy
     */
    private ClassHierarchy mapGeneralClassificationHierarchyToClassHierarchy(GeneralClassificationHierarchy plmGeneralClassificationHierarchy)
    {
        if ( plmGeneralClassificationHierarchy == null )
            return null;
        
        EcmObject[] eos = plmToVdaMap.get(plmGeneralClassificationHierarchy.getUid());
        ClassHierarchy ecmClassHierarchy = null;
        if ( eos != null && eos.length > 0 )
        {
            ecmClassHierarchy = (ClassHierarchy) eos[0];
        }
        else
        {
            ecmClassHierarchy = EcmFactory.instance.createClassHierarchy();
            GeneralClassification plmGenClass = plmGeneralClassificationHierarchy.getSubClassification();
            ecmClassHierarchy.setSubClass(mapGeneralClassificationToClass(plmGenClass));
            plmToVdaMap.put(plmGeneralClassificationHierarchy.getUid(), new EcmObject[] { ecmClassHierarchy });
        }
        
        return ecmClassHierarchy;
    }
    
    /**
     * Map plmClassificationSystem to ecm:ClassSystem
     * 
     * @param plmClassificationSystem
     * @return ecm:ClassSystem
     */
    private ClassSystem mapClassificationSystemToClassSystem(ClassificationSystem plmClassificationSystem)
    {
        if ( plmClassificationSystem == null )
            return null;
        
        EcmObject[] eos = plmToVdaMap.get(plmClassificationSystem.getUid());
        ClassSystem ecmClassSystem = null;
        if ( eos != null && eos.length > 0 )
        {
            ecmClassSystem = (ClassSystem) eos[0];
        }
        else
        {
            ecmClassSystem = EcmFactory.instance.createClassSystem();
            ecmClassSystem.setDescription(plmClassificationSystem.getDescription().getValue());
            ecmClassSystem.setId(plmClassificationSystem.getId());
            
            //AssignedDocument
            List<DocumentAssignment> plmDaList = plmClassificationSystem.getDocumentAssignment();
            DocumentAssignment plmDa = null;
            for (Iterator<DocumentAssignment> iter = plmDaList.iterator(); iter.hasNext();)
            {
                plmDa = (DocumentAssignment) iter.next();
                if (plmDa != null && plmDa.getAssignedDocument() != null)
                {
                    List<Attachment> ecmAttachmentList = mapAttachments(plmDa.getAssignedDocument());
                    if ( ecmAttachmentList != null && ecmAttachmentList.size() > 0 )
                    {
                        for (Iterator<Attachment> iter2 = ecmAttachmentList.iterator(); iter2.hasNext();)
                        {
                            Attachment ecmAttachment = iter2.next();
                            ecmClassSystem.getAttachments().add(ecmAttachment);
                        }
                    }
                }
            }
            plmToVdaMap.put(plmClassificationSystem.getUid(), new EcmObject[] { ecmClassSystem });
            mappedEcrContainer.getClassSystem().add(ecmClassSystem);
        }
        return ecmClassSystem;
    }
    
    /**
     * Map plmProperty to one of the allowed types
     * (This could be a ecm:CostProperty, ecm:MassProperty, or ecm:Property)
     * 
     * @param plmProperty
     * @return the mapped ecm object
     */
    private EcmRootObject mapProperty(Property plmProperty)
    {
        if ( plmProperty == null )
            return null;

        Object o = null;
        if (plmProperty instanceof CostProperty )
        {
            o = mapCostProperty((CostProperty) plmProperty);
        }
        
        if ( plmProperty instanceof MassProperty )
        {
        	o = mapMassProperty((MassProperty) plmProperty);
        }

        if ( plmProperty instanceof GeneralProperty )
        {
            o = mapGeneralPropertyToProperty((GeneralProperty) plmProperty);
        }

        return (EcmRootObject) o;
    }
    /**
     * Map plm CostProperty object to equlivalent ecm:CostProperty 
     * 
     * @param plmCostProperty
     * @return ecm:CostProperty
     */
	private org.openapplications.oagis._9.ecm.CostProperty mapCostProperty(CostProperty plmCostProperty)
	{
        if ( plmCostProperty == null )
            return null;
        
        EcmObject[] eos = plmToVdaMap.get(plmCostProperty.getUid());
        org.openapplications.oagis._9.ecm.CostProperty ecmCostProperty = null;
        if ( eos != null && eos.length > 0 )
        {
            ecmCostProperty = (org.openapplications.oagis._9.ecm.CostProperty) eos[0];
        }
        else
        {
        	ecmCostProperty = EcmFactory.instance.createCostProperty();
        	ecmCostProperty.setCostType(plmCostProperty.getId());
        	ecmCostProperty.setDescription(plmCostProperty.getDescription().getValue());
            
            //AssignedDocument
        	List<DocumentAssignment> plmDaList = plmCostProperty.getDocumentAssignment();
            DocumentAssignment plmDa = null;
            for (Iterator<DocumentAssignment> iter = plmDaList.iterator(); iter.hasNext();)
            {
                plmDa = (DocumentAssignment) iter.next();
                if (plmDa.getRole().equals("additional information"))
                {
                    List<Attachment> ecmAttachmentList = mapAttachments(plmDa.getAssignedDocument());
                    if ( ecmAttachmentList != null && ecmAttachmentList.size() > 0 )
                    {
                        for (Iterator<Attachment> iter2 = ecmAttachmentList.iterator(); iter2.hasNext();)
                        {
                            Attachment ecmAttachment = iter2.next();
                            ecmCostProperty.getAttachments().add(ecmAttachment);
                        }
                    }
                }
            }
            
			//CostValue: the first PropertyValueRepresentation that references this property as its definition
			List<CrossReferencer.IdrefUsage> idrefUsageList = plmCR.getIdrefUsages(plmCostProperty.getUid());
			boolean matchFound = false;
			if ( idrefUsageList != null )
			{
				CrossReferencer.IdrefUsage idrefUsage = null;
				PLMObject po = null;
				FeatureInfo fi = null;
				for (Iterator<CrossReferencer.IdrefUsage> iter = idrefUsageList.iterator(); !matchFound && iter.hasNext();)
				{
					idrefUsage = iter.next();
					po = idrefUsage.getPLMObject();
					fi = idrefUsage.getFeatureInfo();
					if ( po instanceof PropertyValueRepresentation && fi.getName().equals("definition") )
					{
						matchFound = true;
						PropertyValueRepresentation plmPvr = (PropertyValueRepresentation) po;
						org.openapplications.oagis._9.ecm.PropertyValueRepresentation ecmPvr = 
							mapPropertyValueRepresentation(plmPvr, false);
						ecmCostProperty.setCostValue(ecmPvr);
						
					}
				}
			}

			plmToVdaMap.put(plmCostProperty.getUid(), new EcmObject[] {ecmCostProperty});
			mappedEcrContainer.getCostProperty().add(ecmCostProperty);
        }
        return ecmCostProperty;
	}
	
	 /**
     * Map plm MassProperty object to equlivalent ecm:MassProperty 
     * 
     * @param plmMassProperty
     * @return ecm:MassProperty
     */
	private org.openapplications.oagis._9.ecm.MassProperty mapMassProperty(MassProperty plmMassProperty)
	{
		if ( plmMassProperty == null )
            return null;
		
		EcmObject[] eos = plmToVdaMap.get(plmMassProperty.getUid());
        org.openapplications.oagis._9.ecm.MassProperty ecmMassProperty = null;
        if ( eos != null && eos.length > 0 )
        {
        	ecmMassProperty = (org.openapplications.oagis._9.ecm.MassProperty) eos[0];
        }
        else
        {
        	ecmMassProperty = EcmFactory.instance.createMassProperty();
        	ecmMassProperty.setDescription(plmMassProperty.getDescription().getValue());
            
            //AssignedDocument
        	List<DocumentAssignment> plmDaList = plmMassProperty.getDocumentAssignment();
            DocumentAssignment plmDa = null;
            for (Iterator<DocumentAssignment> iter = plmDaList.iterator(); iter.hasNext();)
            {
                plmDa = (DocumentAssignment) iter.next();
                if (plmDa.getRole().equals("additional information"))
                {
                    List<Attachment> ecmAttachmentList = mapAttachments(plmDa.getAssignedDocument());
                    if ( ecmAttachmentList != null && ecmAttachmentList.size() > 0 )
                    {
                        for (Iterator<Attachment> iter2 = ecmAttachmentList.iterator(); iter2.hasNext();)
                        {
                            Attachment ecmAttachment = iter2.next();
                            ecmMassProperty.getAttachments().add(ecmAttachment);
                        }
                    }
                }
            }
            
			//MassValue: the first PropertyValueRepresentation that references this property as its definition
			List<CrossReferencer.IdrefUsage> idrefUsageList = plmCR.getIdrefUsages(plmMassProperty.getUid());
			boolean matchFound = false;
			if ( idrefUsageList != null )
			{
				CrossReferencer.IdrefUsage idrefUsage = null;
				PLMObject po = null;
				FeatureInfo fi = null;
				for (Iterator<CrossReferencer.IdrefUsage> iter = idrefUsageList.iterator(); !matchFound && iter.hasNext();)
				{
					idrefUsage = iter.next();
					po = idrefUsage.getPLMObject();
					fi = idrefUsage.getFeatureInfo();
					if ( po instanceof PropertyValueRepresentation && fi.getName().equals("definition") )
					{
						matchFound = true;
						PropertyValueRepresentation plmPvr = (PropertyValueRepresentation) po;
						org.openapplications.oagis._9.ecm.PropertyValueRepresentation ecmPvr = 
							mapPropertyValueRepresentation(plmPvr, false);
						ecmMassProperty.setMassValue(ecmPvr);
						
					}
				}
			}
			
			plmToVdaMap.put(plmMassProperty.getUid(), new EcmObject[] {ecmMassProperty});
			mappedEcrContainer.getMassProperty().add(ecmMassProperty);
        }
		return ecmMassProperty;
	}
	
	 /**
     * Map plmGeneralProperty to ecm:Property
     * 
     * @param plmGeneralProperty
     * @return ecm:Property
     */
    private org.openapplications.oagis._9.ecm.Property mapGeneralPropertyToProperty(GeneralProperty plmGeneralProperty)
    {
        if ( plmGeneralProperty == null )
            return null;
        
        EcmObject[] eos = plmToVdaMap.get(plmGeneralProperty.getUid());
        org.openapplications.oagis._9.ecm.Property ecmProperty = null;
        if ( eos != null && eos.length > 0 )
        {
            ecmProperty = (org.openapplications.oagis._9.ecm.Property) eos[0];
        }
        else
        {
            ecmProperty = EcmFactory.instance.createProperty();
            ecmProperty.setDescription(plmGeneralProperty.getDescription().getValue());
            ecmProperty.setPropertyType(plmGeneralProperty.getPropertyType());
            
            //AssignedDocument
            List<DocumentAssignment> plmDaList = plmGeneralProperty.getDocumentAssignment();
            DocumentAssignment plmDa = null;
            for (Iterator<DocumentAssignment> iter = plmDaList.iterator(); iter.hasNext();)
            {
                plmDa = (DocumentAssignment) iter.next();
                if (plmDa.getRole().equals("additional information"))
                {
                    List<Attachment> ecmAttachmentList = mapAttachments(plmDa.getAssignedDocument());
                    if ( ecmAttachmentList != null && ecmAttachmentList.size() > 0 )
                    {
                        for (Iterator<Attachment> iter2 = ecmAttachmentList.iterator(); iter2.hasNext();)
                        {
                            Attachment ecmAttachment = iter2.next();
                            ecmProperty.getAttachments().add(ecmAttachment);
                        }
                    }
                }
            }
            plmToVdaMap.put(plmGeneralProperty.getUid(), new EcmObject[] { ecmProperty });
            mappedEcrContainer.getProperty().add(ecmProperty);
        }
        return ecmProperty;
    }
	
	/**
     * Map plmPropertyValueRepresentation object to equlivalent ecm:PropertyValueRepresentation 
     * 
     * @param plmPvr
     * @param persistToEcrContainer whether to add the result to the ECR container
     * @return PropertyValueRepresentation
     */
    private org.openapplications.oagis._9.ecm.PropertyValueRepresentation mapPropertyValueRepresentation(PropertyValueRepresentation plmPvr, boolean persistToEcrContainer)
    {
    	if ( plmPvr == null )
    		return null;
    	
        EcmObject[] eos = plmToVdaMap.get(plmPvr.getUid());
        org.openapplications.oagis._9.ecm.PropertyValueRepresentation ecmPvr = null;
        if ( eos != null && eos.length > 0 )
        {
        	ecmPvr = (org.openapplications.oagis._9.ecm.PropertyValueRepresentation) eos[0];
        }
        else
        {
        	ecmPvr = EcmFactory.instance.createPropertyValueRepresentation();
        	ecmPvr.setQualifier(plmPvr.getQualifier());
        	ecmPvr.setValueDetermination(plmPvr.getValueDetermination());
        	
            //Definition
        	Property plmProperty = plmPvr.getDefinition();
            
            if ( plmProperty instanceof GeneralProperty )
            {
                org.openapplications.oagis._9.ecm.Property ecmProperty = mapGeneralPropertyToProperty((GeneralProperty) plmPvr.getDefinition());
                if ( ecmProperty != null )
                {
                    ecmPvr.setDefinition(ecmProperty);
                }
            }
            
        	//Map PropertyValue
            PropertyValue plmPv = (PropertyValue) ((GeneratedWrapperClass)plmPvr)._getParent();
            ecmPvr.setSpecifiedValue(mapPropertyValue(plmPv, false));
            
            //Map PropertyValueRepresentationRelationship
            List<PropertyValueRepresentationRelationship> plmPvrRelationshipList = plmPvr.getPropertyValueRepresentationRelationship();
            for (Iterator<PropertyValueRepresentationRelationship> iter = plmPvrRelationshipList.iterator(); iter.hasNext();)
            {
                PropertyValueRepresentationRelationship plmPvrRelationship = (PropertyValueRepresentationRelationship) iter.next();
                org.openapplications.oagis._9.ecm.PropertyValueRepresentationRelationship ecmPvrRelationship =
                    mapPropertyValueRepresentationRelationship(plmPvrRelationship);
                ecmPvr.getPropertyValueRepresentationRelationship().add(ecmPvrRelationship);
            }
            plmToVdaMap.put(plmPvr.getUid(), new EcmObject[] {ecmPvr});
            if ( persistToEcrContainer )
            	mappedEcrContainer.getPropertyValueRepresentation().add(ecmPvr);
        }
        return ecmPvr;
    }

	/**
     * Map plmPropertyValueRepresentationRelationship object to equlivalent 
     * ecm:PropertyValueRepresentationRelationship 
     * 
     * @param plmPvrr
     * @return ecm:PropertyValueRepresentationRelationship
     */
    private org.openapplications.oagis._9.ecm.PropertyValueRepresentationRelationship mapPropertyValueRepresentationRelationship(PropertyValueRepresentationRelationship plmPvrr)
    {
    	if ( plmPvrr == null )
    		return null;
    	
        EcmObject[] eos = plmToVdaMap.get(plmPvrr.getUid());
        org.openapplications.oagis._9.ecm.PropertyValueRepresentationRelationship ecmPvrr = null;
        if ( eos != null && eos.length > 0 )
        {
        	ecmPvrr = (org.openapplications.oagis._9.ecm.PropertyValueRepresentationRelationship) eos[0];
        }
        else
        {
        	ecmPvrr = EcmFactory.instance.createPropertyValueRepresentationRelationship();
        	
        	if ( plmPvrr.getDescription() != null )
        		ecmPvrr.setDescription(plmPvrr.getDescription().getValue());
        	
        	ecmPvrr.setRelationType(plmPvrr.getRelationType());

        	//Map related object
        	org.openapplications.oagis._9.ecm.PropertyValueRepresentation ecmPvr = 
        		mapPropertyValueRepresentation(plmPvrr.getRelated(), false);
        	ecmPvrr.setRelated(ecmPvr);
            
            plmToVdaMap.put(plmPvrr.getUid(), new EcmObject[] {ecmPvrr});
        }
        return ecmPvrr;
    }

}
