package com.elrador.com.model;

/**
 * One optional field sent with an issued check or money code, as {"name","value"}.
 */
public class IssueCheckFieldsDTO {
	private String name;
	private String value;

	/**
	 * The fields are set only here and have no getters, because the object is only serialized.
	 */
	public IssueCheckFieldsDTO(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
