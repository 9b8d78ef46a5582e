package com.ibm.websphere.icp.plm.mapping.util;

import com.ibm.websphere.icp.plm.CrossReferencer;
import com.ibm.websphere.icp.plm.FeatureInfo;
import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import omg.org.plm20.informational.core.PLMObject;
import omg.org.plm20.informational.model.ActivityElementSelect;
import omg.org.plm20.informational.model.Approval;
import omg.org.plm20.informational.model.ApprovalRelationship;
import omg.org.plm20.informational.model.ApprovalStatus;
import omg.org.plm20.informational.model.ClassStructureRelationship;
import omg.org.plm20.informational.model.ComplexProductRelationship;
import omg.org.plm20.informational.model.DateAndPersonOrganization;
import omg.org.plm20.informational.model.DateTime;
import omg.org.plm20.informational.model.Organization;
import omg.org.plm20.informational.model.ProductClass;
import omg.org.plm20.informational.model.ProductClassRelationship;
import omg.org.plm20.informational.model.ProductComponent;
import omg.org.plm20.informational.model.ProductFunctionComponentSelect;
import omg.org.plm20.informational.model.ProductStructureRelationship;
import org.openapplications.oagis._9.ecm.Date;
import org.openapplications.oagis._9.ecm.EcmFactory;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.PersonInOrganization;
import org.openapplications.oagis._9.ecm.PersonOrganizationAssignment;
import org.openapplications.oagis._9.ecm.PersonOrganizationWithTimestamp;
import org.openapplications.oagis._9.ecm.Scope;
import org.openapplications.oagis._9.ecm.ScopeRelationship;
import org.openapplications.oagis._9.ecm.Status;
import org.openapplications.oagis._9.ecm.StatusRelationship;
import org.openapplications.oagis._9.ecr.EcrContainer;

public class PLMToVDAMapUtil {

	private EcrContainer mappedEcrContainer = null;
	private CrossReferencer plmCR = null;

	//This is a mapping of plmUid to ecmObject that 
	// is generated in this processing.
	//For a given plmUid, CF can direct a query to this
	// table to retrieve and reuse objects in the re-creation of objects
	private Hashtable<String, EcmObject[]> plmToVdaMap = new Hashtable<String, EcmObject[]>();


	private Scope mapScope(ActivityElementSelect plmActivityElementSelect) {

		if (plmActivityElementSelect == null) {
			return null;
		}
		
		EcmObject[] eos = null;
		
		Scope ecmScope = null;

		if (plmActivityElementSelect instanceof ProductComponent ) {

			ProductComponent pc = (ProductComponent)plmActivityElementSelect;
			if ((eos = (EcmObject[])plmToVdaMap.get(pc.getUid())) != null && eos.length > 0) {
				ecmScope = (Scope)eos[0];
			} else {
				ecmScope = EcmFactory.instance.createModule();

				ecmScope.setDescription(pc.getDescription().getValue());
				ecmScope.setId(pc.getId());
				ecmScope.setName(pc.getName().getValue());
				ecmScope.setVersion(pc.getVersionId());

				List<org.openapplications.oagis._9.ecm.Organization> ecmOrgList = 
					mapRefToOrganization(pc.getUid(), 
							"isAppliedTo", "id owner");
				if (ecmOrgList != null && ecmOrgList.size() > 0) {
					ecmScope.setIdOwner(ecmOrgList.get(0));
				}

				List<ComplexProductRelationship> plmCprList = pc.getComplexProductRelationship();
				if (plmCprList != null && plmCprList.size() > 0) {
					Iterator iter = plmCprList.iterator();
					while (iter.hasNext()) {
						ComplexProductRelationship plmCpr = (ComplexProductRelationship)iter.next();
						ScopeRelationship ecmSr = mapComplexProductRelationshipToScopeRelationship(plmCpr);
						if (ecmSr != null) {
							ecmScope.getScopeRelationship().add(ecmSr);
						}
					}
				}
				
				List<ProductStructureRelationship> plmPsrList = pc.getProductStructureRelationship();
				if (plmPsrList != null && plmPsrList.size() > 0) {
					Iterator iter = plmPsrList.iterator();
					while (iter.hasNext()) {
						ProductStructureRelationship plmPsr = (ProductStructureRelationship)iter.next();
						ScopeRelationship ecmSr = mapProductStructureRelationshipToScopeRelationship(plmPsr);
						if (ecmSr != null) {
							ecmScope.getScopeRelationship().add(ecmSr);
						}
					}
				}
								
				plmToVdaMap.put(pc.getUid(), new EcmObject[]{(EcmObject)ecmScope});
				mappedEcrContainer.getScope().add(ecmScope);
			}
		} else if (plmActivityElementSelect instanceof ProductClass) {
			ProductClass pclass = (ProductClass)plmActivityElementSelect;

			if ((eos = (EcmObject[])plmToVdaMap.get(pclass.getUid())) != null && eos.length > 0) {
				ecmScope = (Scope)eos[0];
			} else {
                String levelType = pclass.getLevelType();
                if (levelType.equals("platform")) {
                    ecmScope = EcmFactory.instance.createPlatform();
                } else if (levelType.equals("car family")) {
                    ecmScope = EcmFactory.instance.createSeries();
                }
                else if (levelType.equals("car type")) {
                    ecmScope = EcmFactory.instance.createModelType();
                }
				
				if (pclass.getDescription() != null) {
					ecmScope.setDescription(pclass.getDescription().getValue());
				}
				ecmScope.setId(pclass.getId());
				if (pclass.getName() != null) {
					ecmScope.setName(pclass.getName().getValue());
				}
				ecmScope.setVersion(pclass.getVersionId());

				List<org.openapplications.oagis._9.ecm.Organization> ecmOrgList = 
					mapRefToOrganization(pclass.getUid(), "isAppliedTo", 
							"id owner");
				if (ecmOrgList != null && ecmOrgList.size() > 0) {
					ecmScope.setIdOwner(ecmOrgList.get(0));
				}

				List<ClassStructureRelationship> plmCsrList = 
					pclass.getClassStructureRelationship();
				if (plmCsrList != null && plmCsrList.size() > 0) {
					Iterator iter = plmCsrList.iterator();
					while (iter.hasNext()) {
						ClassStructureRelationship plmCsr = 
							(ClassStructureRelationship)iter.next();
						ScopeRelationship ecmSr = 
							mapClassStructureRelationshipToScopeRelationship(plmCsr);
						if (ecmSr != null) {
							ecmScope.getScopeRelationship().add(ecmSr);
						}
					}
				}
				
				List<ProductClassRelationship> plmPcrList = 
					pclass.getProductClassRelationship();
				if (plmPcrList != null && plmPcrList.size() > 0) {
					Iterator iter = plmPcrList.iterator();
					while (iter.hasNext()) {
						ProductClassRelationship plmPcr = 
							(ProductClassRelationship)iter.next();
						ScopeRelationship ecmSr = 
							mapProductClassRelationshipToScopeRelationship(plmPcr);
						if (ecmSr != null) {
							ecmScope.getScopeRelationship().add(ecmSr);
						}						
					}
				}
				
				plmToVdaMap.put(pclass.getUid(), new EcmObject[]{(EcmObject)ecmScope});
				mappedEcrContainer.getScope().add(ecmScope);
			}
		}
		return ecmScope;
	}

	private ScopeRelationship mapClassStructureRelationshipToScopeRelationship(
			ClassStructureRelationship plmCsr) {

		if (plmCsr == null) {
			return null;
		}
		ScopeRelationship ecmSr = null;
		
		ProductFunctionComponentSelect plmPfcs = plmCsr.getRelated();
		if (plmPfcs instanceof ProductComponent) {
			EcmObject[] eos = null;
			if ((eos = (EcmObject[])plmToVdaMap.get(plmCsr.getUid())) != null && eos.length > 0) {
				ecmSr = (ScopeRelationship)eos[0];
			} else {
				ecmSr = EcmFactory.instance.createScopeRelationship();
				if (plmCsr.getDescription() != null) {
					ecmSr.setDescription(plmCsr.getDescription().getValue());
				}
				ecmSr.setRelationType(plmCsr.getRelationType());
				ecmSr.setRelatedScope(mapScope((ProductComponent)plmCsr.getRelated()));
				plmToVdaMap.put(plmCsr.getUid(), new EcmObject[]{(EcmObject)ecmSr});
			}
		}
		return ecmSr;
	}
	
	private ScopeRelationship mapProductClassRelationshipToScopeRelationship(
			ProductClassRelationship plmPcr) {

		if (plmPcr == null) {
			return null;
		}
		EcmObject[] eos = null;
		ScopeRelationship ecmSr = null;
		
		if ((eos = (EcmObject[])plmToVdaMap.get(plmPcr.getUid())) != null && eos.length > 0) {
			ecmSr = (ScopeRelationship)eos[0];
		} else {
			ecmSr = EcmFactory.instance.createScopeRelationship();
			if (plmPcr.getDescription() != null) {
				ecmSr.setDescription(plmPcr.getDescription().getValue());
			}
			ecmSr.setRelationType(plmPcr.getRelationType());
			ecmSr.setRelatedScope(mapScope(plmPcr.getRelated()));
			plmToVdaMap.put(plmPcr.getUid(), new EcmObject[]{ecmSr});
		}
		return ecmSr;
	}

	private ScopeRelationship mapComplexProductRelationshipToScopeRelationship(
			ComplexProductRelationship plmCpr) {
		if (plmCpr == null) {
			return null;
		}
		EcmObject[] eos = null;
		ScopeRelationship ecmSr = null;
		
		if ((eos = (EcmObject[])plmToVdaMap.get(plmCpr.getUid())) != null && eos.length > 0) {
			ecmSr = (ScopeRelationship)eos[0];
		} else {
			ecmSr = EcmFactory.instance.createScopeRelationship();
			if (plmCpr.getDescription() != null) {
				ecmSr.setDescription(plmCpr.getDescription().getValue());
			}
			ecmSr.setRelationType(plmCpr.getRelationType());
			ecmSr.setRelatedScope(mapScope((ProductComponent)plmCpr.getRelated()));
			
			plmToVdaMap.put(plmCpr.getUid(), new EcmObject[]{ecmSr});
		}
		return ecmSr;
	}
	
	private ScopeRelationship mapProductStructureRelationshipToScopeRelationship(
			ProductStructureRelationship plmPsr) {
		if (plmPsr == null) {
			return null;
		}
		EcmObject[] eos = null;
		ScopeRelationship ecmSr = null;
		
		if ((eos = (EcmObject[])plmToVdaMap.get(plmPsr.getUid())) != null && eos.length > 0) {
			ecmSr = (ScopeRelationship)eos[0];
		} else {
			ecmSr = EcmFactory.instance.createScopeRelationship();
			if (plmPsr.getDescription() != null) {
				ecmSr.setDescription(plmPsr.getDescription().getValue());
			}
			ecmSr.setRelationType(plmPsr.getRelationType());
			ecmSr.setRelatedScope(mapScope((ProductComponent)plmPsr.getRelated()));
			plmToVdaMap.put(plmPsr.getUid(), new EcmObject[]{ecmSr});
		}
		return ecmSr;
	}

	private List<PersonInOrganization> mapRefToPersonInOrganization(String uid, String featureInfoName, String role) {
		if (uid == null || uid == "") {
			return null;
		}
		if (featureInfoName == null || featureInfoName == "") {
			return null;
		}
		if (role == null || role == "") {
			return null;
		}
		List<PersonInOrganization> ecmPioList = new ArrayList<PersonInOrganization>();
		PersonInOrganization ecmPio = null;

		List<CrossReferencer.IdrefUsage> irus = plmCR.getIdrefUsages(uid);
		if (irus != null) {
			Iterator iter = irus.iterator();
			while (iter.hasNext()) {
				CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter.next();
				PLMObject po = iru.getPLMObject();
				FeatureInfo fi = iru.getFeatureInfo();

				if ((po instanceof omg.org.plm20.informational.model.PersonOrganizationAssignment) && 
						fi.getName().equals(featureInfoName)
						&& ((omg.org.plm20.informational.model.PersonOrganizationAssignment)po).getRole().equals(role)) {
					//We have found our PersonOrganizationAssignment
					//	Then, find its parent PersonInOrganization
					omg.org.plm20.informational.model.PersonOrganizationAssignment poa = 
						(omg.org.plm20.informational.model.PersonOrganizationAssignment)po;

					mapPersonOrganizationAssignment(poa);
					
					PLMObject po2 = (PLMObject) ((GeneratedWrapperClass) poa)._getParent();

					if (po2 instanceof omg.org.plm20.informational.model.PersonInOrganization) {
						ecmPio = mapPersonInOrganization((omg.org.plm20.informational.model.PersonInOrganization)po2);
						ecmPioList.add(ecmPio);
					}
				}
			}
		}
		return ecmPioList;
	}

	private List<org.openapplications.oagis._9.ecm.Organization> mapRefToOrganization(String uid, String featureInfoName, String role) {
		if (uid == null || uid == "") {
			return null;
		}
		if (featureInfoName == null || featureInfoName == "") {
			return null;
		}
		if (role == null || role == "") {
			return null;
		}
		List<org.openapplications.oagis._9.ecm.Organization> ecmOrgList = 
			new ArrayList<org.openapplications.oagis._9.ecm.Organization>();
		org.openapplications.oagis._9.ecm.Organization ecmOrg = null;

		List<CrossReferencer.IdrefUsage> irus = plmCR.getIdrefUsages(uid);
		if (irus != null) {
			Iterator iter = irus.iterator();
			while (iter.hasNext()) {
				CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter.next();
				PLMObject po = iru.getPLMObject();
				FeatureInfo fi = iru.getFeatureInfo();

				if ((po instanceof omg.org.plm20.informational.model.PersonOrganizationAssignment) && fi.getName().equals(featureInfoName) 
						&& ((omg.org.plm20.informational.model.PersonOrganizationAssignment)po).getRole().equals(role)) {
					//We have found our PersonOrganizationAssignment
                    //	Then, find its parent Organization
                    
                    omg.org.plm20.informational.model.PersonOrganizationAssignment poa = 
						(omg.org.plm20.informational.model.PersonOrganizationAssignment)po;

					mapPersonOrganizationAssignment(poa);
					
					PLMObject po2 = (PLMObject) ((GeneratedWrapperClass) poa)._getParent();

					if (po2 instanceof Organization) {
						ecmOrg = mapOrganization((Organization)po2);
						ecmOrgList.add(ecmOrg);
					}
				}
			}
		}
		return ecmOrgList;
	}

	private Status mapApproval(Approval plmApproval, boolean persistToEcrContainer) {

		if (plmApproval == null) {
			return null;
		}
		
		Status ecmStatus = null;

		ApprovalStatus plmApprovalStatus = (ApprovalStatus) ((GeneratedWrapperClass) plmApproval)._getParent();
		ecmStatus = mapApprovalStatus(plmApprovalStatus, plmApproval, persistToEcrContainer);

		//Process ApprovalRelationships
		List<ApprovalRelationship> plmArList = plmApproval.getApprovalRelationship();

		Iterator iter = plmArList.iterator();
		while (iter.hasNext()) {
			ApprovalRelationship plmAr = (ApprovalRelationship)iter.next();
			StatusRelationship ecmSr = mapApprovalRelationshipToStatusRelationship(plmAr);
			ecmStatus.getStatusRelationship().add(ecmSr);
		}
		return ecmStatus;
	}

	private StatusRelationship mapApprovalRelationshipToStatusRelationship(ApprovalRelationship plmAr) {

		if (plmAr == null) {
			return null;
		}
		EcmObject[] eos = null;
		StatusRelationship ecmSr = null;
		
		if ((eos = (EcmObject[])plmToVdaMap.get(plmAr.getUid())) != null && eos.length > 0) {
			ecmSr = (StatusRelationship)eos[0];
		} else {
			ecmSr = EcmFactory.instance.createStatusRelationship();
			if (plmAr.getDescription() != null) {
				ecmSr.setDescription(plmAr.getDescription().getValue());
			}
			ecmSr.setRelationType(plmAr.getRelationType());

			//Process the related approval
			Approval plmApprovalRelated = plmAr.getRelated();
			Status ecmStatusRelated = mapApproval(plmApprovalRelated, true);
			ecmSr.setRelatedStatus(ecmStatusRelated);

			plmToVdaMap.put(plmAr.getUid(), new EcmObject[]{ecmSr});
		}
		return ecmSr;
	}

	private Status mapApprovalStatus(ApprovalStatus plmApprovalStatus, Approval plmApproval, boolean persistToEcrContainer) {
		
		if (plmApprovalStatus == null) {
			return null;
		}
        EcmObject[] eos = null;
        Status ecmStatus = null;

        if ((eos = (EcmObject[]) plmToVdaMap.get(plmApprovalStatus.getUid())) != null && eos.length > 0) {
            ecmStatus = (Status) eos[0];
        } else {
            ecmStatus = EcmFactory.instance.createStatus();

            ecmStatus.setStatus(plmApprovalStatus.getStatusName());
            ecmStatus.setActualDate(mapDate(plmApproval.getActualDate()));
            ecmStatus.setPlannedDate(mapDate(plmApproval.getPlannedDate()));
            
            if (plmApproval.getIsApprovedBy() != null && plmApproval.getIsApprovedBy().size() > 0) {
                ecmStatus.setApprovedBy(mapDateAndPersonOrganization((DateAndPersonOrganization) plmApproval.getIsApprovedBy().get(0)));
            }

            plmToVdaMap.put(plmApprovalStatus.getUid(), new EcmObject[] { ecmStatus });

            if (persistToEcrContainer) {
                mappedEcrContainer.getStatus().add(ecmStatus);
            }
        }
        return ecmStatus;
	}

    private Date mapDate(DateTime plmDateTime) {
        if (plmDateTime == null) {
            return null;
        }
        EcmObject[] eos = null;
        Date ecmDate = null;
        if ((eos = (EcmObject[]) plmToVdaMap.get(((DateTime) plmDateTime)
                .getUid())) != null && eos.length > 0) {
            ecmDate = (Date) eos[0];
        } else {
            ecmDate = EcmFactory.instance.createDate();

            ecmDate.setDate(plmDateTime.getDate());
            if (plmDateTime.getTime() != null) {
                ecmDate.setTime(plmDateTime.getTime());
            }

            plmToVdaMap.put(plmDateTime.getUid(), new EcmObject[] { ecmDate });
            mappedEcrContainer.getDate().add(ecmDate);
        }
        return ecmDate;
    }

    private PersonOrganizationWithTimestamp mapDateAndPersonOrganization(
            DateAndPersonOrganization plmDateAndPersonOrganization)
    {
        if (plmDateAndPersonOrganization == null) {
            return null;
        }
        EcmObject[] eos = null;
        PersonOrganizationWithTimestamp ecmPersonOrgTstamp = null;
        if ((eos = (EcmObject[]) plmToVdaMap
                .get(plmDateAndPersonOrganization.getUid())) != null
                && eos.length > 0)
        {
            ecmPersonOrgTstamp = (PersonOrganizationWithTimestamp) eos[0];
        } else {
            ecmPersonOrgTstamp = EcmFactory.instance
                    .createPersonOrganizationWithTimestamp();

            ecmPersonOrgTstamp.setActualDate(mapDate(plmDateAndPersonOrganization
                    .getActualDate()));
        
            PLMObject po = (PLMObject) ((GeneratedWrapperClass) plmDateAndPersonOrganization)._getParent();
            
            if (po instanceof Organization) {
                org.openapplications.oagis._9.ecm.Organization ecmOrg = mapOrganization((Organization)po);
                ecmPersonOrgTstamp.setPersonOrganization(ecmOrg);
            }
            if (po instanceof omg.org.plm20.informational.model.PersonInOrganization) {
                PersonInOrganization ecmPio = 
                    mapPersonInOrganization((omg.org.plm20.informational.model.PersonInOrganization)po);
                ecmPersonOrgTstamp.setPersonOrganization(ecmPio);
            }
            
            plmToVdaMap.put(plmDateAndPersonOrganization.getUid(),
                    new EcmObject[] { ecmPersonOrgTstamp });
        }
        return ecmPersonOrgTstamp;
    }
}
