package com.elrador.com.model;

/**
 * One field of a notification setting, such as {"name":"Amount","value":"100"}.
 */
public class NotificationsFieldsDTO {
	private String name;
	/**
	 * The value is a string even for numbers, e.g. "100" for an amount.
	 */
	private String value;

	public void setName(String name) {
		this.name = name;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
