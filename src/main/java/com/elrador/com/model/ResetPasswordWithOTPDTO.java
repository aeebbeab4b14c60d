package com.elrador.com.model;

/**
 * One-time-code body: {"username","oneTimePassword"} to verify the code, and with "password" added
 * to reset the password. An unset password is not sent.
 */
public class ResetPasswordWithOTPDTO {
	private String username;
	private String oneTimePassword;
	private String password;

	public void setUsername(String username) {
		this.username = username;
	}
	/**
	 * Kept a String, so a code such as "012345" keeps its leading zero.
	 */
	public void setOneTimePassword(String oneTimePassword) {
		this.oneTimePassword = oneTimePassword;
	}
	public void setPassword(String password) {
		this.password = password;
	}
}
