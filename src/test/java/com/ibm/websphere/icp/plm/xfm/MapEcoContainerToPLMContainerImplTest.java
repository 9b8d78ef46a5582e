/*
 * Tests the ECO to PLM mapping. The sample ECO becomes a work order controlling a work definition
 * activity, whose decomposition holds a specific detail, a comment and an acceptance, with items,
 * documents, organizations, persons and approvals around them. Further tests edit the loaded
 * sample before mapping: an initial header, no header, a functional element as leading scope, and
 * details related to each other. Another test subclasses EcoToPLMMapUtil to map a person
 * organization assignment and a property value association after the container. wrap sets a key
 * and answers the VDA wrapper of an SDO object, which those typed mapping calls take.
 */
package com.ibm.websphere.icp.plm.xfm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import com.ibm.websphere.icp.plm.TestData;
import com.ibm.websphere.icp.plm.util.VDAUtil;
import com.ibm.websphere.icp.plm.xfm.mapping.util.EcoToPLMMapUtil;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.openapplications.oagis._9.eco.EcoPersonOrganizationAssignment;
import org.openapplications.oagis._9.eco.EcoPropertyValueAssociation;

class MapEcoContainerToPLMContainerImplTest {

	/**
	 * Also mapped by the ECM mapping test, which compares both results.
	 */
	static final String SAMPLE = "example/mapEcoContainerToPLMContainer.xml";

	static DataObject map(DataObject request) {
		return new MapEcoContainerToPLMContainerImpl().mapEcoContainerToPLMContainer(request);
	}

	@Test
	void mapsTheSampleEcoToAWorkOrderControllingItsWorkDefinition() {
		MappedPlm plm = MappedPlm.of(() -> map(TestData.load(SAMPLE)));
		assertEquals(List.of(), plm.errors());

		DataObject wo = plm.get("Work_order[Id='ECO-0815']");
		assertEquals("change request", wo.getString("Work_order_type"));
		DataObject wd = plm.get("Activity[Activity_type='work definition']");
		// isControlling leads from the work order to the work definition; the ECR mapping instead
		// points resolvedRequest from the activity back to the request.
		assertEquals(wd, plm.ref(wo, "isControlling"));
		assertEquals("New wiper arm", plm.property(wd, "name"));
		assertEquals("Use the stiffer arm.", plm.property(wd, "description"));
		assertEquals("Replace the wiper arm", wd.getString("Description/Value"));
		assertEquals("in work", wd.getString("Status"));
		assertEquals(List.of("P-300"), plm.elementIds(wd, "input"));
		assertEquals(List.of("P-301"), plm.elementIds(wd, "output"));
		// The scope ids keep their order, the module M-2 before the product class S-1.
		assertEquals(List.of("M-2", "S-1"), plm.elementIds(wd, "scope"));

		Map<String, DataObject> parts = plm.related(wd, "decomposition");
		// related answers the targets of the decomposition relationships keyed by their activity
		// type, so each of the three kinds appears once.
		assertEquals(Set.of("specific detail", "comment", "acceptance"), parts.keySet());
		assertEquals("1", parts.get("specific detail").getString("Id"));
		assertEquals(List.of("P-300"), plm.elementIds(parts.get("specific detail"), "input"));
		DataObject comment = parts.get("comment");
		assertEquals("Order new blades too", comment.getString("Description/Value"));
		assertEquals(List.of("P-300"), plm.elementIds(comment, "input"));
		// The comment's output lists the part before the document.
		assertEquals(List.of("P-301", "D-7"), plm.elementIds(comment, "output"));
		assertEquals("Less noise", parts.get("acceptance").getString("Description/Value"));
		assertEquals("Use up the old arms first", plm.property(parts.get("acceptance"), "hints"));

		// The instance PI-3 sits in the first design discipline definition of version C of P-300.
		assertEquals("PI-3", plm.pc.getString("Item[Id='P-300']/Item_version[Id='C']/Design_discipline_item_definition.0/Item_instance.0/Id"));
		assertEquals(1, plm.pc.getList("Item[Id='P-301']/Item_version[Id='D']/Design_discipline_item_definition").size());
		assertEquals("2", plm.pc.getString("Document[Document_id='D-7']/Document_version.0/Id"));
		// contains rather than equals, as O-2 may be assigned as id owner to more than the work
		// order.
		assertTrue(plm.assigned("Organization[Id='O-2']", "Person_organization_assignment", "id owner").contains(wo));
		assertEquals(List.of(wo), plm.assigned("Organization[Id='O-1']", "Person_organization_assignment", "coordinator contact"));
		String pio = "Person[Person_name='Max Mustermann']/Person_in_organization[Id='E-42']";
		assertEquals(plm.get("Organization[Id='O-2']"), plm.ref(plm.get(pio), "associatedOrganization"));
		assertEquals(List.of(wo), plm.assigned(pio, "Person_organization_assignment", "EC manager"));
		DataObject approval = plm.get("Approval_status[Status_name='released for production']/Approval.0");
		assertTrue(plm.refs(approval, "isAppliedTo").contains(wo));
		// The approval is given by the first date-and-person entry of person in organization E-42.
		assertEquals(plm.get(pio + "/Date_and_person_organization.0"), plm.ref(approval, "isApprovedBy"));
		assertEquals("car family", plm.pc.getString("Product_class[Id='S-1']/Level_type"));
		assertEquals("ProductComponent", plm.get("Complex_product[Id='M-2']").getType().getName());
	}

	@Test
	void mapsAnInitialEcoHeaderToAnInitialChangeRequest() {
		DataObject request = TestData.load(SAMPLE);
		// An InitialEcoHeader replaces the header of EcoId.0, which turns the work order type into
		// initial change request.
		request.getDataObject("ecoContainer/EcoId.0").createDataObject("Header", "urn:vda.de/eco", "InitialEcoHeader").setString("key", "head1");
		assertEquals("initial change request", MappedPlm.of(() -> map(request)).pc.getString("Work_order[Id='ECO-0815']/Work_order_type"));
	}

	@Test
	void letsTheWorkOrderOfAnEcoWithoutHeaderControlItsWorkDefinition() {
		DataObject request = TestData.load(SAMPLE);
		// Without a header, Work_order_type reads as "/NULL", yet the work order still controls
		// the work definition, so that link does not depend on the header.
		request.unset("ecoContainer/EcoId.0/Header");
		MappedPlm plm = MappedPlm.of(() -> map(request));
		DataObject wo = plm.get("Work_order[Id='ECO-0815']");
		assertEquals("/NULL", wo.getString("Work_order_type"));
		assertEquals(plm.get("Activity[Activity_type='work definition']"), plm.ref(wo, "isControlling"));
	}

	@Test
	void mapsAFunctionalElementAsALeadingChangeScope() {
		DataObject request = TestData.load(SAMPLE);
		// The functional element gets the key fe1 and the Id F-1; the header's leading change
		// scope is a space-separated list of keys that now names it after ser1.
		wrap(request.getDataObject("ecoContainer").createDataObject("FunctionalElement"), "fe1")._getSDO().setString("Id", "F-1");
		request.setString("ecoContainer/EcoId.0/Header/LeadingChangeScope", "ser1 fe1");
		MappedPlm plm = MappedPlm.of(() -> map(request));
		// F-1 comes after M-2 and S-1 in the work definition's scope.
		assertEquals(List.of("M-2", "S-1", "F-1"), plm.elementIds(plm.get("Activity[Activity_type='work definition']"), "scope"));
	}

	@Test
	void mapsAcceptancesCommentsAndSpecificDetailsThatReferToEachOther() {
		DataObject request = TestData.load(SAMPLE);
		DataObject eco = request.getDataObject("ecoContainer/EcoId.0");
		// For each kind, a second detail is added with the kind's name as its key, and each of the
		// two gets a relationship of type other that names the key of its partner.
		for (String kind : new String[] {"Acceptance", "Comment", "SpecificDetail"}) {
			DataObject[] pair = {eco.getDataObject("Eco" + kind + ".0"), eco.createDataObject("Eco" + kind)};
			pair[1].setString("key", kind);
			for (int i = 0; i < 2; i++) {
				DataObject rel = pair[i].createDataObject("Eco" + kind + "Relationship");
				rel.setString("key", kind + i);
				rel.setString("RelationType", "other");
				// pair[1 - i] is the partner: for i = 0 the first detail names the second, for i =
				// 1 the reverse.
				rel.setString("Related" + kind, pair[1 - i].getString("key"));
			}
		}
		MappedPlm plm = MappedPlm.of(() -> map(request));
		for (String type : new String[] {"acceptance", "comment", "specific detail"}) {
			DataObject first = plm.get("Activity[Activity_type='" + type + "']");
			DataObject second = plm.related(first, "other").get(type);
			// Following other from the first activity of a type and then back must return to that
			// activity, through a different one.
			assertTrue(first != second && first == plm.related(second, "other").get(type), type);
		}
	}

	@Test
	void appliesAssignmentsAndPropertiesOfAnEcoDetailToTheActivityOfThatDetail() {
		DataObject container = TestData.load(SAMPLE).getDataObject("ecoContainer");
		// Builds an assignment and an association outside the container. The assignment gives the
		// role checker to the first person in organization and applies to the general detail, and
		// the association describes the first specific detail.
		GeneratedWrapperClass poa = wrap(DataFactory.INSTANCE.create("urn:vda.de/eco", "EcoPersonOrganizationAssignment"), "poa1");
		poa._getSDO().setString("Role", "checker");
		// _set with the feature from the class info stores the wrapper of the target as the
		// reference.
		poa._set(poa._getClassInfo().getFeature("PersonOrganization"), VDAUtil.getVDAType(container.getDataObject("PersonInOrganization.0")));
		((EcoPersonOrganizationAssignment) poa).getIsAppliedTo().add(VDAUtil.getVDAType(container.getDataObject("EcoId.0/EcoGeneralDetail")));
		GeneratedWrapperClass pva = wrap(DataFactory.INSTANCE.create("urn:vda.de/eco", "EcoPropertyValueAssociation"), "pva1");
		pva._set(pva._getClassInfo().getFeature("DescribedElement"), VDAUtil.getVDAType(container.getDataObject("EcoId.0/EcoSpecificDetail.0")));
		DataObject pvr = wrap(pva._getSDO().createDataObject("DescribingPropertyValue"), "pvr1")._getSDO();
		// The representation and its string value also get keys, as wrap sets one on each object
		// it is given.
		wrap(pvr.createDataObject("SpecifiedValue", "urn:vda.de/ecm", "StringValue"), "sv1");
		// A double-brace subclass first maps the container, whose mapping makes the activities and
		// person the two extra objects name, then maps the extra objects and answers the result.
		MappedPlm plm = MappedPlm.of(() -> new EcoToPLMMapUtil(container) {
			{
				mapEcoComtainerToPLMContainer();
				mapPersonOrganizationAssignment((EcoPersonOrganizationAssignment) poa);
				mapPropertyValueAssociation((EcoPropertyValueAssociation) pva);
			}
		}.getMappedPLMContainer());
		String pio = "Person[Person_name='Max Mustermann']/Person_in_organization[Id='E-42']";
		assertEquals(List.of(plm.get("Activity[Activity_type='work definition']")), plm.assigned(pio, "Person_organization_assignment", "checker"));
		// The association has no fixed path, so it is found by type name among the contents of the
		// container.
		DataObject association = GeneratedWrapperClass.contents(plm.pc).stream().filter(d -> d.getType().getName().equals("ProcessPropertyAssociation")).findFirst().get();
		assertEquals(plm.get("Activity[Activity_type='specific detail']"), plm.ref(association, "describedElement"));
	}

	/**
	 * Sets the key, then answers the VDA wrapper that VDAUtil gives for the object.
	 */
	static GeneratedWrapperClass wrap(DataObject d, String key) {
		d.setString("key", key);
		return (GeneratedWrapperClass) VDAUtil.getVDAType(d);
	}

	@Test
	void faultsWithoutAnEcoContainerAndOnAnotherContainer() {
		// The ECM message namespace with the EcoContainerMessage type, left without a container
		// for the first fault.
		DataObject request = DataFactory.INSTANCE.create(MapEcrContainerToPLMContainerImplTest.MSG, "EcoContainerMessage");
		DataObject fault = TestData.fault(() -> map(request));
		assertEquals("PLM_exception", fault.getType().getName());
		assertEquals("The request holds no ECO container.", fault.getString("message"));
		// An ECR container placed in ecoContainer gives the second fault.
		request.set("ecoContainer", DataFactory.INSTANCE.create("urn:vda.de/ecr", "EcrContainer"));
		assertEquals("The ECO container given is not an ECO container.", TestData.fault(() -> map(request)).getString("message"));
	}
}
