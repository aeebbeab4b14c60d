/*
 * Supplies order request body: the caller sets the account, an AddressDTO, a ContactDTO,
 * instructions and product lines, then sends it.
 */
package com.elrador.com.model;

import java.util.ArrayList;

/**
 * Body of a supplies order: {"accountId","address","contact","instructions","products"}.
 */
public class PlaceOrderSupplyRequestDTO {
	private String accountId;
	private AddressDTO address;
	private ContactDTO contact;
	private String instructions;
	private ArrayList<ProductsDTO> products;

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public void setAddress(AddressDTO address) {
		this.address = address;
	}
	public void setContact(ContactDTO contact) {
		this.contact = contact;
	}
	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}
	/**
	 * Keeps the caller's list itself, not a copy, so later changes to it before sending show up in
	 * the order.
	 */
	public void setProducts(ArrayList<ProductsDTO> products) {
		this.products = products;
	}
}
