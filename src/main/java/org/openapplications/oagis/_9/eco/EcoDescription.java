/*
 * Getter-only structured description split into context, problem, scope and solution strings.
 */
package org.openapplications.oagis._9.eco;

import org.openapplications.oagis._9.ecm.EcmObject;

public interface EcoDescription extends EcmObject {
	String getDescriptionContext();

	String getProblem();

	String getScope();

	String getSolution();
}
