/*
 * Wraps the outcome of a call as a result object or a list of errors, together with a success
 * flag.
 */
package com.elrador.com.model;

import java.util.List;

public class ResponseDTO {
	private List<ErrorResponseDTO> errors;
	private Object responseObj;
	private boolean isSuccess;

	public List<ErrorResponseDTO> getActionErrors() {
		return errors;
	}

	public void setActionErrors(List<ErrorResponseDTO> errors) {
		this.errors = errors;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	/**
	 * Reads only the first error and returns an empty string if the list is null or empty; with
	 * two errors, only the first one's message comes back.
	 */
	public String getErrorMsgDetails() {
		return errors != null && !errors.isEmpty() ? errors.get(0).getMessage() : "";
	}

	/**
	 * Returns the first error's header, not its code; getErrorCode below returns the code.
	 */
	public String getErrorMsgCode() {
		return errors != null && !errors.isEmpty() ? errors.get(0).getHeader() : "";
	}

	public String getErrorMsgStrackTrace() {
		return errors != null && !errors.isEmpty() ? errors.get(0).getStacktrace() : "";
	}

	public String getErrorCode() {
		return errors != null && !errors.isEmpty() ? errors.get(0).getCode() : "";
	}

	public Object getResponseObj() {
		return responseObj;
	}

	public void setResponseObj(Object pResponseObj) {
		// Any call flags success, even one with null, and setActionErrors does not clear the flag;
		// only setSuccess(false) does.
		setSuccess(true);
		responseObj = pResponseObj;
	}
}
