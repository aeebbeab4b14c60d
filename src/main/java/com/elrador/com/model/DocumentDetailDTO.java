package com.elrador.com.model;

/**
 * A document with its contents (HTML), read from documents/{id}?include=contents.
 */
public class DocumentDetailDTO {
	/**
	 * Only contents is mapped; Gson ignores the other keys of the reply.
	 */
	private String contents;

	public String getContents() {
		return contents;
	}
}
