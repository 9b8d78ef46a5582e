package org.openapplications.oagis._9.ecr;

import commonj.sdo.DataObject;

public interface DescriptionSelect {
	DataObject _getSDO();

	String getText();

	void setText(String value);

	EcrDescription getEcrDescription();

	void setEcrDescription(EcrDescription value);
}
