package com.elrador.com.model;

import java.util.ArrayList;

/**
 * A fuel stop as listed by truckstops. Prices and the state fuel tax are doubles, 0 when unknown.
 * location is the display text (such as "Dallas, TX"); city, state, latitude and longitude are
 * given separately. distance is not sent: the app fills it in miles from the search origin.
 */
public class FuelLocationsDTO {
	private String id;
	private String name;
	private String signName;
	private String chainId;
	private String location;
	private String city;
	private String state;
	private String address;
	private String zip;
	private String phone;
	/**
	 * Primitive doubles, so missing coordinates read as 0,0 rather than null.
	 */
	private double latitude;
	private double longitude;
	/**
	 * 0 means unknown: with retail 3.89 and discount 0, showing a 3.89 saving would be wrong, so
	 * check for 0 first.
	 */
	private double retailPrice;
	private double discountPrice;
	private double stateFuelTax;
	private String postDate;
	/**
	 * Gson maps by field name, so the JSON key is "isInNetwork" even though the getter is
	 * isInNetwork().
	 */
	private boolean isInNetwork;
	/**
	 * Never read from the JSON; it stays 0 until setDistance is called after the search.
	 */
	private double distance;
	/**
	 * Starts empty, so a stop sent without amenities matches only an empty amenity filter.
	 */
	private ArrayList<String> amenities = new ArrayList<>();

	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getSignName() {
		return signName;
	}
	public String getChainId() {
		return chainId;
	}
	public String getLocation() {
		return location;
	}
	public String getCity() {
		return city;
	}
	public String getState() {
		return state;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public double getRetailPrice() {
		return retailPrice;
	}
	public double getDiscountPrice() {
		return discountPrice;
	}
	public double getStateFuelTax() {
		return stateFuelTax;
	}
	public String getPostDate() {
		return postDate;
	}
	public boolean isInNetwork() {
		return isInNetwork;
	}
	public double getDistance() {
		return distance;
	}
	public void setDistance(double distance) {
		this.distance = distance;
	}
	public ArrayList<String> getAmenities() {
		return amenities;
	}
	public String getAddress() {
		return address;
	}
	public String getZip() {
		return zip;
	}
	public String getPhone() {
		return phone;
	}
}
