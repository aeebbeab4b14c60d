/*
 * Issue-check request body with setters only: the caller sets the device, account, check and card
 * values plus optional name and value fields, then sends it.
 */
package com.elrador.com.model;

import java.util.ArrayList;

/**
 * Issue-check body: {"deviceId","deviceToken","checkType","accountId","checkDraftNumber","amount",
 * "last4CardNumbers","fields"}. The amount is sent as the string the user typed, without commas;
 * fields left unset are not sent.
 */
public class IssueCheckDTO {
	private String deviceId;
	private String deviceToken;
	private String checkType;
	private String accountId;
	private String checkDraftNumber;
	/**
	 * A String, so the typed text passes through without numeric parsing; for example "1250.00"
	 * stays exactly as entered.
	 */
	private String amount;
	private String last4CardNumbers;
	private ArrayList<IssueCheckFieldsDTO> fields;

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}
	public void setCheckType(String checkType) {
		this.checkType = checkType;
	}
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public void setCheckDraftNumber(String checkDraftNumber) {
		this.checkDraftNumber = checkDraftNumber;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setLast4CardNumbers(String last4CardNumbers) {
		this.last4CardNumbers = last4CardNumbers;
	}
	/**
	 * Keeps the caller's list itself, not a copy, so entries added to it before sending are
	 * included.
	 */
	public void setFields(ArrayList<IssueCheckFieldsDTO> fields) {
		this.fields = fields;
	}
}
