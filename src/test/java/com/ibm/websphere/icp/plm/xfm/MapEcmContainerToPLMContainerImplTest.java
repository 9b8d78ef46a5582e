package com.ibm.websphere.icp.plm.xfm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.websphere.icp.plm.TestData;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;
import commonj.sdo.helper.XMLHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class MapEcmContainerToPLMContainerImplTest {

	static DataObject map(DataObject request) {
		return new MapEcmContainerToPLMContainerImpl().mapEcmContainerToPLMContainer(request);
	}

	/** the container a mapping answers, as XML, its generated uids numbered in order of appearance */
	static String canonical(Supplier<DataObject> mapping) {
		DataObject pc = MappedPlm.of(mapping).pc;
		Matcher m = Pattern.compile("_\\p{XDigit}{8}(-\\p{XDigit}{4}){3}-\\p{XDigit}{12}")
				.matcher(XMLHelper.INSTANCE.save(pc, pc.getType().getURI(), pc.getType().getName()));
		Map<String, String> numbers = new HashMap<>();
		StringBuilder sb = new StringBuilder();
		while (m.find()) {
			m.appendReplacement(sb, numbers.computeIfAbsent(m.group(), u -> "u" + numbers.size()));
		}
		return m.appendTail(sb).toString();
	}

	@Test
	void mapsAnEcrOrAnEcoContainerAsJobs4And5Do() {
		assertEquals(canonical(() -> MapEcrContainerToPLMContainerImplTest.map(TestData.load(MapEcrContainerToPLMContainerImplTest.SAMPLE))),
				canonical(() -> map(TestData.load("example/mapEcmContainerToPLMContainer-ecr.xml"))));
		assertEquals(canonical(() -> MapEcoContainerToPLMContainerImplTest.map(TestData.load(MapEcoContainerToPLMContainerImplTest.SAMPLE))),
				canonical(() -> map(TestData.load("example/mapEcmContainerToPLMContainer-eco.xml"))));
	}

	@Test
	void faultsWithoutAContainerAndOnAnUnknownTypeOrANonEcmContainer() {
		DataObject request = DataFactory.INSTANCE.create(MapEcrContainerToPLMContainerImplTest.MSG, "EcmContainerMessage");
		DataObject fault = TestData.fault(() -> map(request));
		assertEquals("PLM_exception", fault.getType().getName());
		assertEquals("The request holds no ECM container.", fault.getString("message"));
		request.set("ecmContainer", DataFactory.INSTANCE.create(IConstant.NAMESPACE, IConstant.PLM_EXCEPTION));
		assertEquals("The ECM container is not of a known VDA type.", TestData.fault(() -> map(request)).getString("message"));
		request.set("ecmContainer", DataFactory.INSTANCE.create("urn:omg.org/plm20/informational/model", "PLMContainer"));
		assertEquals("The ECM container is neither an ECR nor an ECO container.", TestData.fault(() -> map(request)).getString("message"));
	}
}
