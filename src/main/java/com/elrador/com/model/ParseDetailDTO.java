package com.elrador.com.model;

/**
 * Push-registration body for profiles/current/devices/{id}: {"deviceToken","deviceType","enabled"}.
 * enabled is the string "Y" or "N".
 */
public class ParseDetailDTO {
	private String deviceToken;
	private String deviceType;
	/**
	 * A String: pass "Y" or "N", not "true" or "false".
	 */
	private String enabled;

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}
}
