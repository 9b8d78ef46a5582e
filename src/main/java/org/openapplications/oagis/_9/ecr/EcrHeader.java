/*
 * Adds nothing to InitialEcrHeader; EcrHeaderImpl implements it by extending InitialEcrHeaderImpl.
 */
package org.openapplications.oagis._9.ecr;

public interface EcrHeader extends InitialEcrHeader {
}
