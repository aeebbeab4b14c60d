/*
 * Card edit request body with setters only: the caller sets the status, unit, employee and trailer
 * numbers and a list of limits before sending.
 */
package com.elrador.com.model;

import java.util.ArrayList;

/**
 * Card edit body: {"cardStatus","unitNumber","employeeNumber","trailerNumber","limits"}. Fields
 * left unset are not sent.
 */
public class SendCardUpdateDTO {
	private String cardStatus;
	private String unitNumber;
	private String employeeNumber;
	private String trailerNumber;
	private ArrayList<CardLimitsDTO> limits;

	public void setCardStatus(String cardStatus) {
		this.cardStatus = cardStatus;
	}
	public void setUnitNumber(String unitNumber) {
		this.unitNumber = unitNumber;
	}
	public void setEmployeeNumber(String employeeNumber) {
		this.employeeNumber = employeeNumber;
	}
	public void setTrailerNumber(String trailerNumber) {
		this.trailerNumber = trailerNumber;
	}
	/**
	 * Keeps the caller's list itself, not a copy, so entries changed after this call are still
	 * included.
	 */
	public void setLimits(ArrayList<CardLimitsDTO> limits) {
		this.limits = limits;
	}
}
