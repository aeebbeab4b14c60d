/*
 * Holds one check record for a report as plain mutable values, each reached through a getter and
 * setter pair that stores and returns the field unchanged. Amounts, dates and status stay strings,
 * so no parsing, formatting or validation happens here. The nested list of detail fields and the
 * single ChecksReportTransactionSet both stay null until a caller sets them.
 */
package com.elrador.com.model;

import java.util.ArrayList;

public class ChecksReportDTO {
	private String id;
	private String checkDraftNumber;
	private String checkType;
	private String checkStatus;
	private String issuedDate;
	/**
	 * Kept as text rather than a number, so any arithmetic or comparison must parse it first, and
	 * a malformed value only surfaces at that point.
	 */
	private String checkAmount;
	private String moneyCode;
	private String last4CardNumbers;
	private String entryDate;
	private ArrayList<ChecksDetailsField> fields;
	private ChecksReportTransactionSet transactionSet;
	
	public String getIssuedDate() {
		return issuedDate;
	}
	public void setIssuedDate(String issuedDate) {
		this.issuedDate = issuedDate;
	}
	public String getCheckStatus() {
		return checkStatus;
	}
	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}
	public String getMoneyCode() {
		return moneyCode;
	}
	public void setMoneyCode(String moneyCode) {
		this.moneyCode = moneyCode;
	}
	public ArrayList<ChecksDetailsField> getFields() {
		return fields;
	}
	/**
	 * Stores the caller's list itself, so later changes to that list show through getFields.
	 */
	public void setFields(ArrayList<ChecksDetailsField> fields) {
		this.fields = fields;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public ChecksReportTransactionSet getTransactionSet() {
		return transactionSet;
	}
	public void setTransactionSet(ChecksReportTransactionSet transactionSet) {
		this.transactionSet = transactionSet;
	}
	public String getCheckDraftNumber() {
		return checkDraftNumber;
	}
	public void setCheckDraftNumber(String checkDraftNumber) {
		this.checkDraftNumber = checkDraftNumber;
	}
	public String getCheckType() {
		return checkType;
	}
	public void setCheckType(String checkType) {
		this.checkType = checkType;
	}
	public String getLast4CardNumbers() {
		return last4CardNumbers;
	}
	public void setLast4CardNumbers(String last4CardNumbers) {
		this.last4CardNumbers = last4CardNumbers;
	}
	public String getEntryDate() {
		return entryDate;
	}
	public void setEntryDate(String entryDate) {
		this.entryDate = entryDate;
	}
	public String getCheckAmount() {
		return checkAmount;
	}
	public void setCheckAmount(String checkAmount) {
		this.checkAmount = checkAmount;
	}
}
