/*
 * Drives the extract service with a sample request and judges each result by the set of uids left
 * in the answered container. Helpers call the service, assert the type of the answer message, and
 * collect uids. Each test first edits a freshly loaded request, changing an option, the uid of
 * interest or the container's contents, then compares sorted uid sets. The fault tests check the
 * reason text the service answers.
 */
package com.ibm.websphere.icp.plm.extract;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.websphere.icp.plm.TestData;
import com.ibm.websphere.icp.plm.util.ExtractUtil;
import com.ibm.websphere.icp.plm.util.PLMServicesUtil;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import omg.org.plm20.informational.model.PLMContainer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ExtractEntitiesFromPlmContainerImplTest {

	private static final String SAMPLE = "example/extractEntitiesFromPlmContainer.xml";

	private final ExtractEntitiesFromPlmContainerImpl service = new ExtractEntitiesFromPlmContainerImpl();

	/**
	 * Splits on single spaces into a sorted set, so "org1 addr1" equals {addr1, org1} and the
	 * order of the expected uids does not matter.
	 */
	private static Set<String> uids(String spaced) {
		return new TreeSet<String>(Arrays.asList(spaced.split(" ")));
	}

	private DataObject extract(DataObject request) {
		DataObject answer = service.extractEntitiesFromPlmContainer(request);
		assertEquals("PLMContainerMessage", answer.getType().getName());
		return answer.getDataObject("plmContainer");
	}

	/**
	 * Gathers the uid of every object in every instance property of the container. It assumes each
	 * such property is many-valued and holds data objects with a uid; duplicates collapse in the
	 * set.
	 */
	private static Set<String> kept(DataObject pc) {
		Set<String> kept = new TreeSet<String>();
		for (Object p : pc.getInstanceProperties()) {
			for (Object d : pc.getList((Property) p)) {
				kept.add(((DataObject) d).getString("uid"));
			}
		}
		return kept;
	}

	@Test
	void keepsTheEntityOfInterestItsReferencesAndReferrersAndTheRequiredReferencesOfThose() {
		DataObject pc = extract(TestData.load(SAMPLE));
		assertEquals(uids("addr1 org1 org2 org3 person1"), kept(pc));
		// SDO paths select by property value in brackets and by 1-based position in [1], so this
		// reads the uid of person1's first Person_in_organization.
		assertEquals("pio1", pc.getString("Person[uid='person1']/Person_in_organization[1]/uid"));
		assertEquals("org3", pc.getString("Organization[uid='org2']/Organization_relationship[1]/related"));
	}

	@ParameterizedTest(name = "{0}={1}, uids {2}")
	@CsvSource({
		"includeRequiredReferencesOfEntitiesOfInterestOnly, true, org1, org1 org2 org3 person1",
		"includeReferencesToEntitiesOfInterest, false, org1, addr1 org1 org2 org3",
		"includeRequiredReferencesOfAdditionalEntitiesOnly, false, org1, addr1 addr2 addr3 org1 org2 org3 person1",
		"includeReferencesToAdditionalEntities, true, org1, addr1 org1 org2 org3 org4 person1" })
	void eachOptionChangesTheEntitiesKept(String option, boolean value, String uid, String expected) {
		DataObject request = TestData.load(SAMPLE);
		request.getDataObject("extractOptions").setBoolean(option, value);
		// Replaces the first uid of interest with org1. Each row's expected set differs from the
		// first test's only by the entities its option adds or drops; for example, the first row
		// lacks addr1.
		request.getList("uidsOfEntitesToBeExtracted").set(0, uid);
		assertEquals(uids(expected), kept(extract(request)));
	}

	@Test
	void theUidOfANestedObjectMakesTheEntityHoldingItOfInterest() {
		DataObject request = TestData.load(SAMPLE);
		request.getList("uidsOfEntitesToBeExtracted").set(0, "pio1");
		// The first test shows that pio1 sits inside person1, so person1 becomes the entity of
		// interest; addr3 is kept here where addr1 was before.
		assertEquals(uids("addr3 org1 org2 org3 person1"), kept(extract(request)));
	}

	@Test
	void reducesACopyAndLeavesTheContainerGivenAsItWas() throws Exception {
		DataObject pc = TestData.load(SAMPLE).getDataObject("plmContainer");
		Set<String> all = kept(pc);
		// Calls the utility directly on a typed view of the container, with org1 of interest and
		// fresh default options. The second assertion shows the given container still holds all
		// its uids afterwards.
		PLMContainer copy = ExtractUtil.extract((PLMContainer) PLMServicesUtil.getPLMServicesType(pc), List.of("org1"), true,
				ExtractUtil.newExtractOptions());
		assertEquals(uids("addr1 addr2 org1 org2 org3"), kept(copy._getSDO()));
		assertEquals(all, kept(pc));
	}

	@Test
	void extractsDespiteWarningsButFaultsOnAnUnresolvedReferenceUnlessValidationErrorsAreIgnored() {
		DataObject warned = TestData.load(SAMPLE);
		// Unsetting this reference only raises a warning: the same five uids as in the first test
		// come back.
		warned.unset("plmContainer/Organization[uid='org4']/Organization_relationship[1]/related");
		assertEquals(uids("addr1 org1 org2 org3 person1"), kept(extract(warned)));
		DataObject request = TestData.load(SAMPLE);
		// The postal address now names addr0, an unresolved reference, so validation fails with
		// exactly one record, for org1.
		request.getDataObject("plmContainer").setString("Organization[uid='org1']/postalAddress", "addr0");
		DataObject fault = TestData.fault(() -> service.extractEntitiesFromPlmContainer(request));
		assertEquals("The PLM container is not valid", fault.getString("reason"));
		List<?> records = fault.getList("validationRecords");
		assertEquals(1, records.size());
		DataObject record = (DataObject) records.get(0);
		assertEquals(List.of(2, 2, "Organization", "postalAddress", "addr0", "org1"), List.of(record.getInt("reason"),
				record.getInt("severity"), record.getString("className"), record.getString("featureName"),
				record.getString("additionalInfo"), record.getString("instanceUid")));
		// With validation errors ignored, the same request extracts, and addr1 drops out because
		// org1 no longer points at it.
		request.getDataObject("extractOptions").setBoolean("ignoreValidationErrors", true);
		assertEquals(uids("org1 org2 org3 person1"), kept(extract(request)));
	}

	/**
	 * Unsets the given path first when one is named. The missing path must be null whenever the
	 * request is null, or unset would throw NullPointerException.
	 */
	private String reason(DataObject request, String missing) {
		if (missing != null) {
			request.unset(missing);
		}
		DataObject fault = TestData.fault(() -> service.extractEntitiesFromPlmContainer(request));
		assertEquals("ExtractEntitiesFromPlmContainerFaultMessage", fault.getType().getName());
		return fault.getString("reason");
	}

	@Test
	void faultsWithTheTextOfWhatTheRequestLacks() {
		assertEquals("The request to extract from is missing.", reason(null, null));
		assertEquals("The request holds no PLM container.", reason(TestData.load(SAMPLE), "plmContainer"));
		DataObject ecr = TestData.load(SAMPLE);
		// An ECR container sits in the plmContainer slot, so a container is present but of the
		// wrong kind.
		ecr.setDataObject("plmContainer", DataFactory.INSTANCE.create("urn:vda.de/ecr", "EcrContainer"));
		assertEquals("The container given is not a PLM container.", reason(ecr, null));
		assertEquals("The request names no entities to extract.", reason(TestData.load(SAMPLE), "uidsOfEntitesToBeExtracted"));
		assertEquals("The request holds no extract options.", reason(TestData.load(SAMPLE), "extractOptions"));
	}
}
