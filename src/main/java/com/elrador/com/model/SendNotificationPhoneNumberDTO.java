/*
 * Wraps a notification phone string. Its only constructor requires that value, so the class has no
 * no-argument constructor.
 */
package com.elrador.com.model;

public class SendNotificationPhoneNumberDTO {
	private String notificationPhone;

	public String getNotificationPhone() {
		return notificationPhone;
	}

	public void setNotificationPhone(String notificationPhone) {
		this.notificationPhone = notificationPhone;
	}

	public SendNotificationPhoneNumberDTO(String notificationPhone) {
		setNotificationPhone(notificationPhone);
	}
	
}
