/*
 * Pairs a money code string with a check amount held as a double, unlike the string amounts in the
 * report records.
 */
package com.elrador.com.model;

public class IssueMoneyCodeDTO {
	private String moneyCode;
	private double checkAmount;
	
	public String getMoneyCode() {
		return moneyCode;
	}
	public void setMoneyCode(String moneyCode) {
		this.moneyCode = moneyCode;
	}
	public double getCheckAmount() {
		return checkAmount;
	}
	public void setCheckAmount(double checkAmount) {
		this.checkAmount = checkAmount;
	}
}
