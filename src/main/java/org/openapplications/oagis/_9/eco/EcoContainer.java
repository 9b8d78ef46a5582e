/*
 * Subtype of EcmContainer for the eco package, adding no methods.
 */
package org.openapplications.oagis._9.eco;

import org.openapplications.oagis._9.ecm.EcmContainer;

public interface EcoContainer extends EcmContainer {
}
