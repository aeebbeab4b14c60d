package com.elrador.com.model;

/**
 * One payment of the payments report. The amount is a String as received.
 */
public class PaymentsDTO {
	private String entryDate;
	private String sourceType;
	/**
	 * Parse before summing: as strings, "12.50" plus "3" gives "12.503".
	 */
	private String amount;

	public String getEntryDate() {
		return entryDate;
	}
	public String getSourceType() {
		return sourceType;
	}
	public String getAmount() {
		return amount;
	}
}
