/*
 * Tests the PLM to ECR mapping. The sample PLM container must yield one EcrId with a header, a
 * general and a specific detail, a comment and an acceptance, and an ECR entity for each PLM item,
 * document, organization, person, project, scope, class and property value. Further tests edit the
 * loaded sample before mapping: relationships in both directions, missing names and descriptions,
 * product classes of other levels, related details and approvals, cost and mass properties, and
 * events. One test maps the ECR sample to PLM and back, and one checks faults shared with the PLM
 * to ECM mapping. texts prints type names and features, refs resolves key references against all
 * contents of the result, and ids and related build on refs.
 */
package com.ibm.websphere.icp.plm.xfm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import com.ibm.websphere.icp.plm.TestData;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

import org.junit.jupiter.api.Named;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class MapPLMContainerToEcrContainerImplTest {

	private static final String SAMPLE = "example/mapPLMContainerToEcrContainer.xml";
	/**
	 * Namespace of the PLM model types that add creates.
	 */
	private static final String PLM_URI = "urn:omg.org/plm20/informational/model";
	/**
	 * Namespace of the request message type.
	 */
	private static final String MESSAGE_URI = "http://www.ibm.com/xmlns/prod/websphere/fabric/2008/12/plm/PLMContainerMessage";

	@Test
	void mapsTheWorkRequestWithItsDetailsAndEveryEntityOfTheSample() {
		DataObject ecr = new MapPLMContainerToEcrContainerImpl().mapPLMContainerToEcrContainer(TestData.load(SAMPLE));
		assertEquals("EcrContainer", ecr.getType().getName());
		assertEquals(1, ecr.getList("EcrId").size());
		DataObject ecrId = ecr.getDataObject("EcrId.0");
		assertEquals("ECR-4712", ecrId.getString("Id"));
		// ids resolves the IdOwner key to its object and prints that object's Id.
		assertEquals(List.of("O-1"), ids(ecr, ecrId, "IdOwner"));

		DataObject header = ecrId.getDataObject("Header");
		assertEquals("EcrHeader", header.getType().getName());
		assertEquals("Rear disc brakes", header.getString("Name"));
		// The problem text sits in the EcrDescription nested in the header's description.
		assertEquals("The drums fade.", header.getString("Description/EcrDescription/Problem"));
		assertEquals(List.of("design change"), ids(ecr, header, "ChangeProcessType"));
		assertEquals(List.of("E-17"), ids(ecr, header, "EcManager"));
		assertEquals(List.of("PL-1"), ids(ecr, header, "LeadingChangeScope"));
		// The header's status is an object of the container reached by its key; its ApprovedBy
		// names the person in organization E-17.
		DataObject status = refs(ecr, header, "Status").get(0);
		assertEquals("approved", status.getString("Status"));
		assertEquals(List.of("E-17"), ids(ecr, status.getDataObject("ApprovedBy"), "PersonOrganization"));

		DataObject general = ecrId.getDataObject("EcrGeneralDetail");
		// texts puts the type name first, so each string also checks the kind of object.
		assertEquals(List.of("EcrGeneralDetail Rear brakes open"), texts(List.of(general), "Description", "Status"));
		assertEquals(List.of("design change"), ids(ecr, general, "Kind"));
		assertEquals(List.of("P-300"), ids(ecr, general, "InputAffectedObjects"));
		assertEquals(List.of("P-400"), ids(ecr, general, "OutputAffectedObjects"));
		assertEquals(List.of("M-2"), ids(ecr, general, "FurtherChangeScope"));
		assertEquals(List.of("EcrSpecificDetail 1 Disc for drum"), texts(ecrId.getList("EcrSpecificDetail"), "Position", "Description"));
		assertEquals(List.of("design change"), ids(ecr, ecrId.getDataObject("EcrSpecificDetail.0"), "ChangeType"));
		assertEquals(List.of("EcrComment Check the hub"), texts(ecrId.getList("EcrComment"), "Description"));
		assertEquals(List.of("design change"), ids(ecr, ecrId.getDataObject("EcrComment.0"), "Kind"));
		assertEquals(List.of("EcrAcceptance accepted Less fading"), texts(ecrId.getList("EcrAcceptance"), "Decision", "Reason"));
		// assertSame: the acceptance's related status is the very status object of the header.
		assertSame(status, refs(ecr, ecrId.getDataObject("EcrAcceptance.0"), "RelatedStatus").get(0));

		// Three objects in container order: the part P-300, its instance PI-3, which has no name
		// or version, and the part P-400; an unset feature prints as null.
		assertEquals(List.of("Part P-300 Brake disc, rear A released Vented disc", "PartInstance PI-3 null null released rear discs",
				"Part P-400 Rear axle C null null"), texts(ecr.getList("Object"), "Id", "Name", "Version", "Status", "Description"));
		// The instance's quantity is kept as a string.
		assertEquals("2", ecr.getString("Object[Id='PI-3']/Quantity"));
		DataObject axle = ecr.getDataObject("Object[Id='P-400']");
		// The first object relationship of P-400 names the instance PI-3.
		assertEquals(List.of("PI-3"), ids(ecr, axle.getDataObject("ObjectRelationship.0"), "RelatedObject"));
		assertEquals(List.of("Document D-2 Disc drawing 2 released"), texts(ecr.getList("Document"), "Id", "Name", "Version", "Status"));
		assertEquals(List.of("O-1"), ids(ecr, ecr.getDataObject("Document.0"), "IdOwner"));
		assertEquals(List.of("Organization O-1 Brakes Inc.", "Organization O-2 Car Maker AG"), texts(ecr.getList("Organization"), "Id", "Name"));
		DataObject pio = ecr.getDataObject("PersonInOrganization.0");
		assertEquals(List.of("PersonInOrganization E-17 change engineer"), texts(ecr.getList("PersonInOrganization"), "Id", "Role"));
		assertEquals(List.of("O-2"), ids(ecr, pio, "organization"));
		assertEquals("Erika Mustermann", refs(ecr, pio, "Person").get(0).getString("Name"));
		assertEquals(List.of("Project PRJ-1 Brake update"), texts(ecr.getList("Project"), "Id", "Name"));
		assertEquals(List.of("PL-1"), ids(ecr, ecr.getDataObject("Project.0"), "LeadsTo"));
		// Scopes come module first and then platform, and the platform has no description.
		assertEquals(List.of("Module M-2 Brake module Rear brakes", "Platform PL-1 Compact platform null"),
				texts(ecr.getList("Scope"), "Id", "Name", "Description"));
		assertEquals(List.of("Class design change Change of the design"), texts(ecr.getList("Class"), "Id", "Description"));
		// Three property values, the numerical one without a value name.
		assertEquals(List.of("StringValue name", "StringValue problem", "NumericalValue null"), texts(ecr.getList("PropertyValue"), "ValueName"));
	}

	@Test
	void keepsTheEcrOfTheEcrToPLMSampleMappedToPLMAndBack() {
		DataObject original = TestData.load("example/mapEcrContainerToPLMContainer.xml");
		DataObject message = DataFactory.INSTANCE.create(MESSAGE_URI, "PLMContainerMessage");
		// The ECR sample is mapped to PLM and wrapped in a PLM container message, which is then
		// mapped back to ECR.
		message.setDataObject("plmContainer", new MapEcrContainerToPLMContainerImpl().mapEcrContainerToPLMContainer(original));
		DataObject back = new MapPLMContainerToEcrContainerImpl().mapPLMContainerToEcrContainer(message);
		assertEquals(List.of("ECR-4711 EcrHeader Thicker brake disc", "Part P-100 Brake disc A", "Part P-200 Brake assembly B",
				"Organization O-1 Brakes Inc.", "Organization O-2 Car Maker AG"), kept(back));
		// kept selects the same facts from the original container, so the round trip neither loses
		// nor adds a part or an organization.
		assertEquals(kept(original.getDataObject("ecrContainer")), kept(back));
	}

	/**
	 * Both operations read a PLM container message, so each must give the same two fault messages;
	 * Named labels them in the test report.
	 */
	static Stream<Named<Function<DataObject, DataObject>>> operations() {
		return Stream.of(Named.of("mapPLMContainerToEcrContainer", new MapPLMContainerToEcrContainerImpl()::mapPLMContainerToEcrContainer),
				Named.of("mapPLMContainerToEcmContainer", new MapPLMContainerToEcmContainerImpl()::mapPLMContainerToEcmContainer));
	}

	@ParameterizedTest
	@MethodSource("operations")
	void faultsWithTheTextOfTheCause(Function<DataObject, DataObject> operation) {
		DataObject message = DataFactory.INSTANCE.create(MESSAGE_URI, "PLMContainerMessage");
		assertEquals("The request holds no PLM container.", faultMessage(operation, message));
		// An Item, a PLM type that is not a container, placed as plmContainer.
		message.setDataObject("plmContainer", DataFactory.INSTANCE.create(PLM_URI, "Item"));
		assertEquals("The PLM container given is not a PLM container.", faultMessage(operation, message));
	}

	@Test
	void mapsOrganizationsAndScopesThatReferToEachOtherWithoutDescription() {
		DataObject request = TestData.load(SAMPLE);
		DataObject plm = request.getDataObject("plmContainer");
		// A second platform and module, so that each pair below relates two objects of one list.
		add(plm, "Product_class", "ProductClass", "PL-2", "Id", "PL-2").setString("Level_type", "platform");
		add(plm, "Complex_product", "ProductComponent", "M-3", "Id", "M-3");
		// Each row is the list, the source uid and the target uid; the rows come in both
		// directions, giving every object one relationship to its partner.
		String[][] pairs = { { "Organization", "org1", "org2" }, { "Organization", "org2", "org1" }, { "Product_class", "plat1", "PL-2" },
				{ "Product_class", "PL-2", "plat1" }, { "Complex_product", "mod1", "M-3" }, { "Complex_product", "M-3", "mod1" } };
		for (String[] pair : pairs) {
			DataObject relationship = plm.getDataObject(pair[0] + "[uid='" + pair[1] + "']").createDataObject(pair[0] + "_relationship");
			relationship.setString("uid", pair[1] + "-" + pair[2]);
			relationship.setString("related", pair[2]);
		}
		DataObject ecr = new MapPLMContainerToEcrContainerImpl().mapPLMContainerToEcrContainer(request);
		// related sorts the "Id relatedId" strings, so the order of mapping does not matter;
		// relationships of modules and platforms both end up in the single Scope list.
		assertEquals(List.of("O-1 O-2", "O-2 O-1"), related(ecr, "Organization", "OrganizationRelationship", "RelatedOrganization"));
		assertEquals(List.of("M-2 M-3", "M-3 M-2", "PL-1 PL-2", "PL-2 PL-1"), related(ecr, "Scope", "ScopeRelationship", "RelatedScope"));
	}

	@Test
	void mapsEntitiesWithoutDescriptionOrName() {
		DataObject request = TestData.load(SAMPLE);
		DataObject plm = request.getDataObject("plmContainer");
		// Removes the name and description of the first complex product and the descriptions of
		// the first classification and the first item instance; indexes in brackets count from 1,
		// unlike the .0 form.
		plm.unset("Complex_product[1]/Name");
		plm.unset("Complex_product[1]/Description");
		plm.unset("General_classification[1]/Description");
		plm.unset("Item[1]/Item_version[1]/Design_discipline_item_definition[1]/Item_instance[1]/Description");
		// Adds one object of each further PLM type carrying only an Id, and an event reference
		// without one, to check that each maps with a null description.
		add(plm, "Complex_product", "ProductFunction", "F-1", "Id", "F-1");
		add(plm, "Classification_system", "ClassificationSystem", "CS-1", "Id", "CS-1");
		add(plm, "Classification_attribute", "ClassificationAttribute", "CA-1", "Id", "CA-1").setString("associatedClassification", "gc1");
		add(plm, "Property", "GeneralProperty", "GP-1", "Id", "GP-1");
		add(plm, "Activity", "Activity", "A-1", "Id", "A-1").setString("Activity_type", "task");
		add(plm, "Activity", "Activity", "T-1", "Id", "T-1").setString("Activity_type", "scheduled task");
		add(plm, "Property", "CostProperty", "CP-1", "Id", "CP-1");
		add(plm, "Property", "MassProperty", "MP-1", "Id", "MP-1");
		add(plm, "Event_reference", "EventReference", "ER-1");
		// T-1 gets a task relationship to wd1, which brings it into the general detail's tasks.
		DataObject task = plm.getDataObject("Activity[uid='T-1']").createDataObject("Activity_relationship");
		task.setString("related", "wd1");
		task.setString("Relation_type", "task");
		DataObject ecr = new MapPLMContainerToEcrContainerImpl().mapPLMContainerToEcrContainer(request);
		assertEquals(List.of("Module M-2 null null", "Platform PL-1 Compact platform null"), texts(ecr.getList("Scope"), "Id", "Name", "Description"));
		assertEquals(List.of("Class design change null"), texts(ecr.getList("Class"), "Id", "Description"));
		assertEquals(List.of("PartInstance PI-3 null"), texts(ecr.getList("Object").subList(1, 2), "Id", "Description"));
		assertEquals(List.of("ScheduledTask T-1 null"), texts(ecr.getList("EcrId.0/EcrGeneralDetail/Tasks"), "TaskName", "Description"));
		// One object in each ECR list; the general property maps to Property with a null Id.
		assertEquals(List.of("Activity A-1 null", "FunctionalElement F-1 null", "ClassSystem CS-1 null", "ClassAttribute CA-1 null", "Property null null"),
				Stream.of("Activity", "FunctionalElement", "ClassSystem", "ClassAttribute", "Property")
						.flatMap(feature -> texts(ecr.getList(feature), "Id", "Description").stream()).toList());
		assertEquals(List.of("CostProperty null", "MassProperty null", "EventReference null"), Stream.of("CostProperty", "MassProperty", "EventReference")
				.flatMap(feature -> texts(ecr.getList(feature), "Description").stream()).toList());
	}

	@Test
	void leavesOutProductClassesOfAnotherLevelOrOfNone() {
		DataObject request = TestData.load(SAMPLE);
		DataObject plm = request.getDataObject("plmContainer");
		// The first product class moves from the platform level to car line.
		plm.setString("Product_class[1]/Level_type", "car line");
		// PC-2 has no level at all; its class structure relationship leads to a new function F-1.
		DataObject structure = add(plm, "Product_class", "ProductClass", "PC-2", "Id", "PC-2").createDataObject("Class_structure_relationship");
		structure.setString("uid", "csr1");
		structure.setString("related", add(plm, "Complex_product", "ProductFunction", "F-1", "Id", "F-1").getString("uid"));
		DataObject ecr = new MapPLMContainerToEcrContainerImpl().mapPLMContainerToEcrContainer(request);
		assertEquals(List.of("Module M-2"), texts(ecr.getList("Scope"), "Id"));
		// Neither product class becomes a scope, so the header has no leading change scope and F-1
		// maps without BelongsTo.
		assertEquals(null, ecr.get("EcrId.0/Header/LeadingChangeScope"));
		assertEquals(List.of("FunctionalElement F-1 null"), texts(ecr.getList("FunctionalElement"), "Id", "BelongsTo"));
	}

	@Test
	void mapsAcceptancesCommentsAndSpecificDetailsThatReferToEachOther() {
		DataObject request = TestData.load(SAMPLE);
		DataObject plm = request.getDataObject("plmContainer");
		// Each row is the uid prefix, the activity type and the relation type; specific details
		// use sequence, the other kinds other.
		for (String[] kind : new String[][] { { "acc", "acceptance", "other" }, { "com", "comment", "other" }, { "sd", "specific detail", "sequence" } }) {
			// A second activity of each kind, added to the decomposition of wd1.
			add(plm, "Activity", "Activity", kind[0] + "2", "Activity_type", kind[1]);
			add(plm.getDataObject("Activity[uid='wd1']"), "Activity_relationship", "ActivityRelationship", "ar" + kind[0], "related", kind[0] + "2",
					"Relation_type", "decomposition");
			// The two activities of a kind name each other: 3 - i gives 2 for i = 1 and 1 for i =
			// 2.
			for (int i = 1; i <= 2; i++) {
				add(plm.getDataObject("Activity[uid='" + kind[0] + i + "']"), "Activity_relationship", "ActivityRelationship", kind[0] + i + "r",
						"related", kind[0] + (3 - i), "Relation_type", kind[2]);
			}
		}
		for (int i = 1; i <= 2; i++) {
			// The first approval under status i gets a relationship to ap(3 - i), in the same
			// crosswise pattern.
			add(plm.getDataObject("Approval_status[" + i + "]/Approval[1]"), "Approval_relationship", "ApprovalRelationship", "apr" + i, "related", "ap" + (3 - i));
		}
		DataObject ecr = new MapPLMContainerToEcrContainerImpl().mapPLMContainerToEcrContainer(request);
		DataObject ecrId = ecr.getDataObject("EcrId.0");
		// Each status maps with one relationship naming the other status, so approvals related in
		// PLM become related statuses.
		assertEquals(List.of("Status approved released", "Status released approved"), ((List<?>) ecr.getList("Status")).stream()
				.map(o -> texts(List.of(o), "Status").get(0) + " " + refs(ecr, ((DataObject) o).getDataObject("StatusRelationship.0"), "RelatedStatus").get(0).getString("Status")).toList());
		for (String kind : List.of("Acceptance", "Comment", "SpecificDetail")) {
			List<?> two = ecrId.getList("Ecr" + kind);
			assertEquals(2, two.size(), kind);
			// Detail i's relationship must hold the key of detail 1 - i.
			for (int i = 0; i < 2; i++) {
				assertEquals(((DataObject) two.get(1 - i)).getString("key"),
						((DataObject) two.get(i)).getString("Ecr" + kind + "Relationship.0/Related" + kind), kind);
			}
		}
	}

	@Test
	void mapsTheItemInstanceOfAnItemThatIsNoPartAlone() {
		DataObject request = TestData.load(SAMPLE);
		// The specific item classification now names item2, and the work definition's first
		// element is the instance ii1. The instance becomes the input, and P-300 drops out of the
		// objects while PI-3 stays.
		request.set("plmContainer/Specific_item_classification[1]/associatedItem", List.of("item2"));
		request.set("plmContainer/Activity[1]/Activity_element[1]/element", List.of("ii1"));
		DataObject ecr = new MapPLMContainerToEcrContainerImpl().mapPLMContainerToEcrContainer(request);
		assertEquals(List.of("PI-3"), ids(ecr, ecr.getDataObject("EcrId.0/EcrGeneralDetail"), "InputAffectedObjects"));
		assertEquals(List.of("PartInstance PI-3", "Part P-400"), texts(ecr.getList("Object"), "Id"));
	}

	@Test
	void mapsADocumentVersionAndAnItemInstanceThatNoApprovalAppliesToWithoutStatus() {
		DataObject request = TestData.load(SAMPLE);
		// The first status's first approval now applies to iv1 alone, so only P-300 keeps a
		// status.
		request.getDataObject("plmContainer/Approval_status[1]/Approval[1]").set("isAppliedTo", List.of("iv1"));
		DataObject ecr = new MapPLMContainerToEcrContainerImpl().mapPLMContainerToEcrContainer(request);
		assertEquals(List.of("Document D-2 2 null"), texts(ecr.getList("Document"), "Id", "Version", "Status"));
		assertEquals(List.of("Part P-300 released", "PartInstance PI-3 null", "Part P-400 null"), texts(ecr.getList("Object"), "Id", "Status"));
	}

	@Test
	void mapsTheCostAndMassInformationOfAPartInstanceDetailCommentAndActivity() {
		DataObject request = TestData.load(SAMPLE);
		DataObject pc = request.getDataObject("plmContainer");
		// act1 is a plain activity described as Grind.
		add(pc, "Activity", "Activity", "act1").createDataObject("Description").setString("Value", "Grind");
		// For mass and then cost: a property, a representation of value pv3 defined by that
		// property, and associations of the representation with the instance ii1 and with the
		// activities sd1, com1 and act1.
		for (String[] property : new String[][] { { "MassProperty", "mp1", "Mass" }, { "CostProperty", "cp1", "Cost" } }) {
			add(pc, "Property", property[0], property[1]).createDataObject("Description").setString("Value", property[2]);
			DataObject pvr = add(pc.getDataObject("Property_value[uid='pv3']"), "Property_value_representation", "PropertyValueRepresentation",
					"r" + property[1], "definition", property[1]);
			add(pvr, "Property_value_association", "ItemPropertyAssociation", "i" + property[1], "describedElement", "ii1");
			for (String activity : List.of("sd1", "com1", "act1")) {
				add(pvr, "Property_value_association", "ProcessPropertyAssociation", activity + property[1], "describedElement", activity);
			}
		}
		DataObject ecr = new MapPLMContainerToEcrContainerImpl().mapPLMContainerToEcrContainer(request);
		// The instance, the specific detail and the comment each get both pieces of information,
		// cost listed before mass.
		for (String path : List.of("Object[Id='PI-3']", "EcrId.0/EcrSpecificDetail.0", "EcrId.0/EcrComment.0")) {
			DataObject mapped = ecr.getDataObject(path);
			assertEquals(List.of("CostProperty Cost", "MassProperty Mass"),
					texts(Stream.concat(refs(ecr, mapped, "CostInformation").stream(), refs(ecr, mapped, "MassInformation").stream()).toList(), "Description"), path);
		}
		// The plain activity maps to Activity.0 and shows only its cost information.
		assertEquals(List.of("CostProperty Cost"), texts(refs(ecr, ecr.getDataObject("Activity.0"), "CostInformation"), "Description"));
	}

	@Test
	void mapsAnEventOnADocumentWithoutDigitalDocument() {
		DataObject request = TestData.load(SAMPLE);
		DataObject pc = request.getDataObject("plmContainer");
		// D-3 has no digital document, and the added event names it as its context.
		add(pc, "Document", "Document", "doc2", "Document_id", "D-3");
		add(pc, "Event_reference", "EventReference", "er1", "eventContext", "doc2").createDataObject("Description").setString("Value", "Release");
		DataObject ecr = new MapPLMContainerToEcrContainerImpl().mapPLMContainerToEcrContainer(request);
		// The event keeps its description, but its EventContext is null.
		assertEquals(List.of("EventReference Release null"), texts(ecr.getList("EventReference"), "Description", "EventContext"));
	}

	/** a new PLM object of the type in the parent's property, with the uid and the given feature values */
	private static DataObject add(DataObject parent, String property, String type, String uid, Object... values) {
		// Created in PLM_URI with the type named, with the uid set before the pairs; values
		// alternates feature name and value.
		DataObject added = parent.createDataObject(property, PLM_URI, type);
		added.set("uid", uid);
		for (int i = 0; i < values.length; i += 2) {
			added.set((String) values[i], values[i + 1]);
		}
		return added;
	}

	private static String faultMessage(Function<DataObject, DataObject> operation, DataObject request) {
		// Runs the operation, checks that the fault is a PLM_exception and answers its message.
		DataObject fault = TestData.fault(() -> operation.apply(request));
		assertEquals("PLM_exception", fault.getType().getName());
		return fault.getString("message");
	}

	/** what the round trip keeps: the EcrId's id, header kind and name, the parts and the organizations */
	private static List<String> kept(DataObject ecr) {
		DataObject ecrId = ecr.getDataObject("EcrId.0");
		List<String> kept = new ArrayList<String>();
		kept.add(ecrId.getString("Id") + " " + ecrId.getDataObject("Header").getType().getName() + " " + ecrId.getString("Header/Name"));
		// Keeps only objects of type Part, sorted, so that instances are left out and the order of
		// mapping does not matter.
		kept.addAll(texts(ecr.getList("Object"), "Id", "Name", "Version").stream().filter(t -> t.startsWith("Part ")).sorted().toList());
		kept.addAll(texts(ecr.getList("Organization"), "Id", "Name").stream().sorted().toList());
		return kept;
	}

	/** each object's type name and the values of the given features */
	private static List<String> texts(List<?> objects, String... features) {
		return objects.stream().map(o -> {
			// getString of an unset feature appends null.
			StringBuilder text = new StringBuilder(((DataObject) o).getType().getName());
			for (String feature : features) {
				text.append(' ').append(((DataObject) o).getString(feature));
			}
			return text.toString();
		}).toList();
	}

	/** the objects of the container named by a reference or references feature */
	private static List<DataObject> refs(DataObject ecr, DataObject from, String feature) {
		Object value = from.get(feature);
		// A single-valued reference becomes a one-element list, so single and many-valued features
		// resolve the same way.
		List<?> keys = value instanceof List ? (List<?>) value : List.of(value);
		List<DataObject> all = GeneratedWrapperClass.contents(ecr);
		return keys.stream().map(key -> all.stream()
				.filter(d -> d.getType().getProperty("key") != null && key.equals(d.getString("key")))
				.findFirst().orElseThrow(() -> new AssertionError(feature + " names no object: " + key))).toList();
	}

	/** "id relatedId" of each object of a list of the container that has a relationship, sorted */
	private static List<String> related(DataObject ecr, String list, String relationship, String feature) {
		// Objects without a relationship are skipped; only the first relationship counts, and its
		// target's Id follows the object's own Id.
		return ((List<?>) ecr.getList(list)).stream().map(o -> (DataObject) o).filter(o -> !o.getList(relationship).isEmpty())
				.map(o -> o.getString("Id") + " " + ids(ecr, o.getDataObject(relationship + ".0"), feature).get(0)).sorted().toList();
	}

	private static List<String> ids(DataObject ecr, DataObject from, String feature) {
		// The Id of each object the feature's keys name, in the order of the keys.
		return refs(ecr, from, feature).stream().map(d -> d.getString("Id")).toList();
	}
}
