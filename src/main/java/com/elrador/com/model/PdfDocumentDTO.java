package com.elrador.com.model;

/**
 * A downloaded PDF, held as the absolute path of its local file ({"src"}).
 */
public class PdfDocumentDTO {
	/**
	 * Absolute path of a local file, not a URL; null until withSrc is called.
	 */
	private String src;

	public String getSrc() {
		return src;
	}

	/**
	 * Sets the path and returns this same object, so it can be built in one expression.
	 */
	public PdfDocumentDTO withSrc(String src) {
		this.src = src;
		return this;
	}
}
