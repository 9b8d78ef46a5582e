/*
 * Read-write structured description of four strings: context, problem, scope and solution, each
 * with a getter and a setter.
 */
package org.openapplications.oagis._9.ecr;

import org.openapplications.oagis._9.ecm.EcmObject;

public interface EcrDescription extends EcmObject {
	String getDescriptionContext();

	void setDescriptionContext(String value);

	String getProblem();

	void setProblem(String value);

	String getScope();

	void setScope(String value);

	String getSolution();

	void setSolution(String value);
}
