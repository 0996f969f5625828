/*
 * Lists the kinds of object the service can return, each paired with a numeric code equal to its
 * position in the declaration, from COUPON at 0 to GIFTCERTIFICATE at 20.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

public enum ObjectType {
	COUPON(0),
	VOUCHER(1),
	OFFER(2),
	MOBILE_WEBPAGE(3),
	NEWS(4),
	RECIPE(5),
	URL_INTERN(6),
	URL_EXTERN(7),
	CHECKIN_COUPON(8),
	CHECKIN_VOUCHER(9),
	CHECKIN_COUPON_3RDPARTY(10),
	CHECKING_VOUCHER_3RDPARTY(11),
	CAMPAIGN_CHECKIN_COUPON(12),
	CAMPAIGN_CHECKIN_GIFTCERTIFICATE(13),
	CAMPAIGN_CHECKIN_COUPON_THIRD_PARTY(14),
	CAMPAIGN_CHECKIN_GIFTCERTIFICATE_THIRD_PARTY(15),
	URL(16),
	CONTENT(17),
	CAMPAIGN_COUPON(18),
	CAMPAIGN_GIFTCERTIFICATE(19),
	GIFTCERTIFICATE(20);
	
	private int code;
	
	ObjectType(int code) {
		this.code = code;
	}
	
	/**
	 * The code equals ordinal() for every constant, so a new constant placed anywhere but last
	 * would shift the codes after it unless their numbers are kept.
	 */
	public int getCode() {
		return code;
	}
	
	/**
	 * Each accepted string matches a constant name exactly, including CHECKING_VOUCHER_3RDPARTY,
	 * so the result is the same as valueOf. The difference is that unknown text returns null
	 * instead of throwing. Matching is case-sensitive, so "coupon" gives null, and a null s throws
	 * NullPointerException.
	 */
	public static ObjectType fromString(String s) {
		if (s.equals("COUPON")) {
			return COUPON;
		} else if (s.equals("VOUCHER")) {
			return VOUCHER;
		} else if (s.equals("OFFER")) {
			return OFFER;
		} else if (s.equals("MOBILE_WEBPAGE")) {
			return MOBILE_WEBPAGE;
		} else if (s.equals("NEWS")) {
			return NEWS;
		} else if (s.equals("RECIPE")) {
			return RECIPE;
		} else if (s.equals("URL_INTERN")) {
			return URL_INTERN;
		} else if (s.equals("URL_EXTERN")) {
			return URL_EXTERN;
		} else if (s.equals("CHECKIN_COUPON")) {
			return CHECKIN_COUPON;
		} else if (s.equals("CHECKIN_VOUCHER")) {
			return CHECKIN_VOUCHER;
		} else if (s.equals("CHECKIN_COUPON_3RDPARTY")) {
			return CHECKIN_COUPON_3RDPARTY;
		} else if (s.equals("CHECKING_VOUCHER_3RDPARTY")) {
			return CHECKING_VOUCHER_3RDPARTY;
		} else if (s.equals("CAMPAIGN_CHECKIN_COUPON")) {
			return CAMPAIGN_CHECKIN_COUPON;
		} else if (s.equals("CAMPAIGN_CHECKIN_GIFTCERTIFICATE")) {
			return CAMPAIGN_CHECKIN_GIFTCERTIFICATE;
		} else if (s.equals("CAMPAIGN_CHECKIN_COUPON_THIRD_PARTY")) {
			return CAMPAIGN_CHECKIN_COUPON_THIRD_PARTY;
		} else if (s.equals("CAMPAIGN_CHECKIN_GIFTCERTIFICATE_THIRD_PARTY")) {
			return CAMPAIGN_CHECKIN_GIFTCERTIFICATE_THIRD_PARTY;
		} else if (s.equals("URL")) {
			return URL;
		} else if (s.equals("CONTENT")) {
			return CONTENT;
		} else if (s.equals("CAMPAIGN_COUPON")) {
			return CAMPAIGN_COUPON;
		} else if (s.equals("CAMPAIGN_GIFTCERTIFICATE")) {
			return CAMPAIGN_GIFTCERTIFICATE;
		} else if (s.equals("GIFTCERTIFICATE")) {
			return GIFTCERTIFICATE;
		} else {
			return null;
		}	
	}
}
