package com.elrador.com.model;

/**
 * One optional field of an issued check, such as {"name":"Purpose","value":"Fuel"}.
 */
public class ChecksDetailsField {
	/**
	 * There are no setters: Gson fills both, and either stays null when its key is missing.
	 */
	private String name;
	private String value;

	public String getName() {
		return name;
	}
	public String getValue() {
		return value;
	}
}
