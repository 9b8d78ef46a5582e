/*
 * Ecm container extended with the EcrId list, offered only through a getter.
 */
package org.openapplications.oagis._9.ecr;

import java.util.List;
import org.openapplications.oagis._9.ecm.EcmContainer;

public interface EcrContainer extends EcmContainer {
	List getEcrId();
}
