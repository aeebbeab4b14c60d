package com.elrador.com.model;

/**
 * The company's location text and shipping address, read from companies/current?include=address
 * as {"location","address":{...}}.
 */
public class UserAddressDTO {
	private String location;
	/**
	 * Null if the reply has no "address"; with no setter, only Gson fills it.
	 */
	private OrderSupplyAddressDTO address;

	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public OrderSupplyAddressDTO getAddress() {
		return address;
	}
}
