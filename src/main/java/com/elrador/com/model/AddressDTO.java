/*
 * Write-only shipping address for a supplies order: callers fill each part through its setter,
 * then pass the object to PlaceOrderSupplyRequestDTO.setAddress.
 */
package com.elrador.com.model;

/**
 * Shipping address sent in a supplies order, as {"streetLine1","streetLine2","city","state","zip"}.
 */
public class AddressDTO {
	private String streetLine1;
	/**
	 * Nothing here requires a second street line, so it may stay null.
	 */
	private String streetLine2;
	private String city;
	private String state;
	private String zip;

	public void setStreetLine1(String streetLine1) {
		this.streetLine1 = streetLine1;
	}
	public void setStreetLine2(String streetLine2) {
		this.streetLine2 = streetLine2;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
}
