/*
 * A ComplexProduct that also lists its complex product relationships.
 */
package omg.org.plm20.informational.model;

import java.util.List;

public interface ProductComponent extends ComplexProduct {
	List getComplexProductRelationship();
}
