package com.dratarel.wsmodule.models.commonservice;

/**
 * Defined the type of the QRCode
 */
public enum QRCodeType {
	/**
	 * The QRCode contain a {@code String ID} of a {@code Coupon} 
	 */
	COUPON(0),
	/**
	 * The QRCode contain a {@code String ID} of a {@code Offer} 
	 */
	OFFER(1),
	/**
	 * The QRCode contain a {@code String ID} of a {@code Recipe} 
	 */
	RECIPE(2),
	/**
	 * The QRCode contain a URL.
	 */
	URL(3),
	/**
	 * The QRCode contain an external URL.
	 */
	URL_EXTERN(4),
	/**
	 * The QRCode contain an internal URL.
	 */
	URL_INTERN(5),
	/**
	 * The QRCode contain a {@code String ID} of a {@code GiftCertificate} 
	 */
	GIFTCERTIFICATE(6),
	/**
	 * The QRCode contain a {@code String ID} of a {@code News} 
	 */
	NEWS(7),
	/**
	 * The QRCode contain a {@code String ID} of an {@code Content} 
	 */
	CONTENT(8),
	/**
	 * The QRCode contain a {@code String ID} of a campaign {@code Coupon} 
	 */
	CAMPAIGN_COUPON(9),
	/**
	 * The QRCode contain a {@code String ID} of a campaign {@code GiftCertificate} 
	 */
	CAMPAIGN_GIFTCERTIFICATE(10);
	
	/**
	 * Codes run from 0 to 10 in declaration order; getCode exposes them, but fromString ignores
	 * them.
	 */
	private int code;

	private QRCodeType(int code)
	{
		this.code = code;
	}
	
	/**
	 * Returns the numeric code of this value.
	 * 
	 * @return the code of the actual enum source
	 */
	public int getCode()
	{
		return this.code;
	}
	
	/**
	 * Converts a source value back to its enum representation.
	 * 
	 * @param source
	 *            the source value of {@code QRCodeType}
	 * @return the corresponding enum, {@code null} if none matches
	 */
	public static QRCodeType fromString(String source)
	{
		// Only whole, case-sensitive constant names match, so "URL" never matches URL_EXTERN or
		// URL_INTERN, and the order of checks does not matter. Numeric text is not accepted: "10"
		// returns null rather than CAMPAIGN_GIFTCERTIFICATE. A null argument throws
		// NullPointerException.
		if(source.equals("COUPON"))
			return COUPON;
		else if(source.equals("OFFER"))
			return OFFER;
		else if(source.equals("RECIPE"))
			return RECIPE;
		else if(source.equals("URL"))
			return URL;
		else if(source.equals("URL_EXTERN"))
			return URL_EXTERN;
		else if(source.equals("URL_INTERN"))
			return URL_INTERN;
		else if(source.equals("GIFTCERTIFICATE"))
			return GIFTCERTIFICATE;
		else if(source.equals("NEWS"))
			return NEWS;
		else if(source.equals("CONTENT"))
			return CONTENT;
		else if(source.equals("CAMPAIGN_COUPON"))
			return CAMPAIGN_COUPON;
		else if(source.equals("CAMPAIGN_GIFTCERTIFICATE"))
			return CAMPAIGN_GIFTCERTIFICATE;
		return null;
	}
}
