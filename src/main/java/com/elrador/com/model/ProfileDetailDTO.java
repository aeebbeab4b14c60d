package com.elrador.com.model;

import com.elrador.http.dto.CompanyDto;
import com.google.gson.annotations.SerializedName;

/**
 * A profile. The raw active flag is stored as the String "Y" or "N", but exposed as a boolean.
 */
public class ProfileDetailDTO {
	private String id;
	@SerializedName("company")
	private CompanyDto companyDetailDTO;
	private String type;
	private String activeFlag;
	private int unreadNotificationCount;

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return whether the activeFlag is "Y"
	 */
	public boolean getActiveFlag() {
		// The comparison ignores case, and null or any other value counts as inactive.
		return "Y".equalsIgnoreCase(activeFlag);
	}

	/**
	 * @param activeFlag
	 *            the activeFlag to set
	 */
	public void setActiveFlag(boolean activeFlag) {
		// Always writes "Y" or "N", so a flag set through here never stays null.
		if (activeFlag)
			this.activeFlag = "Y";
		else
			this.activeFlag = "N";
	}

	/**
	 * @return the company
	 */
	public CompanyDto getCompany() {
		return companyDetailDTO;
	}

	/**
	 * @param companyDetailDTO
	 *            the companyDetailDTO to set
	 */
	public void setCompany(CompanyDto companyDetailDTO) {
		this.companyDetailDTO = companyDetailDTO;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	public int getUnreadNotificationCount() {
		return unreadNotificationCount;
	}

	public void setUnreadNotificationCount(int unreadNotificationCount) {
		this.unreadNotificationCount = unreadNotificationCount;
	}
}
