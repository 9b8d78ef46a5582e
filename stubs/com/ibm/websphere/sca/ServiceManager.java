/*
 * Stand-in for the process server's com.ibm.websphere.sca.ServiceManager (service lookup).
 * No services are wired outside the server, so a lookup finds none.
 */
package com.ibm.websphere.sca;

public class ServiceManager {

	public static final ServiceManager INSTANCE = new ServiceManager();

	public Object locateService(String referenceName) {
		return null;
	}
}
