package com.elrador.com.model;

import com.elrador.http.dto.CompanyDto;

/**
 * One statement of the statements report. The balance due is a String as received; dates are the
 * server's date strings.
 */
public class StatementsDTO {
	private String id;
	private String statementDate;
	private String periodStart;
	private String periodEnd;
	/**
	 * Parse it to a number before totals or comparisons.
	 */
	private String balanceDue;
	/**
	 * This is CompanyDto from com.elrador.http.dto, not this package's CompanyDTO.
	 */
	private CompanyDto company;

	public String getId() {
		return id;
	}
	public String getStatementDate() {
		return statementDate;
	}
	public String getPeriodStart() {
		return periodStart;
	}
	public String getPeriodEnd() {
		return periodEnd;
	}
	public String getBalanceDue() {
		return balanceDue;
	}
	public CompanyDto getCompany() {
		return company;
	}
}
