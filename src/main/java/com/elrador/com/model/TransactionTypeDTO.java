package com.elrador.com.model;

/**
 * One product line of a transaction. Quantity, price per gallon and amount are Strings exactly as
 * received; quantity and price per gallon may be null for non-fuel lines. checkDraftNumber is set
 * on the line of a check.
 */
public class TransactionTypeDTO {
	private String productCode;
	private String productCategory;
	/**
	 * Check for null before parsing, since non-fuel lines may have no quantity or price.
	 */
	private String quantity;
	private String pricePerGallon;
	/**
	 * Parse before summing lines; adding strings joins them instead of adding.
	 */
	private String amount;
	private String checkDraftNumber;

	public String getProductCode() {
		return productCode;
	}
	public String getProductCategory() {
		return productCategory;
	}
	public String getQuantity() {
		return quantity;
	}
	public String getPricePerGallon() {
		return pricePerGallon;
	}
	public String getAmount() {
		return amount;
	}
	public String getCheckDraftNumber() {
		return checkDraftNumber;
	}
}
