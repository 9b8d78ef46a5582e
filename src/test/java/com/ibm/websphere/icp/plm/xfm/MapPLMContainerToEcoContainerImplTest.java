/*
 * Tests that mapping a PLM container message to an ECO container faults with a PLM_exception whose
 * message says the mapping is not implemented yet.
 */
package com.ibm.websphere.icp.plm.xfm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.websphere.icp.plm.TestData;

import commonj.sdo.DataObject;

import org.junit.jupiter.api.Test;

class MapPLMContainerToEcoContainerImplTest {

	@Test
	void answersThatTheMappingIsNotImplementedYet() {
		DataObject request = TestData.load("src/test/resources/plmContainerMessage.xml");
		DataObject fault = TestData.fault(() -> new MapPLMContainerToEcoContainerImpl().mapPLMContainerToEcoContainer(request));
		assertEquals("PLM_exception", fault.getType().getName());
		assertEquals("Mapping a PLM container to an ECO container is not implemented yet.", fault.getString("message"));
	}
}
