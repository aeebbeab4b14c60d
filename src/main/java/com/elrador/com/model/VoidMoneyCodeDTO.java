/*
 * Void request body naming the device, its token, the check and its type. Getters and setters both
 * exist, so the values can be read back after they are set.
 */
package com.elrador.com.model;

/**
 * Void body: {"deviceId","checkId","checkType","deviceToken"}.
 */
public class VoidMoneyCodeDTO {
	private String deviceId;
	private String checkId;
	/**
	 * Sent as given; this class does not validate it against checkId.
	 */
	private String checkType;
	private String deviceToken;

	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public String getCheckId() {
		return checkId;
	}
	public void setCheckId(String checkId) {
		this.checkId = checkId;
	}
	public String getCheckType() {
		return checkType;
	}
	public void setCheckType(String checkType) {
		this.checkType = checkType;
	}
	public String getDeviceToken() {
		return deviceToken;
	}
	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}
}
