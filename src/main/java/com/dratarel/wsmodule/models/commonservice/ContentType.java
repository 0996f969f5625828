/*
 * Enumerates text, image and video content kinds with integer codes 0 to 2, and parses their
 * upper-case names.
 */
package com.dratarel.wsmodule.models.commonservice;

public enum ContentType {

    TEXT(0),
    IMAGE(1),
    VIDEO(2);

    private int code;

    ContentType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

	/**
	 * Text that does not match returns null.
	 */
	public static ContentType fromString(String value) {
		if (value.equals("TEXT")) {
			return TEXT;
		} else if (value.equals("IMAGE")) {
			return IMAGE;
		} else if (value.equals("VIDEO")) {
			return VIDEO;
		}

		return null;
	}
}
