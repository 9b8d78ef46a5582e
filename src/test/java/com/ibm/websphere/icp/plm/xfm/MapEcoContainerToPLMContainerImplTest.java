package com.ibm.websphere.icp.plm.xfm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.websphere.icp.plm.TestData;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class MapEcoContainerToPLMContainerImplTest {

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
		assertEquals(wd, plm.ref(wo, "isControlling"));
		assertEquals("New wiper arm", plm.property(wd, "name"));
		assertEquals("Use the stiffer arm.", plm.property(wd, "description"));
		assertEquals("Replace the wiper arm", wd.getString("Description/Value"));
		assertEquals("in work", wd.getString("Status"));
		assertEquals(List.of("P-300"), plm.elementIds(wd, "input"));
		assertEquals(List.of("P-301"), plm.elementIds(wd, "output"));
		assertEquals(List.of("M-2"), plm.elementIds(wd, "scope"));

		Map<String, DataObject> parts = plm.related(wd, "decomposition");
		assertEquals(Set.of("specific detail", "comment", "acceptance"), parts.keySet());
		assertEquals("1", parts.get("specific detail").getString("Id"));
		assertEquals(List.of("P-300"), plm.elementIds(parts.get("specific detail"), "input"));
		DataObject comment = parts.get("comment");
		assertEquals("Order new blades too", comment.getString("Description/Value"));
		assertEquals(List.of("P-300"), plm.elementIds(comment, "input"));
		assertEquals(List.of("P-301", "D-7"), plm.elementIds(comment, "output"));
		assertEquals("Less noise", parts.get("acceptance").getString("Description/Value"));
		assertEquals("Use up the old arms first", plm.property(parts.get("acceptance"), "hints"));

		assertEquals("PI-3", plm.pc.getString("Item[Id='P-300']/Item_version[Id='C']/Design_discipline_item_definition.0/Item_instance.0/Id"));
		assertEquals(1, plm.pc.getList("Item[Id='P-301']/Item_version[Id='D']/Design_discipline_item_definition").size());
		assertEquals("2", plm.pc.getString("Document[Document_id='D-7']/Document_version.0/Id"));
		assertTrue(plm.assigned("Organization[Id='O-2']", "Person_organization_assignment", "id owner").contains(wo));
		assertEquals(List.of(wo), plm.assigned("Organization[Id='O-1']", "Person_organization_assignment", "coordinator contact"));
		String pio = "Person[Person_name='Max Mustermann']/Person_in_organization[Id='E-42']";
		assertEquals(plm.get("Organization[Id='O-2']"), plm.ref(plm.get(pio), "associatedOrganization"));
		assertEquals(List.of(wo), plm.assigned(pio, "Person_organization_assignment", "EC manager"));
		DataObject approval = plm.get("Approval_status[Status_name='released for production']/Approval.0");
		assertTrue(plm.refs(approval, "isAppliedTo").contains(wo));
		assertEquals(plm.get(pio + "/Date_and_person_organization.0"), plm.ref(approval, "isApprovedBy"));
		assertEquals("car family", plm.pc.getString("Product_class[Id='S-1']/Level_type"));
		assertEquals("ProductComponent", plm.get("Complex_product[Id='M-2']").getType().getName());
	}

	@Test
	void mapsAnInitialEcoHeaderToAnInitialChangeRequest() {
		DataObject request = TestData.load(SAMPLE);
		request.getDataObject("ecoContainer/EcoId.0").createDataObject("Header", "urn:vda.de/eco", "InitialEcoHeader").setString("key", "head1");
		assertEquals("initial change request", MappedPlm.of(() -> map(request)).pc.getString("Work_order[Id='ECO-0815']/Work_order_type"));
	}

	@Test
	void letsTheWorkOrderOfAnEcoWithoutHeaderControlItsWorkDefinition() {
		DataObject request = TestData.load(SAMPLE);
		request.unset("ecoContainer/EcoId.0/Header");
		MappedPlm plm = MappedPlm.of(() -> map(request));
		DataObject wo = plm.get("Work_order[Id='ECO-0815']");
		assertEquals("/NULL", wo.getString("Work_order_type"));
		assertEquals(plm.get("Activity[Activity_type='work definition']"), plm.ref(wo, "isControlling"));
	}

	@Test
	void faultsWithoutAnEcoContainerAndOnAnotherContainer() {
		DataObject request = DataFactory.INSTANCE.create(MapEcrContainerToPLMContainerImplTest.MSG, "EcoContainerMessage");
		DataObject fault = TestData.fault(() -> map(request));
		assertEquals("PLM_exception", fault.getType().getName());
		assertEquals("The request holds no ECO container.", fault.getString("message"));
		request.set("ecoContainer", DataFactory.INSTANCE.create("urn:vda.de/ecr", "EcrContainer"));
		assertEquals("The ECO container given is not an ECO container.", TestData.fault(() -> map(request)).getString("message"));
	}
}
