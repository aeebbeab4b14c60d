/*
 * Describes one rejected transaction: its ids, last4CardNumbers, a date string, and three nested
 * objects for the error, the card and the truck stop. Each nested object is null until its setter
 * runs. Nothing here ties last4CardNumbers to the card object, so the two can be set
 * independently.
 */
package com.elrador.com.model;

import com.elrador.http.dto.CardDto;

public class RejectedTransactionsDTO {
	private String id;
	private String last4CardNumbers;
	private String accountId;
	private ErrorDTO error;
	private CardDto card;
	private String transactionDate;
	/**
	 * The field name is all lower case, so its accessors are getTruckstop and setTruckstop.
	 */
	private TruckStopDTO truckstop;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLast4CardNumbers() {
		return last4CardNumbers;
	}

	public void setLast4CardNumbers(String last4CardNumbers) {
		this.last4CardNumbers = last4CardNumbers;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public ErrorDTO getError() {
		return error;
	}

	public void setError(ErrorDTO error) {
		this.error = error;
	}

	public CardDto getCard() {
		return card;
	}

	public void setCard(CardDto card) {
		this.card = card;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public TruckStopDTO getTruckstop() {
		return truckstop;
	}

	public void setTruckstop(TruckStopDTO truckstop) {
		this.truckstop = truckstop;
	}
}
