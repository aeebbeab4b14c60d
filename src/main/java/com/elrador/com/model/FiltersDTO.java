/*
 * Holds report filter selections as eight string lists, one per criterion such as driver, unit,
 * product code, state or card. Each list starts empty rather than null, so a caller can add values
 * straight through a getter without a null check. Getters hand out the live list, so edits made
 * through them change this object. Setters replace the list outright and can put null back.
 */
package com.elrador.com.model;

import java.util.ArrayList;

public class FiltersDTO {
	private ArrayList<String> driverNumber = new ArrayList<>();
	private ArrayList<String> unitNumber = new ArrayList<>();
	private ArrayList<String> productCode = new ArrayList<>();
	private ArrayList<String> employeeNumber = new ArrayList<>();
	private ArrayList<String> state = new ArrayList<>();
	private ArrayList<String> trailerNumber = new ArrayList<>();
	private ArrayList<String> driverName = new ArrayList<>();
	private ArrayList<String> cardNumber = new ArrayList<>();

	public ArrayList<String> getDriverNumber() {
		return driverNumber;
	}
	public void setDriverNumber(ArrayList<String> driverNumber) {
		this.driverNumber = driverNumber;
	}
	public ArrayList<String> getUnitNumber() {
		return unitNumber;
	}
	public void setUnitNumber(ArrayList<String> unitNumber) {
		this.unitNumber = unitNumber;
	}
	public ArrayList<String> getProductCode() {
		return productCode;
	}
	public void setProductCode(ArrayList<String> productCode) {
		this.productCode = productCode;
	}
	public ArrayList<String> getEmployeeNumber() {
		return employeeNumber;
	}
	public void setEmployeeNumber(ArrayList<String> employeeNumber) {
		this.employeeNumber = employeeNumber;
	}
	public ArrayList<String> getTrailerNumber() {
		return trailerNumber;
	}
	public void setTrailerNumber(ArrayList<String> trailerNumber) {
		this.trailerNumber = trailerNumber;
	}
	public ArrayList<String> getDriverName() {
		return driverName;
	}
	public void setDriverName(ArrayList<String> driverName) {
		this.driverName = driverName;
	}
	public ArrayList<String> getCardNumber() {
		return cardNumber;
	}
	public void setCardNumber(ArrayList<String> cardNumber) {
		this.cardNumber = cardNumber;
	}

	/**
	 * Sits apart from the other accessors but behaves the same way: the getter returns the live
	 * list and the setter stores the reference it is given.
	 */
	public ArrayList<String> getState() {
		return state;
	}
	public void setState(ArrayList<String> state) {
		this.state = state;
	}
}
