package com.elrador.com.model;

import java.util.ArrayList;

/**
 * The user's setting for one notification type, read from profiles/{pid}/notifications and sent
 * back to save it. enabled is the string "Y" or "N". The method and field lists start empty, so a
 * new setting can be filled in place; fields left null are not sent.
 */
public class NotificationsSettingsDTO {
	private String id;
	private String type;
	private String description;
	/**
	 * A boxed Integer, so null when absent; an unboxed comparison would throw.
	 */
	private Integer displayOrder;
	/**
	 * A String, not a boolean: test equals("Y") rather than parsing it.
	 */
	private String enabled;
	private ArrayList<String> methods = new ArrayList<>();
	private ArrayList<NotificationsFieldsDTO> fields = new ArrayList<>();

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Integer getDisplayOrder() {
		return displayOrder;
	}
	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}
	public String getEnabled() {
		return enabled;
	}
	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}
	public ArrayList<String> getMethods() {
		return methods;
	}
	/**
	 * Returns the live list, so adding to it edits what is sent.
	 */
	public ArrayList<NotificationsFieldsDTO> getFields() {
		return fields;
	}
	/**
	 * Replaces the list; passing null would drop "fields" from the body.
	 */
	public void setFields(ArrayList<NotificationsFieldsDTO> fields) {
		this.fields = fields;
	}
}
