package omg.org.plm20.informational.model;

import commonj.sdo.DataObject;

public interface TranslatableString {
	DataObject _getSDO();

	String getValue();

	void setValue(String value);
}
