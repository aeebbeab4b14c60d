/*
 * Bundles the inputs of a fuel-stop search: an in-network switch, a range in miles and a list of
 * LocPoints. The flag and range default to false and 0.0, while the list stays null until it is
 * set.
 */
package com.elrador.com.model;

import java.util.ArrayList;

public class FuelStopSearchDTO {
	private boolean inNetworkOnly;
	private double rangeInMiles;
	private ArrayList<LocPoints> encodedPolyLines;
	
	public boolean isInNetworkOnly() {
		return inNetworkOnly;
	}
	public void setInNetworkOnly(boolean inNetworkOnly) {
		this.inNetworkOnly = inNetworkOnly;
	}
	public double getRangeInMiles() {
		return rangeInMiles;
	}
	public void setRangeInMiles(double rangeInMiles) {
		this.rangeInMiles = rangeInMiles;
	}
	public ArrayList<LocPoints> getEncodedPolyLines() {
		return encodedPolyLines;
	}
	public void setEncodedPolyLines(ArrayList<LocPoints> encodedPolyLines) {
		this.encodedPolyLines = encodedPolyLines;
	}
}
