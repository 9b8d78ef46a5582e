/*
 * Described hierarchy entry pointing at one related Project.
 */
package org.openapplications.oagis._9.ecm;

public interface ProjectHierarchy extends EcmObject {
	String getDescription();

	void setDescription(String value);

	Project getRelatedProject();

	void setRelatedProject(Project value);
}
