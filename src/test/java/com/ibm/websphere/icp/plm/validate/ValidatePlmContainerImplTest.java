/*
 * Checks the PLM container validation operation in three cases. The sample request yields one
 * validation record per planted problem. It yields none once the faulty references are repointed.
 * It faults with a fixed reason for a missing request, a request without a container, or a
 * container of another kind. records flattens a response into strings so a whole response compares
 * in one assertion, and reason unwraps the fault that each failing call raises.
 */
package com.ibm.websphere.icp.plm.validate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.websphere.icp.plm.TestData;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ValidatePlmContainerImplTest {

	private final ValidatePlmContainerImpl component = new ValidatePlmContainerImpl();

	/**
	 * Turns each validateRecord of the response into "reason severity className.featureName
	 * additionalInfo instanceUid", keeping the response's order; an unset string feature prints as
	 * null, as additionalInfo does in the first expected record.
	 */
	static List<String> records(DataObject response) {
		return ((List<?>) response.getList("validateRecord")).stream().map(o -> (DataObject) o)
				.map(r -> r.getInt("reason") + " " + r.getInt("severity") + " " + r.getString("className") + "."
						+ r.getString("featureName") + " " + r.getString("additionalInfo") + " " + r.getString("instanceUid"))
				.collect(Collectors.toList());
	}

	@Test
	void answersOneRecordForEachPlantedProblemOfTheSample() {
		DataObject request = TestData.load("example/validatePlmContainer.xml");
		// The expected records follow the order of the response, which is not sorted here, so a
		// change in visiting order fails this assertion.
		assertEquals(List.of("1 1 ActivityRelationship.related null arel2",
				"3 2 ActivityRelationship.related item1 arel3",
				"2 2 DocumentAssignment.assignedDocument doc9 da2"), records(component.validatePlmContainer(request)));
	}

	@Test
	void answersNoRecordOnceTheSampleIsRepaired() {
		DataObject request = TestData.load("example/validatePlmContainer.xml");
		// Repoints arel2, arel3 and da2, the three objects the first test reports, to existing
		// targets so that no record remains; the paths select children by uid.
		DataObject act1 = request.getDataObject("plmContainer/Activity[uid='act1']");
		act1.getDataObject("Activity_relationship[uid='arel2']").setString("related", "act2");
		act1.getDataObject("Activity_relationship[uid='arel3']").setString("related", "act2");
		act1.getDataObject("Document_assignment[uid='da2']").setString("assignedDocument", "doc1");
		assertEquals(List.of(), records(component.validatePlmContainer(request)));
	}

	@Test
	void faultsForAMissingRequestOrContainerOrAContainerOfAnotherKind() {
		// A request message whose plmContainer is never set, to reach the second fault.
		DataObject empty = DataFactory.INSTANCE.create(IConstant.VALIDATE_PLM_CONTAINER_MSG, "ValidatePlmContainerRequestMessage");
		// A request of the ECR mapping, whose container is of an ECR type rather than a PLM one.
		DataObject ecr = TestData.load("example/mapEcrContainerToPLMContainer.xml");
		assertEquals("The request to validate is missing.", reason(null));
		assertEquals("The request holds no PLM container.", reason(empty));
		assertEquals("The container given is not a PLM container.", reason(ecr));
	}

	/**
	 * Runs the operation on the request, checks that the fault raised is a ValidateFaultMessage
	 * and answers its reason text.
	 */
	private String reason(DataObject request) {
		DataObject fault = TestData.fault(() -> component.validatePlmContainer(request));
		assertEquals("ValidateFaultMessage", fault.getType().getName());
		return fault.getString("reason");
	}
}
