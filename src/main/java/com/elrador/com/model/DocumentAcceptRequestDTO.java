/*
 * Carries a single agreed flag, which is false until setAgreed is called.
 */
package com.elrador.com.model;

public class DocumentAcceptRequestDTO {
	private boolean agreed;

	public boolean isAgreed() {
		return agreed;
	}

	public void setAgreed(boolean agreed) {
		this.agreed = agreed;
	}
}
