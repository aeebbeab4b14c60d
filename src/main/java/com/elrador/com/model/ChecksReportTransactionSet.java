/*
 * Groups the totals and metadata of a set of transactions with the list of TransactionTypeDTO
 * entries that make it up. Every total, date and code is a string, and nothing here checks that
 * the totals agree with the entries. The list is null until setTransactions is called, and it is
 * stored and returned as the same object.
 */
package com.elrador.com.model;

import java.util.ArrayList;

public class ChecksReportTransactionSet {
	private String id;
	/**
	 * Like the other totals, this is text with no link to the transactions list, so a caller that
	 * needs a sum must parse each value.
	 */
	private String totalTransactionAmount;
	private String authCode;
	private String last4CardNumbers;
	private String totalDiscountAmount;
	private String postDate;
	private String totalGrossAmount;
	private String totalFeeAmount;
	private String entryDate;
	/**
	 * A free-form string; no set of allowed values is enforced here.
	 */
	private String type;
	private ArrayList<TransactionTypeDTO> transactions;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTotalTransactionAmount() {
		return totalTransactionAmount;
	}
	public void setTotalTransactionAmount(String totalTransactionAmount) {
		this.totalTransactionAmount = totalTransactionAmount;
	}
	public String getAuthCode() {
		return authCode;
	}
	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}
	public String getLast4CardNumbers() {
		return last4CardNumbers;
	}
	public void setLast4CardNumbers(String last4CardNumbers) {
		this.last4CardNumbers = last4CardNumbers;
	}
	public String getTotalDiscountAmount() {
		return totalDiscountAmount;
	}
	public void setTotalDiscountAmount(String totalDiscountAmount) {
		this.totalDiscountAmount = totalDiscountAmount;
	}
	public String getPostDate() {
		return postDate;
	}
	public void setPostDate(String postDate) {
		this.postDate = postDate;
	}
	public String getTotalGrossAmount() {
		return totalGrossAmount;
	}
	public void setTotalGrossAmount(String totalGrossAmount) {
		this.totalGrossAmount = totalGrossAmount;
	}
	public String getTotalFeeAmount() {
		return totalFeeAmount;
	}
	public void setTotalFeeAmount(String totalFeeAmount) {
		this.totalFeeAmount = totalFeeAmount;
	}
	public String getEntryDate() {
		return entryDate;
	}
	public void setEntryDate(String entryDate) {
		this.entryDate = entryDate;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public ArrayList<TransactionTypeDTO> getTransactions() {
		return transactions;
	}
	/**
	 * Keeps the reference passed in, so adding to the caller's list afterwards changes this set as
	 * well.
	 */
	public void setTransactions(ArrayList<TransactionTypeDTO> transactions) {
		this.transactions = transactions;
	}
}
