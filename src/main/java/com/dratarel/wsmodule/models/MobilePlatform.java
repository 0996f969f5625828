/*
 * Lists the mobile platforms with fixed integer codes 0 to 7, and maps exact constant names back
 * to constants.
 */
package com.dratarel.wsmodule.models;

public enum MobilePlatform {
	ANDROID(0), BLACKBERRY(1), IPHONE(2), IPAD(3), MOBILE_WEB(4), WIN(5), WP7(6), FIRETV(7);
	
	private int code;
	
	private MobilePlatform(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}
	
	/**
	 * Matching is exact and case-sensitive, so "android" returns null. A null name throws
	 * NullPointerException because name.equals is called on it.
	 */
	public static MobilePlatform fromString(String name) {
		if (name.equals("ANDROID")) {
			return ANDROID;
		}
		if (name.equals("BLACKBERRY")) {
			return BLACKBERRY;
		}
		if (name.equals("IPHONE")) {
			return IPHONE;
		}
		if (name.equals("IPAD")) {
			return IPAD;
		}
		if (name.equals("MOBILE_WEB")) {
			return MOBILE_WEB;
		}
		if (name.equals("WIN")) {
			return WIN;
		}
		if (name.equals("WP7")) {
			return WP7;
		}
		if (name.equals("FIRETV")) {
			return FIRETV;
		}
		return null;
	}
}
