package com.elrador.com.model;

import java.util.ArrayList;

/**
 * Values offered by the card filter, read from cards/{accountId}/filters. Each list starts empty
 * rather than null, so the filter screen can show its fields before the values arrive.
 */
public class CardFilterDTO {
	/**
	 * Field names match the JSON keys of the filters reply.
	 */
	private ArrayList<String> cardNumber = new ArrayList<>();
	private ArrayList<String> unitNumber = new ArrayList<>();
	private ArrayList<String> employeeNumber = new ArrayList<>();
	private ArrayList<String> trailerNumber = new ArrayList<>();

	/**
	 * Getters return the live lists, not copies, so adding to one changes this filter's values.
	 */
	public ArrayList<String> getCardNumber() {
		return cardNumber;
	}
	public ArrayList<String> getUnitNumber() {
		return unitNumber;
	}
	public ArrayList<String> getEmployeeNumber() {
		return employeeNumber;
	}
	public ArrayList<String> getTrailerNumber() {
		return trailerNumber;
	}
}
