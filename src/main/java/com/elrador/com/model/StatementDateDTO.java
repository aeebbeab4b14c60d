package com.elrador.com.model;

/**
 * The date of the last statement, read from statements/last.
 */
public class StatementDateDTO {
	/**
	 * The server's date string, unparsed; parse it before comparing dates.
	 */
	private String statementDate;

	public String getStatementDate() {
		return statementDate;
	}
}
