package com.elrador.com.model;

/**
 * One entry of the documents library. hidden is the string "Y" or "N"; only "N" entries are listed.
 */
public class TCSDocumentsDTO {
	private String id;
	private String name;
	/**
	 * A String flag tested with equals("N"), so a null entry is not listed.
	 */
	private String hidden;

	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getHidden() {
		return hidden;
	}
}
