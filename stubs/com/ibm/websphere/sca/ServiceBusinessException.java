/*
 * Stand-in for the process server's com.ibm.websphere.sca.ServiceBusinessException:
 * the business fault a service component raises, carrying the fault data object.
 */
package com.ibm.websphere.sca;

public class ServiceBusinessException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final Object data;

	public ServiceBusinessException(Object data) {
		this.data = data;
	}

	public Object getData() {
		return data;
	}
}
