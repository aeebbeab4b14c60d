package com.elrador.com.model;

/**
 * A city picked in the location search, with its coordinates. The entry for the device's own
 * position uses "Current Location" as city and state.
 */
public class CityDTO {
	/**
	 * Immutable: every field is final, so a new pick needs a new instance.
	 */
	private final String city;
	private final double latitude;
	private final double longitude;
	private final String state;

	/**
	 * For the device's own position, state is "Current Location" too, so it is not always a state
	 * code.
	 */
	public CityDTO(String city, double latitude, double longitude, String state) {
		this.city = city;
		this.latitude = latitude;
		this.longitude = longitude;
		this.state = state;
	}

	public String getCity() {
		return city;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public String getState() {
		return state;
	}
}
