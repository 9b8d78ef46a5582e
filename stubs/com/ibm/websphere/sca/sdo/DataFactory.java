/*
 * Stand-in for the process server's SDO data factory (com.ibm.websphere.sca.sdo.DataFactory).
 * The server defines a module's schemas in its SDO context when the module starts; this stand-in
 * does that when first used, then creates data objects of those types in the default SDO context.
 */
package com.ibm.websphere.sca.sdo;

import commonj.sdo.DataObject;
import commonj.sdo.helper.HelperContext;
import commonj.sdo.impl.HelperProvider;

import java.io.IOException;
import java.io.InputStream;

public class DataFactory {

	/** the module's schemas, in the order they import each other */
	private static final String[] SCHEMAS = { "plm.xsd", "ecm.xsd", "ecr.xsd", "eco.xsd", "ComputationalCore.xsd",
			"PLMContainerMessage.xsd", "EcmContainerMessage.xsd", "ValidatePlmContainer.xsd",
			"ValidatePlmContainerMessage.xsd", "ExtractEntitiesFromPlmContainerMessage.xsd" };

	public static final DataFactory INSTANCE = new DataFactory(HelperProvider.getDefaultContext());

	private final HelperContext context;

	private DataFactory(HelperContext context) {
		this.context = context;
		for (String schema : SCHEMAS) {
			try (InputStream in = DataFactory.class.getResourceAsStream("/xsd/" + schema)) {
				context.getXSDHelper().define(in, DataFactory.class.getResource("/xsd/" + schema).toString());
			} catch (IOException e) {
				throw new IllegalStateException("cannot define " + schema, e);
			}
		}
	}

	public DataObject create(String uri, String typeName) {
		return context.getDataFactory().create(uri, typeName);
	}
}
