package com.elrador.com.model;

import java.util.ArrayList;

/**
 * A notification type offered to the user, read from notifications/types: its id, description,
 * display order, the delivery methods it supports and the names of the fields it takes (such as
 * "Amount").
 */
public class NotificationTypesDTO {
	private String id;
	private String description;
	/**
	 * A boxed Integer, so null when missing; sorting by it unboxed would throw
	 * NullPointerException.
	 */
	private Integer displayOrder;
	/**
	 * These lists start empty, so a missing key gives an empty list.
	 */
	private ArrayList<String> methods = new ArrayList<>();
	private ArrayList<String> fields = new ArrayList<>();

	public String getId() {
		return id;
	}
	public String getDescription() {
		return description;
	}
	public Integer getDisplayOrder() {
		return displayOrder;
	}
	public ArrayList<String> getMethods() {
		return methods;
	}
	public ArrayList<String> getFields() {
		return fields;
	}
}
