package com.elrador.com.model;

/**
 * One encoded polyline of a route, sent in a route search as {"points":"..."}.
 */
public class LocPoints {
	private String points;

	/**
	 * Takes the encoded string as given; it is not decoded here.
	 */
	public LocPoints(String points) {
		this.points = points;
	}
}
