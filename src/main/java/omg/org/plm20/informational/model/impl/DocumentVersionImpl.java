/*
 * Identifies one version of a document by an Id string and a translatable description. Its
 * representations are exposed as a raw List with a getter only.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import java.util.List;
import omg.org.plm20.informational.model.DocumentVersion;
import omg.org.plm20.informational.model.TranslatableString;

public class DocumentVersionImpl extends PLMObjectImpl implements DocumentVersion {

	public DocumentVersionImpl(DataObject sdo) {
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

	/**
	 * Elements would be DigitalDocument or DigitalFile wrappers, the two concrete
	 * DocumentRepresentationImpl subclasses, but the list type does not enforce this.
	 */
	public List getDocumentRepresentation() {
		return (List) _get("Document_representation");
	}
}
