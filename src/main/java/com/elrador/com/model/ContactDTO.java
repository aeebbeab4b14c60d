package com.elrador.com.model;

/**
 * Contact sent in a supplies order, as {"name","number"}.
 */
public class ContactDTO {
	/**
	 * A null name or number is left out of the body, like other unset fields.
	 */
	private String name;
	private String number;

	public void setName(String name) {
		this.name = name;
	}
	public void setNumber(String number) {
		this.number = number;
	}
}
