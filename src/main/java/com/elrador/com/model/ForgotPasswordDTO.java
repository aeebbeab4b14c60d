/*
 * Holds the username for a forgot-password request.
 */
package com.elrador.com.model;

/**
 * Forgot-password body: {"username"}.
 */
public class ForgotPasswordDTO {
	private String username;

	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
}
