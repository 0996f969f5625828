/*
 * Two link kinds, each holding its text; fromString maps text back by exact, case-sensitive match
 * and returns null otherwise, so value must be non-null.
 */
package com.dratarel.wsmodule.models.commonservice;

public enum LinkType {

	URL("URL"),
	COMMONCONTENT("COMMONCONTENT");

	private String value;

	private LinkType(String value) {
		this.value = value;
	}

	public static LinkType fromString(String value) {
		if (value.equals(URL.getValue()))
			return URL;
		if (value.equals(COMMONCONTENT.getValue()))
			return COMMONCONTENT;
		return null;
	}

	public String getValue() {
		return this.value;
	}

}
