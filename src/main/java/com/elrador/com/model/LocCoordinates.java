package com.elrador.com.model;

/**
 * A corner of a route's bounds, as Google Directions gives it: {"lat","lng"}.
 */
public class LocCoordinates {
	/**
	 * Degrees, lat before lng; with no accessors, only Gson reads or writes them.
	 */
	private double lat;
	private double lng;
}
