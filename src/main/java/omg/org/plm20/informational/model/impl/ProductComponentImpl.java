/*
 * Extends the complex product wrapper with a read-only raw List of complex product relationships,
 * taken from the wrapped SDO DataObject.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.ProductComponent;

public class ProductComponentImpl extends ComplexProductImpl implements ProductComponent {

	public ProductComponentImpl(DataObject sdo) {
		super(sdo);
	}

	public List getComplexProductRelationship() {
		return (List) _get("Complex_product_relationship");
	}
}
