/*
 * Runs the ECM container validator on ECR and ECO samples. It compares the records, rendered as
 * strings by the records helper of the PLM validation test, with lists of expected strings.
 * Faulting cases go through reason, which also checks the type of the fault message.
 */
package com.ibm.websphere.icp.plm.validate;

import static com.ibm.websphere.icp.plm.validate.ValidatePlmContainerImplTest.records;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.websphere.icp.plm.TestData;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;

import java.util.List;

import org.junit.jupiter.api.Test;

class ValidateEcmContainerImplTest {

	private final ValidateEcmContainerImpl component = new ValidateEcmContainerImpl();

	@Test
	void answersOneRecordForEachPlantedProblemOfTheEcrSample() {
		DataObject request = TestData.load("example/validateEcmContainer.xml");
		// List equality makes both the count and the order of the records part of the expectation.
		assertEquals(List.of("2 2 Part.idOwner org9 part2",
				"1 1 ObjectRelationship.relatedObject null orel2",
				"3 2 OrganizationRelationship.relatedOrganization part1 grel2"), records(component.validateEcmContainer(request)));
	}

	@Test
	void checksTheTypeOfWhatAFunctionalElementBelongsTo() {
		DataObject request = TestData.load("example/validateEcmContainer.xml");
		DataObject container = request.getDataObject("ecmContainer");
		// In SDO paths .0 is a 0-based position, so this points the first BelongsTo of the first
		// functional element at the container's first object. Using contains ignores the sample's
		// other records.
		container.getDataObject("FunctionalElement.0/BelongsTo.0").set("Platform", container.getDataObject("Object.0"));
		assertTrue(records(component.validateEcmContainer(request)).contains("3 2 FunctionalElement.belongsTo part1 fe1"));
	}

	@Test
	void validatesAnEcoContainerTheSameWay() {
		DataObject request = TestData.load("src/test/resources/validateEcoContainer.xml");
		assertEquals(List.of("3 2 EcoGeneralDetail.inputAffectedObjects org1 gd1",
				"2 2 EcoGeneralDetail.outputAffectedObjects part9 gd1",
				"1 1 EcoCommentRelationship.relatedComment null crel1"), records(component.validateEcmContainer(request)));
	}

	@Test
	void answersNoRecordForASoundEcrContainer() {
		// The mapping sample serves as a container with no problems to report.
		DataObject request = TestData.load("example/mapEcrContainerToPLMContainer.xml");
		assertEquals(List.of(), records(component.validateEcmContainer(request)));
	}

	@Test
	void faultsForAMissingRequestOrContainerOrAContainerOfAnotherKind() {
		// A request message created empty holds no ecmContainer, and the PLM validation sample
		// holds a container of another kind.
		DataObject empty = DataFactory.INSTANCE.create(IConstant.VALIDATE_PLM_CONTAINER_MSG, "ValidateEcmContainerRequestMessage");
		DataObject plm = TestData.load("example/validatePlmContainer.xml");
		assertEquals("The request to validate is missing.", reason(null));
		assertEquals("The request holds no ECM container.", reason(empty));
		assertEquals("The container given is not an ECR or ECO container.", reason(plm));
	}

	private String reason(DataObject request) {
		DataObject fault = TestData.fault(() -> component.validateEcmContainer(request));
		assertEquals("ValidateFaultMessage", fault.getType().getName());
		return fault.getString("reason");
	}
}
