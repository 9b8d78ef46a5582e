/*
 * Getter-only description exposed both as plain text and as a structured EcoDescription.
 */
package org.openapplications.oagis._9.eco;

public interface DescriptionSelect {
	String getText();

	EcoDescription getEcoDescription();
}
