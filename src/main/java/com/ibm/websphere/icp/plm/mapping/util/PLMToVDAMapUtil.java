package com.ibm.websphere.icp.plm.mapping.util;

import com.ibm.websphere.icp.plm.CrossReferencer;
import com.ibm.websphere.icp.plm.FeatureInfo;
import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import com.ibm.websphere.icp.plm.util.PLMServicesUtil;

import commonj.sdo.DataObject;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;

import omg.org.plm20.informational.core.PLMObject;
import omg.org.plm20.informational.model.Activity;
import omg.org.plm20.informational.model.ActivityRelationship;
import omg.org.plm20.informational.model.Address;
import omg.org.plm20.informational.model.ClassificationAttribute;
import omg.org.plm20.informational.model.ClassificationSystem;
import omg.org.plm20.informational.model.DateTime;
import omg.org.plm20.informational.model.Document;
import omg.org.plm20.informational.model.Duration;
import omg.org.plm20.informational.model.EventReference;
import omg.org.plm20.informational.model.GeneralClassification;
import omg.org.plm20.informational.model.Item;
import omg.org.plm20.informational.model.Organization;
import omg.org.plm20.informational.model.OrganizationRelationship;
import omg.org.plm20.informational.model.PLMContainer;
import omg.org.plm20.informational.model.Person;
import omg.org.plm20.informational.model.ProductClass;
import omg.org.plm20.informational.model.ProductComponent;
import omg.org.plm20.informational.model.ProductFunction;
import omg.org.plm20.informational.model.Project;
import omg.org.plm20.informational.model.Property;
import omg.org.plm20.informational.model.PropertyValue;
import omg.org.plm20.informational.model.Unit;
import omg.org.plm20.informational.model.WorkRequest;
import org.openapplications.oagis._9.ecm.EcmFactory;
import org.openapplications.oagis._9.ecm.EcmObject;
import org.openapplications.oagis._9.ecm.PersonInOrganization;
import org.openapplications.oagis._9.ecm.PersonOrganizationAssignment;
import org.openapplications.oagis._9.ecr.EcrAcceptance;
import org.openapplications.oagis._9.ecr.EcrComment;
import org.openapplications.oagis._9.ecr.EcrContainer;
import org.openapplications.oagis._9.ecr.EcrGeneralDetail;
import org.openapplications.oagis._9.ecr.EcrId;
import org.openapplications.oagis._9.ecr.EcrSpecificDetail;
import org.openapplications.oagis._9.ecr.InitialEcrHeader;
import org.openapplications.oagis._9.ecr.impl.EcrFactoryImpl;

// Maps the contents of a PLM container onto VDA ECR objects.
public class PLMToVDAMapUtil {

	private PLMContainer plmContainer = null;
	private EcrContainer mappedEcrContainer = null;
	private CrossReferencer plmCR = null;

	public DataObject getMappedEcrContainer() {
		return (mappedEcrContainer != null) ? mappedEcrContainer._getSDO() : null;
	}

	// Keeps track of the mapping between PLM entity uid and mapped VDA entity
	// (Ecm wrapper)
	private Hashtable<String, EcmObject[]> plmToVdaMap = new Hashtable<String, EcmObject[]>();

	public PLMToVDAMapUtil(DataObject plmContainerDO) {
		this.plmContainer = ((plmContainerDO != null) ? (PLMContainer)PLMServicesUtil.getPLMServicesType(plmContainerDO) : null );
	}

	public void mapPLMContainerToEcrContainer() throws DatatypeConfigurationException {
		if ( plmContainer == null )
			return;
		plmCR = new CrossReferencer(plmContainer);
		plmCR.crossreference(true);
		mappedEcrContainer = EcrFactoryImpl.instance.createEcrContainer();
		List<FeatureInfo> fis = ((GeneratedWrapperClass)plmContainer)._getClassInfo().getFeatures();
		for(Iterator iterator = fis.iterator(); iterator.hasNext();){
			FeatureInfo fi = (FeatureInfo)iterator.next();
			Object o = ((GeneratedWrapperClass)plmContainer)._get(fi);
			if (o != null && o instanceof java.util.List) {
				mappedEcrContainer = (mappedEcrContainer != null) ? mappedEcrContainer : EcrFactoryImpl.instance.createEcrContainer();
				List<PLMObject> l = (List<PLMObject>)o;
				if ( l != null && l.size() > 0 ) {
					Iterator<PLMObject> iter1 = l.iterator();
					while (iter1.hasNext()) {
						mapPlmEntity(iter1.next());
					}
				}
			}
		}
	}
	
	private void mapPlmEntity(PLMObject po) throws DatatypeConfigurationException {
		if (po instanceof WorkRequest) {
			mapWorkRequest((WorkRequest) po);
		}
		if (po instanceof GeneralClassification) {
			mapGeneralClassificationToClass((GeneralClassification) po);
		}
		if (po instanceof ClassificationSystem) {
			mapClassificationSystemToClassSystem((ClassificationSystem) po);
		}
		if (po instanceof Activity) {
			mapActivity((Activity) po);
		}
		if (po instanceof ProductFunction) {
			mapProductFunction((ProductFunction) po);
		}		
		if (po instanceof ProductClass) {
			mapScope((ProductClass) po);
		}
		if (po instanceof ProductComponent) {
			mapScope((ProductComponent) po);
		}
		if (po instanceof EventReference) {
			mapEventReference((EventReference) po);
		}
		if (po instanceof Project) {
			mapProject((Project) po);
		}
		if ((Object) po instanceof Property) {
			mapProperty((Property) (Object) po);
		}
		if (po instanceof Unit) {
			mapUnit((Unit) po);
		}
		if (po instanceof ClassificationAttribute) {
			mapClassificationAttributeToClassAttribute((ClassificationAttribute) po);
		}
		if (po instanceof Duration) {
			mapDuration((Duration) po);
		}
		if (po instanceof Item) {
			mapToObject((Item) po);
		}
		if (po instanceof Document) {
			mapDocument((Document) po);
		}
		if (po instanceof PropertyValue) {
			mapPropertyValue((PropertyValue) po, true);
		}
		if (po instanceof Person) {
			mapPerson((Person) po);
		}
		if (po instanceof Organization) {
			mapOrganization((Organization) po);
		}
		if (po instanceof DateTime) {
			mapDate((DateTime) po);
		}
	}
	
	private void mapWorkRequest(WorkRequest wr) throws DatatypeConfigurationException {
		if (wr == null)
			return;
		EcmObject[] eos = plmToVdaMap.get(wr.getUid());
		EcrId ecrId = null;
		InitialEcrHeader initialEcrHeader = null;
		if (eos != null && eos.length > 0) {
			ecrId = (EcrId) eos[0];
		} else {
			ecrId = EcrFactoryImpl.instance.createEcrId();

			if (wr.getRequestType().equals("change request")) {
				initialEcrHeader = mapEcrHeader(wr);
				ecrId.setHeader(initialEcrHeader);
			} else {
				if (wr.getRequestType().equals("initial change request")) {
					initialEcrHeader = mapInitialEcrHeader(wr);
					ecrId.setHeader(initialEcrHeader);
				}
			}
			ecrId.setId(wr.getId());

			// Map the id owner
			List<org.openapplications.oagis._9.ecm.Organization> ecmOrgList = mapRefToOrganization(wr.getUid(), "isAppliedTo", "id owner");
			if ( ecmOrgList != null && ecmOrgList.size() > 0 ) {
				ecrId.setIdOwner(ecmOrgList.get(0));
			}

			List<PersonInOrganization> ecmPioList = new ArrayList<PersonInOrganization>();
			PersonInOrganization ecmPio = null;
			List<CrossReferencer.IdrefUsage> irus = plmCR.getIdrefUsages(wr.getUid());
			if ( irus != null ) {
				Iterator iter = irus.iterator();
				while (iter.hasNext()) {
					CrossReferencer.IdrefUsage iru = (CrossReferencer.IdrefUsage)iter.next();
					PLMObject po = iru.getPLMObject();
					FeatureInfo fi = iru.getFeatureInfo();
					if ( po instanceof Activity  && fi.getName().equals("resolvedRequest") && ((Activity) po).getActivityType().equals("work definition")) {
						// Map the General detail
						Activity plmActivity = (Activity) po;
						EcrGeneralDetail ecrGeneralDetail = mapEcrGeneralDetail(plmActivity);
						ecrId.setEcrGeneralDetail(ecrGeneralDetail);

						// Map the comment, acceptance and specific detail
						List<ActivityRelationship> plmArList = plmActivity.getActivityRelationship();
						Iterator iter2 = plmArList.iterator();
						while (iter2.hasNext()) {
							ActivityRelationship plmAr = (ActivityRelationship)iter2.next();
							if (plmAr.getRelationType().equals("decomposition")) {
								if (plmAr.getRelated().getActivityType().equals("specific detail")) {
									EcrSpecificDetail ecrSpecificDetail = mapEcrSpecificDetail(plmAr.getRelated());
									ecrId.getEcrSpecificDetail().add(ecrSpecificDetail);
								}
								if (plmAr.getRelated().getActivityType().equals("comment")) {
									EcrComment ecrComment = mapEcrComment(plmAr.getRelated());
									ecrId.getEcrComment().add(ecrComment);
								}
								if (plmAr.getRelated().getActivityType().equals("acceptance")) {
									EcrAcceptance ecrAcceptance = mapEcrAcceptance(plmAr.getRelated(), wr);
									ecrId.getEcrAcceptance().add(ecrAcceptance);								
								}
							}
						}
					}
				}
			}
			mappedEcrContainer.getEcrId().add(ecrId); // Map the Ecr to root object
			plmToVdaMap.put(wr.getUid(), new EcmObject[] { (EcmObject) ecrId });
		} 
	}

	private PersonOrganizationAssignment mapPersonOrganizationAssignment(omg.org.plm20.informational.model.PersonOrganizationAssignment poa) {
		if (poa == null)
			return null;
		EcmObject[] eos = plmToVdaMap.get(poa.getUid());
		PersonOrganizationAssignment ecrPoa = null;
		if (eos != null && eos.length > 0) {
			ecrPoa = (PersonOrganizationAssignment) eos[0];
		} else {
			ecrPoa = EcrFactoryImpl.instance.createEcrPersonOrganizationAssignment();
			ecrPoa.setRole(poa.getRole());
		}
		plmToVdaMap.put(poa.getUid(), new EcmObject[] { (EcmObject) ecrPoa });
		return ecrPoa;
	}

	private org.openapplications.oagis._9.ecm.Organization mapOrganization(Organization plmOrg) {
		if (plmOrg == null)
			return null;
		EcmObject[] eos = plmToVdaMap.get(plmOrg.getUid());
		org.openapplications.oagis._9.ecm.Organization ecrOrg = null;
		if (eos != null && eos.length > 0) {
			ecrOrg = (org.openapplications.oagis._9.ecm.Organization) eos[0];
		} else {
			ecrOrg = EcmFactory.instance.createOrganization();
			ecrOrg.setId(plmOrg.getId());
			ecrOrg.setName(plmOrg.getOrganizationName());
			ecrOrg.setOrganizationType(plmOrg.getOrganizationType());
			Address plmAddress = plmOrg.getPostalAddress();
			if ( plmAddress != null ) {
				org.openapplications.oagis._9.ecm.Address ecmAddress = mapAddress(plmAddress);
				if ( ecmAddress != null ) {
					ecrOrg.setAddress(ecmAddress);
				}
			}
			
			List<OrganizationRelationship> plmOrgRelList = plmOrg.getOrganizationRelationship();
			Iterator iter = plmOrgRelList.iterator();
			while ( iter.hasNext() ) {
				OrganizationRelationship plmOrgRel = (OrganizationRelationship)iter.next();
				org.openapplications.oagis._9.ecm.OrganizationRelationship ecmOrganizationRelationship = mapOrganizationRelationship(plmOrgRel);
				if ( ecmOrganizationRelationship != null ) {
					ecrOrg.getOrganizationRelationship().add(ecmOrganizationRelationship);
				}
			}
			plmToVdaMap.put(plmOrg.getUid(), new EcmObject[] { (EcmObject) ecrOrg });
			mappedEcrContainer.getOrganization().add(ecrOrg);
		}
		return ecrOrg;
	}

	private org.openapplications.oagis._9.ecm.OrganizationRelationship mapOrganizationRelationship(OrganizationRelationship plmOrgRel) {
		if (plmOrgRel == null)
			return null;
		EcmObject[] eos = plmToVdaMap.get(plmOrgRel.getUid());
		org.openapplications.oagis._9.ecm.OrganizationRelationship ecrOrgRel = null;
		if (eos != null && eos.length > 0) {
			ecrOrgRel = (org.openapplications.oagis._9.ecm.OrganizationRelationship) eos[0];
		} else {
			ecrOrgRel = EcmFactory.instance.createOrganizationRelationship();

			ecrOrgRel.setDescription(plmOrgRel.getDescription().getValue());
			ecrOrgRel.setRelationType(plmOrgRel.getRelationType());

			String orgRelatedUid = plmOrgRel._getSDO().getString("related");
			Organization plmOrgRelated = (Organization) plmCR.getPLMObjectByUid(orgRelatedUid);
			ecrOrgRel.setRelatedOrganization(mapOrganization(plmOrgRelated));
			plmToVdaMap.put(plmOrgRel.getUid(), new EcmObject[] { (EcmObject) ecrOrgRel });
		}
		return ecrOrgRel;
	}

	private org.openapplications.oagis._9.ecm.Address mapAddress(Address plmAddress) {
		if (plmAddress == null)
			return null;
		EcmObject[] eos = plmToVdaMap.get(plmAddress.getUid());
		org.openapplications.oagis._9.ecm.Address ecmAddress = null;
		if (eos != null && eos.length > 0) {
			ecmAddress = (org.openapplications.oagis._9.ecm.Address) eos[0];
		} else {
			ecmAddress = EcmFactory.instance.createAddress();

			ecmAddress.setCountry(plmAddress.getCountry());
			ecmAddress.setEmailAddress(plmAddress.getElectronicMailAddress());
			ecmAddress.setFacsimileNumber(plmAddress.getFacsimileNumber());
			ecmAddress.setInternalLocation(plmAddress.getInternalLocation());
			ecmAddress.setPostalBox(plmAddress.getPostalBox());
			ecmAddress.setPostalCode(plmAddress.getPostalCode());
			ecmAddress.setRegion(plmAddress.getRegion());
			ecmAddress.setStreet(plmAddress.getStreet());
			ecmAddress.setStreetNumber(plmAddress.getStreetNumber());
			ecmAddress.setPhoneNumber(plmAddress.getTelephoneNumber());
			ecmAddress.setTown(plmAddress.getTown());
			plmToVdaMap.put(plmAddress.getUid(), new EcmObject[] { (EcmObject) ecmAddress });
		}
		return ecmAddress;
	}

	private PersonInOrganization mapPersonInOrganization(omg.org.plm20.informational.model.PersonInOrganization plmPio) {
		if (plmPio == null)
			return null;
		EcmObject[] eos = plmToVdaMap.get(plmPio.getUid());
		PersonInOrganization ecmPio = null;
		org.openapplications.oagis._9.ecm.Person ecmPerson = null;
		if (eos != null && eos.length > 0) {
			ecmPio = (PersonInOrganization) eos[0];
		} else {
			ecmPio = EcmFactory.instance.createPersonInOrganization();

			ecmPio.setId(plmPio.getId());
			ecmPio.setLocation(mapAddress(plmPio.getLocation()));
			ecmPio.setRole(plmPio.getRole());
			ecmPio.setOrganization(mapOrganization(plmPio.getAssociatedOrganization()));
			ecmPerson = mapPerson((Person)((Person)((GeneratedWrapperClass)plmPio)._getParent()));
			ecmPio.setPerson(ecmPerson);

			plmToVdaMap.put(plmPio.getUid(), new EcmObject[] { (EcmObject) ecmPio });
			mappedEcrContainer.getPersonInOrganization().add(ecmPio);
		}
		return ecmPio;
	}
	
	private org.openapplications.oagis._9.ecm.Person mapPerson(Person plmPerson) {
		if (plmPerson == null)
			return null;
		EcmObject[] eos = plmToVdaMap.get(plmPerson.getUid());
		org.openapplications.oagis._9.ecm.Person ecmPerson = null;
		if (eos != null && eos.length > 0) {
			ecmPerson = (org.openapplications.oagis._9.ecm.Person) eos[0];
		} else {
			ecmPerson = EcmFactory.instance.createPerson();

			ecmPerson.setName(plmPerson.getPersonName());

			String addressUid = plmPerson._getSDO().getString("preferredBusinessAddress");
			Address plmAddress = (Address) plmCR.getPLMObjectByUid(addressUid);
			org.openapplications.oagis._9.ecm.Address ecmAddress = mapAddress(plmAddress);
			ecmPerson.setAddress(ecmAddress);

			plmToVdaMap.put(plmPerson.getUid(), new EcmObject[] { (EcmObject) ecmPerson });
			mappedEcrContainer.getPerson().add(ecmPerson);
		}
		return ecmPerson;
	}
}
