package com.ibm.websphere.icp.plm.exception;

import com.ibm.websphere.icp.plm.validation.ValidationRecord;

import java.util.List;

/**
 * A PLM container that is not valid, with the records of its validation.
 */
public class InvalidPLMContainerException extends Exception {

	private static final long serialVersionUID = 1L;

	private final List<ValidationRecord> validationRecords;

	public InvalidPLMContainerException(String message, List<ValidationRecord> validationRecords) {
		super(message);
		// The records include warnings as well as the errors. The list is kept as passed in.
		this.validationRecords = validationRecords;
	}

	public List<ValidationRecord> getValidationRecords() {
		return validationRecords;
	}
}
