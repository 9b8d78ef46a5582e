/*
 * Tests the combined ECM mapping, which accepts either an ECR or an ECO container. Its output must
 * equal what the dedicated ECR and ECO mappings produce from equivalent samples, apart from the
 * generated uids. It must resolve references between objects added to the sample. It must fault on
 * a missing, unknown or non-ECM container. canonical serializes a mapped PLM container to XML and
 * renumbers its uids so that two runs compare as strings, and add builds extra ECM objects into a
 * loaded sample before it is mapped.
 */
package com.ibm.websphere.icp.plm.xfm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.websphere.icp.plm.TestData;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;
import commonj.sdo.helper.XMLHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class MapEcmContainerToPLMContainerImplTest {

	static DataObject map(DataObject request) {
		// A new component for each mapping.
		return new MapEcmContainerToPLMContainerImpl().mapEcmContainerToPLMContainer(request);
	}

	/** the container a mapping answers, as XML, its generated uids numbered in order of appearance */
	static String canonical(Supplier<DataObject> mapping) {
		DataObject pc = MappedPlm.of(mapping).pc;
		// Matches an underscore followed by a UUID in its 8-4-4-4-12 hex form, the shape of the
		// generated uids, in the XML saved with the container type's URI and name as root element.
		Matcher m = Pattern.compile("_\\p{XDigit}{8}(-\\p{XDigit}{4}){3}-\\p{XDigit}{12}")
				.matcher(XMLHelper.INSTANCE.save(pc, pc.getType().getURI(), pc.getType().getName()));
		Map<String, String> numbers = new HashMap<>();
		StringBuilder sb = new StringBuilder();
		while (m.find()) {
			// Each distinct uid becomes u plus the number of uids seen before it, as
			// computeIfAbsent reads the size before inserting: the first is u0, the second u1, and
			// a repeat of the first is u0 again. The replacement holds no $ or backslash, so
			// appendReplacement copies it literally.
			m.appendReplacement(sb, numbers.computeIfAbsent(m.group(), u -> "u" + numbers.size()));
		}
		// appendTail adds the text after the last match, so the whole document is kept.
		return m.appendTail(sb).toString();
	}

	@Test
	void mapsAnEcrOrAnEcoContainerAsTheEcrAndEcoMappingsDo() {
		// Each pair maps equivalent samples through a dedicated mapping and through the ECM one.
		// Because the numbering follows order of appearance, the comparison ignores uid values yet
		// still fails when a reference points at a different object.
		assertEquals(canonical(() -> MapEcrContainerToPLMContainerImplTest.map(TestData.load(MapEcrContainerToPLMContainerImplTest.SAMPLE))),
				canonical(() -> map(TestData.load("example/mapEcmContainerToPLMContainer-ecr.xml"))));
		assertEquals(canonical(() -> MapEcoContainerToPLMContainerImplTest.map(TestData.load(MapEcoContainerToPLMContainerImplTest.SAMPLE))),
				canonical(() -> map(TestData.load("example/mapEcmContainerToPLMContainer-eco.xml"))));
	}

	/** a data object made in parent's property, of the ECM type named or the property's type, with the values given in pairs */
	static DataObject add(DataObject parent, String property, String type, Object... values) {
		// With no type name, the property's own type is created; otherwise the type is taken from
		// the ECM namespace, as for the Module scope and the NumericalValue below.
		DataObject d = type == null ? parent.createDataObject(property) : parent.createDataObject(property, "urn:vda.de/ecm", type);
		// values alternates feature name and value, so an odd-length array throws on its last
		// name.
		for (int i = 0; i < values.length; i += 2) {
			d.set((String) values[i], values[i + 1]);
		}
		return d;
	}

	@Test
	void mapsObjectsThatReferToEachOtherAndKeepsTheTargetsOfProjectsScopesAndStatuses() {
		DataObject request = TestData.load("example/mapEcmContainerToPLMContainer-ecr.xml");
		DataObject c = request.getDataObject("ecmContainer");
		// The added objects refer to each other in both directions: org2 to org1, pio1 and pio2 to
		// each other, st1 and st2 to each other, and ev1 to a project that names ev1. The
		// references must therefore resolve whichever object is mapped first.
		add(c.getDataObject("Organization[key='org2']"), "OrganizationRelationship", null, "key", "orel2", "RelatedOrganization", "org1");
		add(c, "PersonInOrganization", null, "key", "pio2", "organization", "org1", "Person", "person1", "Id", "E-18");
		add(c.getDataObject("PersonInOrganization[key='pio1']"), "PersonRelationship", null, "key", "prel1", "Related", "pio2");
		add(c.getDataObject("PersonInOrganization[key='pio2']"), "PersonRelationship", null, "key", "prel2", "Related", "pio1");
		add(c, "Status", null, "key", "st2", "Status", "approved");
		add(c.getDataObject("Status[key='st1']"), "StatusRelationship", null, "key", "strel1", "RelatedStatus", "st2");
		add(c.getDataObject("Status[key='st2']"), "StatusRelationship", null, "key", "strel2", "RelatedStatus", "st1");
		// The header's status now names the added st2.
		c.getDataObject("EcrId.0/Header").set("Status", "st2");
		add(c, "EventReference", null, "key", "ev1", "EventContext", "prj1");
		add(c, "Project", null, "key", "prj1", "Id", "PRJ-1", "LeadsTo", List.of("plat1", "mod1"), "PlannedStartDate", "ev1");
		add(c.getDataObject("Scope[key='mod1']"), "ScopeRelationship", null, "key", "screl1", "RelatedScope", "mod2");
		add(c, "Scope", "Module", "key", "mod2", "Id", "M-2");
		add(c, "PropertyValue", "NumericalValue", "key", "nv1", "ValueName", "thickness");

		MappedPlm plm = MappedPlm.of(() -> map(request));
		assertEquals(List.of(), plm.errors());
		assertEquals(plm.get("Organization[Id='O-1']"), plm.ref(plm.get("Organization[Id='O-2']/Organization_relationship.0"), "related"));
		String pio = "Person[Person_name='Erika Mustermann']/Person_in_organization";
		assertEquals(plm.get(pio + "[Id='E-17']"), plm.ref(plm.get(pio + "[Id='E-18']/Person_in_organization_relationship.0"), "related"));
		DataObject wr = plm.get("Work_request[Id='ECR-4711']");
		// The approved status holds two approvals, each applied to the work request alone, and the
		// first one's relationship names the second, mirroring strel1.
		List<?> approvals = plm.get("Approval_status[Status_name='approved']").getList("Approval");
		assertEquals(2, approvals.size());
		for (Object a : approvals) {
			assertEquals(List.of(wr), plm.refs((DataObject) a, "isAppliedTo"));
		}
		assertEquals(approvals.get(1), plm.ref(((DataObject) approvals.get(0)).getDataObject("Approval_relationship.0"), "related"));
		// LeadsTo keeps its order: the platform becomes a product class and the module a complex
		// product, both assigned to the project.
		assertEquals(List.of(plm.get("Product_class[Id='PL-1']"), plm.get("Complex_product[Id='M-1']")),
				plm.assigned("Project[Id='PRJ-1']", "Project_assignment", ""));
		assertEquals(List.of(plm.get("Project[Id='PRJ-1']")), plm.refs(plm.get("Event_reference.0"), "eventContext"));
		// The project's planned start date names the whole Event_reference list of the container.
		assertEquals(List.copyOf(plm.pc.getList("Event_reference")), plm.refs(plm.get("Project[Id='PRJ-1']"), "plannedStartDate"));
		// The module's scope relationship to mod2 becomes a complex product relationship to M-2.
		assertEquals(plm.get("Complex_product[Id='M-2']"), plm.ref(plm.get("Complex_product[Id='M-1']/Complex_product_relationship.0"), "related"));
	}

	@Test
	void faultsWithoutAContainerAndOnAnUnknownTypeOrANonEcmContainer() {
		// A message with no ecmContainer gives the first fault; its namespace is shared with the
		// ECR tests.
		DataObject request = DataFactory.INSTANCE.create(MapEcrContainerToPLMContainerImplTest.MSG, "EcmContainerMessage");
		DataObject fault = TestData.fault(() -> map(request));
		assertEquals("PLM_exception", fault.getType().getName());
		assertEquals("The request holds no ECM container.", fault.getString("message"));
		// An object of the exception type fails the VDA type check, while a PLM container, a known
		// type but neither ECR nor ECO, gets the third message.
		request.set("ecmContainer", DataFactory.INSTANCE.create(IConstant.NAMESPACE, IConstant.PLM_EXCEPTION));
		assertEquals("The ECM container is not of a known VDA type.", TestData.fault(() -> map(request)).getString("message"));
		request.set("ecmContainer", DataFactory.INSTANCE.create("urn:omg.org/plm20/informational/model", "PLMContainer"));
		assertEquals("The ECM container is neither an ECR nor an ECO container.", TestData.fault(() -> map(request)).getString("message"));
	}
}
