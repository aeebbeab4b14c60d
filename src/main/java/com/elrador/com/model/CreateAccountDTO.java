/*
 * Sign-up request body with setters only: a caller sets each form value, then sends the object.
 */
package com.elrador.com.model;

/**
 * Driver's Corner sign-up body: {"firstName","lastName","email","phoneNumber","mcOrDotNumber",
 * "password","confirmPassword"}. Fields left unset are not sent.
 */
public class CreateAccountDTO {
	private String firstName;
	private String lastName;
	private String email;
	private String phoneNumber;
	private String mcOrDotNumber;
	/**
	 * password and confirmPassword are stored separately; nothing in this class compares them, so
	 * any match check belongs to the caller.
	 */
	private String password;
	private String confirmPassword;

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public void setMcOrDotNumber(String mcOrDotNumber) {
		this.mcOrDotNumber = mcOrDotNumber;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	/**
	 * Set independently of setPassword; a mismatch is passed through as given.
	 */
	public void setConfirmPassword(String confirmPassword) {
		this.confirmPassword = confirmPassword;
	}
}
