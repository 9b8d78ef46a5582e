/*
 * A versioned classification with id and description, bound to the ClassificationSystem it uses;
 * its classification associations and its hierarchy entries, each naming a subclassification, come
 * as untyped Lists.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface GeneralClassification extends PLMObject {
	String getId();

	void setId(String value);

	TranslatableString getDescription();

	void setDescription(TranslatableString value);

	String getVersionId();

	void setVersionId(String value);

	List getClassificationAssociation();

	List getGeneralClassificationHierarchy();

	ClassificationSystem getUsedClassificationSystem();

	void setUsedClassificationSystem(ClassificationSystem value);
}
