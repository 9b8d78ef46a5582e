/*
 * Identifies a classification by an Id, a translatable description and a Version_id. It exposes
 * two raw Lists, its classification associations and its hierarchy entries, and it refers to the
 * ClassificationSystem it belongs to.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.ClassificationSystem;
import omg.org.plm20.informational.model.GeneralClassification;
import omg.org.plm20.informational.model.TranslatableString;

public class GeneralClassificationImpl extends PLMObjectImpl implements GeneralClassification {

	public GeneralClassificationImpl(DataObject sdo) {
		super(sdo);
	}

	public String getId() {
		return (String) _get("Id");
	}

	public void setId(String value) {
		_set("Id", value);
	}

	public TranslatableString getDescription() {
		return (TranslatableString) _get("Description");
	}

	public void setDescription(TranslatableString value) {
		_set("Description", value);
	}

	public String getVersionId() {
		return (String) _get("Version_id");
	}

	public void setVersionId(String value) {
		_set("Version_id", value);
	}

	/**
	 * This list has a getter only, like the hierarchy list below it.
	 */
	public List getClassificationAssociation() {
		return (List) _get("Classification_association");
	}

	/**
	 * Elements are GeneralClassificationHierarchy objects, each naming one sub-classification, so
	 * walking a tree means reading this list on each child in turn.
	 */
	public List getGeneralClassificationHierarchy() {
		return (List) _get("General_classification_hierarchy");
	}

	/**
	 * Stored under a lowerCamel key, unlike the capitalised underscored keys above.
	 */
	public ClassificationSystem getUsedClassificationSystem() {
		return (ClassificationSystem) _get("usedClassificationSystem");
	}

	public void setUsedClassificationSystem(ClassificationSystem value) {
		_set("usedClassificationSystem", value);
	}
}
