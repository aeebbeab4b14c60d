/*
 * Holds the result of a log-in: an auth token, company, user and profile objects, a profile count,
 * a version and a user type. The Gson SerializedName annotations bind the JSON keys company, user
 * and profile to fields with different names. Renaming those fields is harmless, but changing the
 * annotation strings breaks the mapping. Every value stays null or zero until set, and nothing
 * here checks that profileCount agrees with the single profile object.
 */
package com.elrador.com.model;

import com.elrador.http.dto.CompanyDto;
import com.elrador.http.dto.UserDto;
import com.google.gson.annotations.SerializedName;

public class LogInResponseDTO {

	@SerializedName("company")
	private CompanyDto companyDetailDTO;
	private String authToken;
	@SerializedName("user")
	private UserDto userDetailDTO;
	/**
	 * A primitive, so a missing value reads as 0 rather than null.
	 */
	private int profileCount;
	@SerializedName("profile")
	private ProfileDetailDTO profileDetailDTO;
	private String version;
	private String userType;

	/**
	 * @return the companyDetailDTO
	 */
	public CompanyDto getCompanyDetailDTO() {
		return companyDetailDTO;
	}

	/**
	 * @param companyDetailDTO
	 *            the companyDetailDTO to set
	 */
	public void setCompanyDetailDTO(CompanyDto companyDetailDTO) {
		this.companyDetailDTO = companyDetailDTO;
	}

	/**
	 * @return the authToken
	 */
	public String getAuthToken() {
		return authToken;
	}

	/**
	 * @param authToken
	 *            the authToken to set
	 */
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	/**
	 * @return the userDetailDTO
	 */
	public UserDto getUserDetailDTO() {
		return userDetailDTO;
	}

	/**
	 * @param userDetailDTO
	 *            the userDetailDTO to set
	 */
	public void setUserDetailDTO(UserDto userDetailDTO) {
		this.userDetailDTO = userDetailDTO;
	}

	public int getProfileCount() {
		return profileCount;
	}

	public void setProfileCount(int profileCount) {
		this.profileCount = profileCount;
	}

	public ProfileDetailDTO getProfileDetailDTO() {
		return profileDetailDTO;
	}

	public void setProfileDetailDTO(ProfileDetailDTO profileDetailDTO) {
		this.profileDetailDTO = profileDetailDTO;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
}
