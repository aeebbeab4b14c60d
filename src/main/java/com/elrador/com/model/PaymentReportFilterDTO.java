/*
 * Holds one list of source-type strings for a payment report filter. The list starts empty, so the
 * getter returns a usable list unless a setter passes null.
 */
package com.elrador.com.model;

import java.util.ArrayList;

public class PaymentReportFilterDTO {
	private ArrayList<String> sourceType = new ArrayList<>();

	public ArrayList<String> getSourceType() {
		return sourceType;
	}

	public void setSourceType(ArrayList<String> sourceType) {
		this.sourceType = sourceType;
	}
}
