/*
 * Concrete document representation that adds a translatable description to the content property
 * inherited from DocumentRepresentationImpl.
 */
package omg.org.plm20.informational.model.impl;

import commonj.sdo.DataObject;
import omg.org.plm20.informational.model.DigitalDocument;
import omg.org.plm20.informational.model.TranslatableString;

public class DigitalDocumentImpl extends DocumentRepresentationImpl implements DigitalDocument {

	public DigitalDocumentImpl(DataObject sdo) {
		super(sdo);
	}

	/**
	 * The Description key is stored on the same data object that holds the inherited content key.
	 */
	public TranslatableString getDescription() {
		return (TranslatableString) _get("Description");
	}

	public void setDescription(TranslatableString value) {
		_set("Description", value);
	}
}
