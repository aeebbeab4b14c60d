package com.elrador.com.model;

/**
 * The Driver's Corner sign-up page contents (HTML), read from documents/driversCornerSignup.
 */
public class NotATCSClientDocDTO {
	/**
	 * Holds HTML markup, not plain text, so it needs a view that renders HTML.
	 */
	private String contents;

	public String getContents() {
		return contents;
	}
}
