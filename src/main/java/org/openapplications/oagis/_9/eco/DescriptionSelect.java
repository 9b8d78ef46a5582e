package org.openapplications.oagis._9.eco;

import commonj.sdo.DataObject;

public interface DescriptionSelect {
	DataObject _getSDO();

	String getText();

	EcoDescription getEcoDescription();
}
