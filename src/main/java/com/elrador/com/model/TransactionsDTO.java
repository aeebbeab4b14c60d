package com.elrador.com.model;

import java.util.ArrayList;

/**
 * One transaction set as listed by transactionSets. Amounts, tax and the hubometer reading are
 * Strings exactly as received, so callers parse them before arithmetic. checkInfo is present only
 * for a check transaction and then carries the check's id, checkType and checkDraftNumber.
 */
public class TransactionsDTO {
	private String id;
	private String entryDate;
	private String last4CardNumbers;
	/**
	 * Parse before arithmetic, e.g. summing "250.00" and "3.75" gives 253.75.
	 */
	private String totalTransactionAmount;
	private String totalDiscountAmount;
	private String totalGrossAmount;
	private String totalFeeAmount;
	private String salesTax;
	private String unitNumber;
	private String employeeNumber;
	private String trailerNumber;
	/**
	 * A String as received; handle null before parsing it.
	 */
	private String hubometerReading;
	private TruckStopDTO truckstop;
	/**
	 * Has no initial value, so it is null when the JSON omits the list.
	 */
	private ArrayList<TransactionTypeDTO> transactions;
	/**
	 * Null for transactions that are not checks; test it before reading the check's fields.
	 */
	private ChecksReportDTO checkInfo;

	public String getId() {
		return id;
	}
	public String getEntryDate() {
		return entryDate;
	}
	public String getLast4CardNumbers() {
		return last4CardNumbers;
	}
	public String getTotalTransactionAmount() {
		return totalTransactionAmount;
	}
	public String getTotalDiscountAmount() {
		return totalDiscountAmount;
	}
	public String getTotalGrossAmount() {
		return totalGrossAmount;
	}
	public String getTotalFeeAmount() {
		return totalFeeAmount;
	}
	public String getSalesTax() {
		return salesTax;
	}
	public String getUnitNumber() {
		return unitNumber;
	}
	public String getEmployeeNumber() {
		return employeeNumber;
	}
	public String getTrailerNumber() {
		return trailerNumber;
	}
	public String getHubometerReading() {
		return hubometerReading;
	}
	public TruckStopDTO getTruckstop() {
		return truckstop;
	}
	public ArrayList<TransactionTypeDTO> getTransactions() {
		return transactions;
	}
	public ChecksReportDTO getCheckInfo() {
		return checkInfo;
	}
}
