/*
 * Feedback request body with setters only: the caller sets the feedback text and type, the device
 * description and an optional attachment before sending.
 */
package com.elrador.com.model;

/**
 * Feedback body: {"feedbackType","feedbackText","source","deviceName","deviceModel",
 * "devicePlatform","deviceVersion","fileData","fileName"}. fileData is the attached image in
 * base64; fields left null are not sent.
 */
public class FeedbackRequestDTO {
	private String feedbackType;
	private String feedbackText;
	private String source;
	/**
	 * The four device fields describe the sending device and are set one by one; none is derived
	 * here from another.
	 */
	private String deviceName;
	private String deviceModel;
	private String devicePlatform;
	private String deviceVersion;
	private String fileData;
	private String fileName;

	public void setFeedbackType(String feedbackType) {
		this.feedbackType = feedbackType;
	}
	public void setFeedbackText(String feedbackText) {
		this.feedbackText = feedbackText;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}
	public void setDevicePlatform(String devicePlatform) {
		this.devicePlatform = devicePlatform;
	}
	public void setDeviceVersion(String deviceVersion) {
		this.deviceVersion = deviceVersion;
	}
	/**
	 * Takes the already encoded text as given; no encoding or size check happens here.
	 */
	public void setFileData(String fileData) {
		this.fileData = fileData;
	}
	/**
	 * Meant to travel with fileData; a name without data, or the reverse, is not rejected.
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
