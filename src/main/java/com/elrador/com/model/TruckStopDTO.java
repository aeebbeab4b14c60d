package com.elrador.com.model;

/**
 * The truck stop of a transaction: its name, location text (such as "Dallas, TX") and phone. The
 * phone may be "N/A".
 */
public class TruckStopDTO {
	private String name;
	private String location;
	/**
	 * Check for "N/A" before dialing it or formatting it as a number.
	 */
	private String phone;

	public String getName() {
		return name;
	}
	public String getLocation() {
		return location;
	}
	public String getPhone() {
		return phone;
	}
}
