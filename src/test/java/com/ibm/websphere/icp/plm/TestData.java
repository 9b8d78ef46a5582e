package com.ibm.websphere.icp.plm;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;
import commonj.sdo.helper.XMLHelper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.jupiter.api.function.Executable;

/** Loads request messages as the host does, and catches the faults of service calls. */
public class TestData {

	static {
		// A field access alone is not a Java statement; calling getClass on INSTANCE makes it one,
		// so DataFactory is initialized before any XML is loaded.
		DataFactory.INSTANCE.getClass();
	}

	/** the root data object of an XML file, relative to the project */
	public static DataObject load(String path) {
		try (InputStream in = new FileInputStream(path)) {
			return XMLHelper.INSTANCE.load(in).getRootObject();
		} catch (IOException e) {
			// Unchecked, so tests need not declare IOException. A missing file fails the test.
			throw new IllegalStateException(e);
		}
	}

	/** the fault data object of a service call that must fail */
	public static DataObject fault(Executable call) {
		// getData returns Object, so a fault whose data is not a DataObject throws
		// ClassCastException here.
		return (DataObject) assertThrows(ServiceBusinessException.class, call).getData();
	}
}
