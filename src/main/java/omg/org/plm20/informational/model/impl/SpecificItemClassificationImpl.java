/*
 * Typed SpecificItemClassification view over an SDO DataObject: the name is read and written under
 * the key Classification_name, and associatedItem is exposed as a raw List with no setter.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.SpecificItemClassification;

public class SpecificItemClassificationImpl extends PLMObjectImpl implements SpecificItemClassification {

	public SpecificItemClassificationImpl(DataObject sdo) {
		super(sdo);
	}

	public String getClassificationName() {
		return (String) _get("Classification_name");
	}

	public void setClassificationName(String value) {
		_set("Classification_name", value);
	}

	public List getAssociatedItem() {
		return (List) _get("associatedItem");
	}
}
