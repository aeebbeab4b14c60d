package com.elrador.com.model;

/**
 * One entry of a gateway "errors" array: {"code","header","message","stacktrace","field"}. The
 * field names the input the error is about, when the server gives one.
 */
public class ErrorResponseDTO {
	private String code;
	private String header;
	private String message;
	private String stacktrace;
	/**
	 * Null when no input is named, so check it before matching the error to a form field.
	 */
	private String field;

	public String getCode() {
		return code;
	}
	public String getHeader() {
		return header;
	}
	public String getMessage() {
		return message;
	}
	public String getStacktrace() {
		return stacktrace;
	}
	public String getField() {
		return field;
	}
}
