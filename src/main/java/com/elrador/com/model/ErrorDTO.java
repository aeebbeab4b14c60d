package com.elrador.com.model;

/**
 * Why a transaction was rejected: a description and optional additional information.
 */
public class ErrorDTO {
	/**
	 * Either may be null; additionalInfo in particular is optional.
	 */
	private String description;
	private String additionalInfo;

	public String getDescription() {
		return description;
	}
	public String getAdditionalInfo() {
		return additionalInfo;
	}
}
