package com.elrador.com.model;

/**
 * The current user's name, phone and SMS notification phone, read from users/current.
 */
public class UserNameandPhoneDTO {
	private String name;
	private String phone;
	/**
	 * Separate from phone; changing one leaves the other as it was.
	 */
	private String notificationPhone;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getNotificationPhone() {
		return notificationPhone;
	}
	public void setNotificationPhone(String notificationPhone) {
		this.notificationPhone = notificationPhone;
	}
}
