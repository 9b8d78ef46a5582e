/*
 * Tests the PLM to ECM mapping on a sample whose work request is an initial change request. The
 * answer is an ECR container with an InitialEcrHeader, the part P-500, and organization O-1 owning
 * both the EcrId and the part. References in the result hold keys, so they are compared with the
 * key of their target.
 */
package com.ibm.websphere.icp.plm.xfm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.websphere.icp.plm.TestData;

import commonj.sdo.DataObject;

import java.util.List;

import org.junit.jupiter.api.Test;

class MapPLMContainerToEcmContainerImplTest {

	@Test
	void answersTheEcrContainerOfAnInitialChangeRequestAsTheEcmContainer() {
		DataObject ecm = new MapPLMContainerToEcmContainerImpl()
				.mapPLMContainerToEcmContainer(TestData.load("example/mapPLMContainerToEcmContainer.xml"));
		assertEquals("EcrContainer", ecm.getType().getName());
		DataObject ecrId = ecm.getDataObject("EcrId.0");
		assertEquals("ECR-4713", ecrId.getString("Id"));
		assertEquals("InitialEcrHeader", ecrId.getDataObject("Header").getType().getName());
		assertEquals("Silent pads", ecrId.getString("Header/Name"));
		assertEquals("Quieter brakes", ecrId.getString("Header/Description/Text"));
		assertEquals("Stop the squeal", ecrId.getString("EcrGeneralDetail/Description"));
		DataObject part = ecm.getDataObject("Object.0");
		assertEquals(List.of("Part", "P-500", "Brake pad", "B", "in work"), List.of(part.getType().getName(),
				part.getString("Id"), part.getString("Name"), part.getString("Version"), part.getString("Status")));
		// InputAffectedObjects holds the part's key as a one-element list.
		assertEquals(List.of(part.getString("key")), ecrId.get("EcrGeneralDetail/InputAffectedObjects"));
		DataObject owner = ecm.getDataObject("Organization.0");
		assertEquals("O-1 Brakes Inc.", owner.getString("Id") + " " + owner.getString("Name"));
		// The same organization key serves as id owner of the EcrId and of the part.
		assertEquals(owner.getString("key"), ecrId.getString("IdOwner"));
		assertEquals(owner.getString("key"), part.getString("IdOwner"));
	}
}
