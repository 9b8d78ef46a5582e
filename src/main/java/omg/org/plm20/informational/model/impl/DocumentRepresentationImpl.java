/*
 * Abstract base for document representations, extended by DigitalDocumentImpl and DigitalFileImpl.
 * It holds the shared content property, typed DocumentContentProperty. It can only be built
 * through a subclass, since its constructor is protected.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.DocumentContentProperty;
import omg.org.plm20.informational.model.DocumentRepresentation;

public abstract class DocumentRepresentationImpl extends PLMObjectImpl implements DocumentRepresentation {

	protected DocumentRepresentationImpl(DataObject sdo) {
		super(sdo);
	}

	public DocumentContentProperty getContent() {
		return (DocumentContentProperty) _get("content");
	}

	public void setContent(DocumentContentProperty value) {
		_set("content", value);
	}
}
