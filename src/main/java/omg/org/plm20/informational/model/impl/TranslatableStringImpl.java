/*
 * Holds one string under the key Value and, unlike the PLMObjectImpl-based wrappers here, extends
 * GeneratedWrapperClass directly.
 */
package omg.org.plm20.informational.model.impl;

import com.ibm.websphere.icp.plm.GeneratedWrapperClass;
import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.TranslatableString;

public class TranslatableStringImpl extends GeneratedWrapperClass implements TranslatableString {

	/**
	 * Builds a fresh backing DataObject of the TranslatableString type in ModelFactoryImpl's
	 * namespace, so no existing SDO is needed.
	 */
	public TranslatableStringImpl() {
		this(GeneratedWrapperClass.create(ModelFactoryImpl.NAMESPACE, "TranslatableString"));
	}

	public TranslatableStringImpl(DataObject sdo) {
		super(sdo);
	}

	public String getValue() {
		return (String) _get("Value");
	}

	public void setValue(String value) {
		_set("Value", value);
	}
}
