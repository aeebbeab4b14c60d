/*
 * Change-password request body: the username, the current password for verification and the new
 * password.
 */
package com.elrador.com.model;

/**
 * Change-password body: {"username","currentPassword","password"}.
 */
public class ResetPasswordDTO {
	private String username;
	/**
	 * Kept apart from password; nothing here checks that the two differ.
	 */
	private String currentPassword;
	private String password;

	public void setUsername(String username) {
		this.username = username;
	}
	public void setCurrentPassword(String currentPassword) {
		this.currentPassword = currentPassword;
	}
	public void setPassword(String password) {
		this.password = password;
	}
}
