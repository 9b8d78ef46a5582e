/*
 * Complex product wrapper typed as ProductFunction, adding only a constructor that passes the
 * DataObject up.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.ProductFunction;

public class ProductFunctionImpl extends ComplexProductImpl implements ProductFunction {

	public ProductFunctionImpl(DataObject sdo) {
		super(sdo);
	}
}
