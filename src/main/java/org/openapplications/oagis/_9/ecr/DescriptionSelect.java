/*
 * Read-write description holding plain text and a structured EcrDescription.
 */
package org.openapplications.oagis._9.ecr;

public interface DescriptionSelect {
	String getText();

	void setText(String value);

	EcrDescription getEcrDescription();

	void setEcrDescription(EcrDescription value);
}
