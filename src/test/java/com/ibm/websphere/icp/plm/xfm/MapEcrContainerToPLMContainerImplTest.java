/*
 * Tests the ECR to PLM mapping. The sample becomes a single work request resolved by a work
 * definition activity, decomposed into a specific detail, a comment and an acceptance, together
 * with items, an assembly, organizations, persons, approvals, product classes, classifications and
 * a document. Other tests edit the loaded sample first: an initial header, a functional element as
 * leading scope, and details that relate to each other. One test maps extra property value
 * associations through an EcrToPLMMapUtil subclass, and the last checks the faults. map, SAMPLE
 * and MSG are shared with the ECM and ECO tests.
 */
package com.ibm.websphere.icp.plm.xfm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import com.ibm.websphere.icp.plm.TestData;
import com.ibm.websphere.icp.plm.util.VDAUtil;
import com.ibm.websphere.icp.plm.xfm.mapping.util.EcrToPLMMapUtil;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import omg.org.plm20.informational.core.PLMObject;

import org.junit.jupiter.api.Test;
import org.openapplications.oagis._9.ecm.EcmFactory;
import org.openapplications.oagis._9.ecm.PropertyValueRepresentation;
import org.openapplications.oagis._9.ecr.EcrFactory;
import org.openapplications.oagis._9.ecr.EcrPropertyValueAssociation;

class MapEcrContainerToPLMContainerImplTest {

	/**
	 * Also mapped by the ECM mapping test and by the PLM to ECR round trip.
	 */
	static final String SAMPLE = "example/mapEcrContainerToPLMContainer.xml";
	/**
	 * Namespace of the ECM request messages, used by the fault tests here and in the ECO and ECM
	 * tests.
	 */
	static final String MSG = "http://www.ibm.com/xmlns/prod/websphere/fabric/2008/12/plm/EcmContainerMessage";

	static DataObject map(DataObject request) {
		return new MapEcrContainerToPLMContainerImpl().mapEcrContainerToPLMContainer(request);
	}

	@Test
	void mapsTheSampleEcrToAWorkRequestWithItsWorkDefinitionAndEntities() {
		MappedPlm plm = MappedPlm.of(() -> map(TestData.load(SAMPLE)));
		assertEquals(List.of(), plm.errors());

		DataObject wr = plm.get("Work_request[Id='ECR-4711']");
		assertEquals("change request", wr.getString("Request_type"));
		// Exactly one work request comes from the single EcrId.
		assertEquals(1, plm.pc.getList("Work_request").size());
		DataObject wd = plm.get("Activity[Activity_type='work definition']");
		// The activity points back at the request it resolves.
		assertEquals(wr, plm.ref(wd, "resolvedRequest"));
		assertEquals("Thicker brake disc", plm.property(wd, "name"));
		assertEquals("Make the disc thicker.", plm.property(wd, "description"));
		assertEquals("Change the front brakes", wd.getString("Description/Value"));
		assertEquals("open", wd.getString("Status"));
		assertEquals(List.of("P-100"), plm.elementIds(wd, "input"));
		assertEquals(List.of("P-200"), plm.elementIds(wd, "output"));
		assertEquals(List.of("M-1"), plm.elementIds(wd, "scope"));

		Map<String, DataObject> parts = plm.related(wd, "decomposition");
		assertEquals(Set.of("specific detail", "comment", "acceptance"), parts.keySet());
		DataObject sd = parts.get("specific detail");
		assertEquals("1", sd.getString("Id"));
		assertEquals("Disc thickness from 22 to 25 mm", sd.getString("Description/Value"));
		assertEquals(List.of("P-100"), plm.elementIds(sd, "input"));
		DataObject comment = parts.get("comment");
		assertEquals("Check the caliper", comment.getString("Description/Value"));
		assertEquals("The caliper fits the thicker disc.", plm.property(comment, "assumption"));
		assertEquals(List.of("P-200"), plm.elementIds(comment, "input"));
		DataObject acceptance = parts.get("acceptance");
		assertEquals("accepted", acceptance.getString("Status"));
		assertEquals("Safety first", acceptance.getString("Description/Value"));
		assertEquals("Order new tools", plm.property(acceptance, "hints"));

		assertEquals("A", plm.pc.getString("Item[Id='P-100']/Item_version.0/Id"));
		// Version B of P-200 becomes an assembly definition whose instance relationship names the
		// instance PI-1 of P-100.
		DataObject assembly = plm.get("Item[Id='P-200']/Item_version[Id='B']/Design_discipline_item_definition.0");
		assertEquals("AssemblyDefinition", assembly.getType().getName());
		assertEquals(plm.get("Item[Id='P-100']/Item_version.0/Design_discipline_item_definition.0/Item_instance[Id='PI-1']"),
				plm.ref(assembly.getDataObject("Item_definition_instance_relationship.0"), "related"));
		assertEquals(plm.get("Organization[Id='O-2']"), plm.ref(plm.get("Organization[Id='O-1']/Organization_relationship.0"), "related"));
		assertTrue(plm.assigned("Organization[Id='O-2']", "Person_organization_assignment", "id owner").contains(wr));
		assertEquals(List.of(wr), plm.assigned("Organization[Id='O-1']", "Person_organization_assignment", "coordinator contact"));

		String pio = "Person[Person_name='Erika Mustermann']/Person_in_organization[Id='E-17']";
		assertEquals(plm.get("Organization[Id='O-2']"), plm.ref(plm.get(pio), "associatedOrganization"));
		assertEquals(List.of(wr), plm.assigned(pio, "Person_organization_assignment", "EC manager"));
		// The second date-and-person entry of E-17 is assigned as creator, while the first gives
		// the approval below.
		assertEquals(List.of(wr), plm.assigned(pio + "/Date_and_person_organization.1", "Date_and_person_assignment", "creator"));
		DataObject approval = plm.get("Approval_status[Status_name='approved']/Approval.0");
		assertTrue(plm.refs(approval, "isAppliedTo").contains(wr));
		assertEquals(plm.get(pio + "/Date_and_person_organization.0"), plm.ref(approval, "isApprovedBy"));
		// The released status's approval applies first to the version of P-100, so approvals reach
		// items as well as the request.
		assertEquals(plm.get("Item[Id='P-100']/Item_version.0"), plm.refs(plm.get("Approval_status[Status_name='released']/Approval.0"), "isAppliedTo").get(0));

		DataObject platform = plm.get("Product_class[Id='PL-1']");
		assertEquals("platform", platform.getString("Level_type"));
		// The platform is the work request's only scope.
		assertEquals(List.of(platform), plm.refs(wr, "scope"));
		assertEquals("ProductComponent", plm.get("Complex_product[Id='M-1']").getType().getName());
		String cls = "General_classification[Id='design change']/Classification_association";
		// The design change classification is associated by role: kind classifies the work
		// definition and the comment, and change type classifies the specific detail.
		assertEquals(List.of(wd, comment), plm.refs(plm.get(cls + "[Role='kind']"), "classifiedElement"));
		assertEquals(List.of(sd), plm.refs(plm.get(cls + "[Role='change type']"), "classifiedElement"));
		assertEquals("1", plm.pc.getString("Document[Document_id='D-1']/Document_version.0/Id"));
	}

	@Test
	void mapsAnInitialEcrHeaderToAnInitialChangeRequest() {
		DataObject request = TestData.load(SAMPLE);
		// An InitialEcrHeader replaces the header of EcrId.0, which turns the request type into
		// initial change request.
		request.getDataObject("ecrContainer/EcrId.0").createDataObject("Header", "urn:vda.de/ecr", "InitialEcrHeader").setString("key", "head1");
		assertEquals("initial change request", MappedPlm.of(() -> map(request)).pc.getString("Work_request[Id='ECR-4711']/Request_type"));
	}

	@Test
	void mapsAFunctionalElementAsALeadingChangeScope() {
		DataObject request = TestData.load(SAMPLE);
		DataObject fe = request.getDataObject("ecrContainer").createDataObject("FunctionalElement");
		fe.setString("key", "fe1");
		fe.setString("Id", "F-1");
		// The leading change scope lists the keys plat1 and fe1, so the scope holds the product
		// class first and then the functional element, mapped as complex product F-1.
		request.setString("ecrContainer/EcrId.0/Header/LeadingChangeScope", "plat1 fe1");
		MappedPlm plm = MappedPlm.of(() -> map(request));
		assertEquals(List.of(plm.get("Product_class[Id='PL-1']"), plm.get("Complex_product[Id='F-1']")), plm.refs(plm.get("Work_request[Id='ECR-4711']"), "scope"));
	}

	@Test
	void mapsAcceptancesCommentsAndSpecificDetailsThatReferToEachOther() {
		DataObject request = TestData.load(SAMPLE);
		DataObject ecr = request.getDataObject("ecrContainer/EcrId.0");
		// Adds a second detail of each kind keyed kind plus 2, and one see also relationship from
		// each detail to the other, keyed by the owner's key plus r.
		for (String kind : List.of("Acceptance", "Comment", "SpecificDetail")) {
			DataObject first = ecr.getDataObject("Ecr" + kind + ".0"), second = ecr.createDataObject("Ecr" + kind);
			second.setString("key", kind + "2");
			for (DataObject[] pair : new DataObject[][] {{first, second}, {second, first}}) {
				DataObject rel = pair[0].createDataObject("Ecr" + kind + "Relationship");
				rel.setString("key", pair[0].getString("key") + "r");
				rel.setString("RelationType", "see also");
				rel.setString("Related" + kind, pair[1].getString("key"));
			}
		}
		MappedPlm plm = MappedPlm.of(() -> map(request));
		for (String type : List.of("acceptance", "comment", "specific detail")) {
			// Collects the two activities of the type in container order; the see also map of each
			// must hold exactly the other.
			List<DataObject> two = new ArrayList<>();
			for (Object a : plm.pc.getList("Activity"))
				if (type.equals(((DataObject) a).getString("Activity_type")))
					two.add((DataObject) a);
			assertEquals(2, two.size(), type);
			assertEquals(Map.of(type, two.get(1)), plm.related(two.get(0), "see also"));
			assertEquals(Map.of(type, two.get(0)), plm.related(two.get(1), "see also"));
		}
	}

	/** no ECR container holds a property value association: a subclass maps some after the container */
	@Test
	void associatesPropertyValuesWithAPartADocumentAndWithTheGeneralAndASpecificDetailOnceMapped() {
		DataObject container = TestData.load(SAMPLE).getDataObject("ecrContainer");
		List<String> described = new ArrayList<>();
		// Double-brace initialization runs the body in an anonymous EcrToPLMMapUtil, which gives
		// access to its mapping methods and its state after mapping the container.
		new EcrToPLMMapUtil(container) {{
			mapEcrComtainerToPLMContainer();
			// The paths name a part, a document, the general detail and a specific detail; for
			// each, an association with a string value is built and pointed at the wrapper of that
			// object.
			for (String path : List.of("Object.0", "Document.0", "EcrId.0/EcrGeneralDetail", "EcrId.0/EcrSpecificDetail.0")) {
				EcrPropertyValueAssociation epva = EcrFactory.instance.createEcrPropertyValueAssociation();
				PropertyValueRepresentation pvr = EcmFactory.instance.createPropertyValueRepresentation();
				pvr.setSpecifiedValue(EcmFactory.instance.createStringValue());
				epva.setDescribingPropertyValue(pvr);
				GeneratedWrapperClass w = (GeneratedWrapperClass) epva;
				w._set(w._getClassInfo().getFeature("DescribedElement"), VDAUtil.getVDAType(container.getDataObject(path)));
				// describedElement of each mapped association holds the uid of the PLM object made
				// from the described one, collected in path order.
				described.add(((PLMObject) mapPropertyValueAssociation(epva))._getSDO().getString("describedElement"));
			}
			DataObject pc = getMappedPLMContainer();
			// The general detail maps to the work definition and the specific detail to the
			// specific detail activity.
			assertEquals(List.of(pc.getString("Item[Id='P-100']/uid"), pc.getString("Document[Document_id='D-1']/uid"),
					pc.getString("Activity[Activity_type='work definition']/uid"), pc.getString("Activity[Activity_type='specific detail']/uid")), described);
		}};
	}

	@Test
	void faultsWithoutAnEcrContainerAndOnAnotherContainer() {
		// A message with no ecrContainer gives the first fault.
		DataObject request = DataFactory.INSTANCE.create(MSG, "EcrContainerMessage");
		DataObject fault = TestData.fault(() -> map(request));
		assertEquals("PLM_exception", fault.getType().getName());
		assertEquals("The request holds no ECR container.", fault.getString("message"));
		// An ECO container placed in ecrContainer gives the second fault.
		request.set("ecrContainer", DataFactory.INSTANCE.create("urn:vda.de/eco", "EcoContainer"));
		assertEquals("The ECR container given is not an ECR container.", TestData.fault(() -> map(request)).getString("message"));
	}
}
