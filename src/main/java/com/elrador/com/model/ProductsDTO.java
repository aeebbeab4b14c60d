package com.elrador.com.model;

/**
 * One ordered product line, as {"name","count","detail"}. The count is sent as a string.
 */
public class ProductsDTO {
	private String name;
	/**
	 * A String, so set "3", not an integer.
	 */
	private String count;
	private String detail;

	public void setName(String name) {
		this.name = name;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
}
