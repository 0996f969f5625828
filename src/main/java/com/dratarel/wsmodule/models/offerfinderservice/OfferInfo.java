package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Currency;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.OfferLinkDisplayType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Class which holds all offer information
 * 
 */
public class OfferInfo extends a_2 implements Serializable, g {

	/**
	 * All fields are reference types and start as null. The SOAP constructor overwrites only those
	 * it parses, so getters return null for the rest.
	 */
	private String id;
	private String title;
	private Integer offerGroupId;
	private BigDecimal price;
	private BigDecimal listPrice;
	private Currency currency;
	private String pricePrefix;
	private String priceSuffix;
	private String basicPriceText;
	private Integer percentageReduction;
	private BigDecimal discount;
	private String unit;
	private Integer imageId;
	private Date validFrom;
	private Date validTill;
	private Date showFrom;
	private Date showTill;
	private Boolean showTimeFrame;
	private String description;
	private String footer;
	private String hotline;
	private String hotlineText;
	private String offerLink;
	private LinkDisplayType offerLinkDisplayType;

	/**
	 * Retrieves the time point to display the offer from
	 * 
	 * @return the show from
	 */
	private Date getShowFrom() {
		return showFrom;
	}

	/**
	 * Retrieves the time point to display the offer to
	 * 
	 * @return the show to
	 */
	private Date getShowTill() {
		return showTill;
	}

	/**
	 * Maps the service's link display type to the model's link display type
	 */
	private static LinkDisplayType parse(OfferLinkDisplayType offerLinkDisplayType) {
		if (offerLinkDisplayType != null) {
			switch (offerLinkDisplayType) {
				case INTERNAL_BROWSER:
					return LinkDisplayType.INTERNAL_BROWSER;
				case EXTERNAL_BROWSER:
					return LinkDisplayType.EXTERNAL_BROWSER;
			}
		}
		return null;
	}

	/**
	 * Displays the offer from the specified point in time
	 * 
	 * @param From
	 *            the to set
	 */
	private void setShowFrom(Date From) {
		showFrom = From;
	}

	/**
	 * Displays the offer until the specified point in time
	 * 
	 * @param Till
	 *            the till to set
	 */
	private void setShowTill(Date Till) {
		showTill = Till;
	}

	/**
	 * Sole constructor.
	 */
	public OfferInfo() {
	}

	/**
	 * Builds an offer from a SOAP payload. A null payload gives an offer with every field null,
	 * the same as the no-argument constructor. Each field is filled only when soapObj.c accepts
	 * its wire name; otherwise it stays null.
	 */
	OfferInfo(Object soapObject, ExtendedSoapSerializationEnvelope se) {

		super();
		if (soapObject == null)
			return;
		// The cast throws ClassCastException if the payload is not of type o.
		o soapObj = (o) soapObject;

		if (soapObj.c("id")) {
			Object obj = soapObj.a("id");
			// This is an exact class match, so a subclass of p skips this branch. Not being a
			// String, it then leaves id unset.
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					this.id = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.id = (String) obj;
			}
		}
		if (soapObj.c("title")) {
			Object obj = soapObj.a("title");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					this.title = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.title = (String) obj;
			}
		}
		// The wire name "agid" fills offerGroupId. Index 2 in getPropertyInfo must use the same
		// name.
		if (soapObj.c("agid")) {
			Object obj = soapObj.a("agid");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					// Integer.parseInt throws NumberFormatException on text such as "12a" or "".
					// That aborts the whole constructor instead of skipping the field.
					this.offerGroupId = Integer.parseInt(primitive.toString());
				}
			} else if (obj != null && obj instanceof Integer) {
				this.offerGroupId = (Integer) obj;
			}
		}
		if (soapObj.c("price")) {
			Object obj = soapObj.a("price");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					// new BigDecimal keeps the text's scale, so "1.50" stays 1.50 and later goes
					// out again as "1.50". Malformed text throws NumberFormatException.
					this.price = new BigDecimal(primitive.toString());
				}
			} else if (obj != null && obj instanceof BigDecimal) {
				this.price = (BigDecimal) obj;
			}
		}
		if (soapObj.c("listPrice")) {
			Object obj = soapObj.a("listPrice");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					this.listPrice = new BigDecimal(primitive.toString());
				}
			} else if (obj != null && obj instanceof BigDecimal) {
				this.listPrice = (BigDecimal) obj;
			}
		}
		// Unlike the other fields, currency is not parsed here. It is passed to se.get together
		// with Currency.class.
		if (soapObj.c("currency")) {
			this.currency = (Currency) se.get(soapObj.a("currency"), Currency.class);
		}
		if (soapObj.c("pricePrefix")) {
			Object obj = soapObj.a("pricePrefix");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					this.pricePrefix = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.pricePrefix = (String) obj;
			}
		}
		if (soapObj.c("priceSuffix")) {
			Object obj = soapObj.a("priceSuffix");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					this.priceSuffix = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.priceSuffix = (String) obj;
			}
		}
		if (soapObj.c("basicPriceText")) {
			Object obj = soapObj.a("basicPriceText");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					this.basicPriceText = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.basicPriceText = (String) obj;
			}
		}
		if (soapObj.c("percentageReduction")) {
			Object obj = soapObj.a("percentageReduction");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					// No range check is made, so values such as -5 or 150 are stored as given.
					this.percentageReduction = Integer.parseInt(primitive.toString());
				}
			} else if (obj != null && obj instanceof Integer) {
				this.percentageReduction = (Integer) obj;
			}
		}
		if (soapObj.c("discount")) {
			Object obj = soapObj.a("discount");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					this.discount = new BigDecimal(primitive.toString());
				}
			} else if (obj != null && obj instanceof BigDecimal) {
				this.discount = (BigDecimal) obj;
			}
		}
		if (soapObj.c("unit")) {
			Object obj = soapObj.a("unit");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					this.unit = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.unit = (String) obj;
			}
		}
		if (soapObj.c("imageId")) {
			Object obj = soapObj.a("imageId");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					this.imageId = Integer.parseInt(primitive.toString());
				}
			} else if (obj != null && obj instanceof Integer) {
				this.imageId = (Integer) obj;
			}
		}
		// The wire names "from" and "till" fill validFrom and validTill, not fields of the same
		// name.
		if (soapObj.c("from")) {
			Object obj = soapObj.a("from");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					// The result of Helper.ConvertFromWebService is stored exactly as returned.
					this.validFrom = Helper.ConvertFromWebService(primitive.toString());
				}
			} else if (obj != null && obj instanceof Date) {
				this.validFrom = (Date) obj;
			}
		}
		if (soapObj.c("till")) {
			Object obj = soapObj.a("till");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					this.validTill = Helper.ConvertFromWebService(primitive.toString());
				}
			} else if (obj != null && obj instanceof Date) {
				this.validTill = (Date) obj;
			}
		}
		if (soapObj.c("showFrom")) {
			Object obj = soapObj.a("showFrom");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					this.showFrom = Helper.ConvertFromWebService(primitive.toString());
				}
			} else if (obj != null && obj instanceof Date) {
				this.showFrom = (Date) obj;
			}
		}
		if (soapObj.c("showTill")) {
			Object obj = soapObj.a("showTill");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					this.showTill = Helper.ConvertFromWebService(primitive.toString());
				}
			} else if (obj != null && obj instanceof Date) {
				this.showTill = (Date) obj;
			}
		}
		if (soapObj.c("showTimeFrame")) {
			Object obj = soapObj.a("showTimeFrame");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					// Boolean.valueOf gives true only for "true" in any letter case. "1", "yes"
					// and "" all give false, never null.
					this.showTimeFrame = Boolean.valueOf(primitive.toString());
				}
			} else if (obj != null && obj instanceof Boolean) {
				this.showTimeFrame = (Boolean) obj;
			}
		}
		// The wire name "info" fills description.
		if (soapObj.c("info")) {
			Object obj = soapObj.a("info");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					this.description = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.description = (String) obj;
			}
		}
		if (soapObj.c("footer")) {
			Object obj = soapObj.a("footer");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					this.footer = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.footer = (String) obj;
			}
		}
		if (soapObj.c("hotline")) {
			Object obj = soapObj.a("hotline");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					this.hotline = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.hotline = (String) obj;
			}
		}
		if (soapObj.c("hotlineText")) {
			Object obj = soapObj.a("hotlineText");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					this.hotlineText = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.hotlineText = (String) obj;
			}
		}
		if (soapObj.c("offerLink")) {
			Object obj = soapObj.a("offerLink");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					this.offerLink = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				this.offerLink = (String) obj;
			}
		}
		if (soapObj.c("linkDisplayType")) {
			Object obj = soapObj.a("linkDisplayType");
			if (obj != null && obj.getClass().equals(p.class)) {
				p primitive = (p) obj;
				if (primitive.toString() != null) {
					// The text is first turned into an OfferLinkDisplayType and then narrowed by
					// parse. A constant that parse does not map leaves the field null.
					this.offerLinkDisplayType = parse(OfferLinkDisplayType.fromString(primitive.toString()));
				}
			} else if (obj != null && obj instanceof LinkDisplayType) {
				// This branch accepts an already built LinkDisplayType, not an
				// OfferLinkDisplayType.
				this.offerLinkDisplayType = (LinkDisplayType) obj;
			}
		}

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality rests on id alone. Offers with equal ids are equal even if every other field
		// differs, and two offers with null ids are equal.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		OfferInfo other = (OfferInfo) obj;
		if (id != null) {
			return id.equals(other.id);
		} else return other.id == null;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Consistent with equals, which rests on id alone.
		return id != null ? id.hashCode() : 0;
	}

	/**
	 * Retrieves the text added to the basic price
	 * 
	 * @return the basic price text
	 */
	public String getBasicPriceText() {
		return basicPriceText;
	}

	/**
	 * Retrieves the currency
	 * 
	 * @return the currency
	 */
	public Currency getCurrency() {
		return currency;
	}

	/**
	 * Retrieves the description
	 * 
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Retrieves an additional information for the offer
	 * 
	 * @return the discount
	 */
	public BigDecimal getDiscount() {
		return discount;
	}

	/**
	 * Retrieves a footer text
	 * 
	 * @return the footer
	 */
	public String getFooter() {
		return footer;
	}

	/**
	 * Retrieves a phone number connecting to a hotline used to find out
	 * additional information about the offer
	 * 
	 * @return the hotline
	 */
	public String getHotline() {
		return hotline;
	}

	/**
	 * Retrieves a text describing the hotline
	 * 
	 * @return the hotline text
	 */
	public String getHotlineText() {
		return hotlineText;
	}

	/**
	 * Retrieves a unique offer ID
	 * 
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Retrieves an image ID used to associate an image to the offer
	 * 
	 * @return the imageId
	 */
	public Integer getImageId() {
		return imageId;
	}

	/**
	 * Retrieves a price the offer would at a usual retailer
	 * 
	 * @return the listPrice
	 */
	public BigDecimal getListPrice() {
		return listPrice;
	}

	/**
	 * Retrieves a unique offer group ID
	 * 
	 * @return the offerGroupId
	 */
	public Integer getOfferGroupId() {
		return offerGroupId;
	}

	/**
	 * Retrieves a URL to an external offer website
	 * 
	 * @return the offerLink
	 */
	public String getOfferLink() {
		return offerLink;
	}

	/**
	 * Retrieves a display type for the offer link. Values are 'internal
	 * browser' or 'external browser'
	 * 
	 * @return the offerLinkDisplayType
	 */
	public LinkDisplayType getOfferLinkDisplayType() {
		return offerLinkDisplayType;
	}

	/**
	 * Retrieves the percentage reduction in comparison to the list price or
	 * basic price
	 * 
	 * @return the percentageReduction
	 */
	public Integer getPercentageReduction() {
		return percentageReduction;
	}

	/**
	 * Retrieves the price
	 * 
	 * @return the price
	 */
	public BigDecimal getPrice() {
		return price;
	}

	/**
	 * Retrieves the text defined before the price. Used to precede a price with
	 * additional information
	 * 
	 * @return the pricePrefix
	 */
	public String getPricePrefix() {
		return pricePrefix;
	}

	/**
	 * Retrieves the text defined after the price. Used to follow a price with
	 * additional information
	 * 
	 * @return the priceSuffix
	 */
	public String getPriceSuffix() {
		return priceSuffix;
	}

	/**
	 * Retrieves a property
	 * 
	 * @return the property
	 */
	public Object getProperty(int index) {
		// The index order here must match getPropertyInfo and getPropertyCount. Reordering one
		// without the others pairs values with the wrong names.
		if (index == 0)
			return id;
		if (index == 1)
			return title;
		// Optional values return p.NullSkip instead of null. id, title, currency, imageId, the
		// four dates and showTimeFrame return plain null.
		if (index == 2)
			return offerGroupId != null ? offerGroupId : p.NullSkip;
		// BigDecimals go out as their toString text, so 1.50 becomes "1.50". A value with negative
		// scale such as 1E+3 goes out as "1E+3".
		if (index == 3)
			return price != null ? price.toString() : p.NullSkip;
		if (index == 4)
			return listPrice != null ? listPrice.toString() : p.NullSkip;
		if (index == 5)
			return currency;
		if (index == 6)
			return pricePrefix != null ? pricePrefix : p.NullSkip;
		if (index == 7)
			return priceSuffix != null ? priceSuffix : p.NullSkip;
		if (index == 8)
			return basicPriceText != null ? basicPriceText : p.NullSkip;
		if (index == 9)
			return percentageReduction != null ? percentageReduction : p.NullSkip;
		if (index == 10)
			return discount != null ? discount.toString() : p.NullSkip;
		if (index == 11)
			return unit != null ? unit : p.NullSkip;
		if (index == 12)
			return imageId;
		if (index == 13)
			return validFrom;
		if (index == 14)
			return validTill;
		if (index == 15)
			return showFrom;
		if (index == 16)
			return showTill;
		if (index == 17)
			return showTimeFrame;
		if (index == 18)
			return description != null ? description : p.NullSkip;
		if (index == 19)
			return footer != null ? footer : p.NullSkip;
		if (index == 20)
			return hotline != null ? hotline : p.NullSkip;
		if (index == 21)
			return hotlineText != null ? hotlineText : p.NullSkip;
		if (index == 22)
			return offerLink != null ? offerLink : p.NullSkip;
		// Sent as the enum's toString text, not as the enum itself.
		if (index == 23)
			return offerLinkDisplayType != null ? offerLinkDisplayType.toString() : p.NullSkip;
		// Any index outside 0 to 23 gives null.
		return null;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.a.a.g#getPropertyCount()
	 */
	public int getPropertyCount() {
		// Must equal the number of indices handled in getProperty and getPropertyInfo, which is 24
		// for indices 0 to 23.
		return 24;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.a.a.g#getPropertyInfo(int, java.util.Hashtable,
	 * org.a.a.n)
	 */
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		// Each name set here is the key the constructor reads for that index, e.g. index 2 "agid",
		// 13 "from", 18 "info", 23 "linkDisplayType". An index outside 0 to 23 leaves info
		// untouched.
		if (index == 0) {
			info.e = n.STRING_CLASS;
			info.a = "id";
			info.b = "";
		}
		if (index == 1) {
			info.e = n.STRING_CLASS;
			info.a = "title";
			info.b = "";
		}
		if (index == 2) {
			info.e = n.INTEGER_CLASS;
			info.a = "agid";
			info.b = "";
		}
		if (index == 3) {
			info.e = n.STRING_CLASS;
			info.a = "price";
			info.b = "";
		}
		if (index == 4) {
			info.e = n.STRING_CLASS;
			info.a = "listPrice";
			info.b = "";
		}
		if (index == 5) {
			info.e = Currency.class;
			info.a = "currency";
			info.b = "";
		}
		if (index == 6) {
			info.e = n.STRING_CLASS;
			info.a = "pricePrefix";
			info.b = "";
		}
		if (index == 7) {
			info.e = n.STRING_CLASS;
			info.a = "priceSuffix";
			info.b = "";
		}
		if (index == 8) {
			info.e = n.STRING_CLASS;
			info.a = "basicPriceText";
			info.b = "";
		}
		if (index == 9) {
			info.e = n.INTEGER_CLASS;
			info.a = "percentageReduction";
			info.b = "";
		}
		if (index == 10) {
			info.e = n.STRING_CLASS;
			info.a = "discount";
			info.b = "";
		}
		if (index == 11) {
			info.e = n.STRING_CLASS;
			info.a = "unit";
			info.b = "";
		}
		if (index == 12) {
			info.e = n.INTEGER_CLASS;
			info.a = "imageId";
			info.b = "";
		}
		if (index == 13) {
			info.e = n.STRING_CLASS;
			info.a = "from";
			info.b = "";
		}
		if (index == 14) {
			info.e = n.STRING_CLASS;
			info.a = "till";
			info.b = "";
		}
		if (index == 15) {
			info.e = n.STRING_CLASS;
			info.a = "showFrom";
			info.b = "";
		}
		if (index == 16) {
			info.e = n.STRING_CLASS;
			info.a = "showTill";
			info.b = "";
		}
		if (index == 17) {
			info.e = n.BOOLEAN_CLASS;
			info.a = "showTimeFrame";
			info.b = "";
		}
		if (index == 18) {
			info.e = n.STRING_CLASS;
			info.a = "info";
			info.b = "";
		}
		if (index == 19) {
			info.e = n.STRING_CLASS;
			info.a = "footer";
			info.b = "";
		}
		if (index == 20) {
			info.e = n.STRING_CLASS;
			info.a = "hotline";
			info.b = "";
		}
		if (index == 21) {
			info.e = n.STRING_CLASS;
			info.a = "hotlineText";
			info.b = "";
		}
		if (index == 22) {
			info.e = n.STRING_CLASS;
			info.a = "offerLink";
			info.b = "";
		}
		if (index == 23) {
			info.e = n.STRING_CLASS;
			info.a = "linkDisplayType";
			info.b = "";
		}

	}

	/**
	 * Retrieves the offer name
	 * 
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Retrieves the unit price depending on the unit
	 * 
	 * @return the unit
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 * Retrieves the date point to start the offer from
	 * 
	 * @return the valid from
	 */
	public Date getValidFrom() {
		return validFrom;
	}

	/**
	 * Retrieves the date point to end the offer at
	 * 
	 * @return the valid till
	 */
	public Date getValidTill() {
		return validTill;
	}

	/**
	 * Checks if the offer time frame should be displayed permanently
	 * 
	 * @return the showTimeFrame
	 */
	public Boolean isShowTimeFrame() {
		return showTimeFrame;
	}

	/**
	 * Sets a text describing a basic price which would be used for a
	 * percentageReduction calculation
	 * 
	 * @param basicPriceText
	 *            the basicPriceText to set
	 */
	public void setBasicPriceText(String basicPriceText) {
		this.basicPriceText = basicPriceText;
	}

	/**
	 * The currency
	 * 
	 * @param currency
	 *            the currency to set
	 */
	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	/**
	 * The description
	 * 
	 * @param description
	 *            the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Additional information for the offer
	 * 
	 * @param discount
	 *            the discount to set
	 */
	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	/**
	 * A footer text
	 * 
	 * @param footer
	 *            the footer to set
	 */
	public void setFooter(String footer) {
		this.footer = footer;
	}

	/**
	 * A phone number connecting to a hotline used to find out additional
	 * information about the offer
	 * 
	 * @param hotline
	 *            the hotline to set
	 */
	public void setHotline(String hotline) {
		this.hotline = hotline;
	}

	/**
	 * A text describing the hotline
	 * 
	 * @param hotlineText
	 *            the hotlineText to set
	 */
	public void setHotlineText(String hotlineText) {
		this.hotlineText = hotlineText;
	}

	/**
	 * A unique offer ID
	 * 
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Sets an image id used to associate an image to the offer
	 * 
	 * @param imageId
	 *            the imageId to set
	 */
	public void setImageId(Integer imageId) {
		this.imageId = imageId;
	}

	/**
	 * Sets the price the offer would at a usual retailer
	 * 
	 * @param listPrice
	 *            the listPrice to set
	 */
	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	/**
	 * Sets a unique offer group ID
	 * 
	 * @param offerGroupId
	 *            the offerGroupId to set
	 */
	public void setOfferGroupId(Integer offerGroupId) {
		this.offerGroupId = offerGroupId;
	}

	/**
	 * Sets a URL to an external offer website
	 * 
	 * @param offerLink
	 *            the offerLink to set
	 */
	public void setOfferLink(String offerLink) {
		this.offerLink = offerLink;
	}

	/**
	 * Sets the display type for the offer link. Values are 'internal browser'
	 * or 'external browser'
	 * 
	 * @param offerLinkDisplayType
	 *            the offerLinkDisplayType to set
	 */
	public void setOfferLinkDisplayType(LinkDisplayType offerLinkDisplayType) {
		this.offerLinkDisplayType = offerLinkDisplayType;
	}

	/**
	 * The percentage reduction in comparison to the list price or basic price
	 * 
	 * @param percentageReduction
	 *            the percentageReduction to set
	 */
	public void setPercentageReduction(Integer percentageReduction) {
		this.percentageReduction = percentageReduction;
	}

	/**
	 * The price
	 * 
	 * @param price
	 *            the price to set
	 */
	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * Text defined before the price. Used to precede a price with additional
	 * information
	 * 
	 * @param pricePrefix
	 *            the pricePrefix to set
	 */
	public void setPricePrefix(String pricePrefix) {
		this.pricePrefix = pricePrefix;
	}

	/**
	 * Text defined after the price. Used to follow a price with additional
	 * information
	 * 
	 * @param priceSuffix
	 *            the priceSuffix to set
	 */
	public void setPriceSuffix(String priceSuffix) {
		this.priceSuffix = priceSuffix;
	}

	/**
	 * Sets a property; ignored
	 * 
	 * @param index
	 *            the index to set
	 * @param value
	 *            the value to set
	 */
	public void setProperty(int index, Object value) {}

	/**
	 * If true, the offer time frame should be displayed permanently
	 * 
	 * @param showTimeFrame
	 *            the showTimeFrame to set
	 */
	public void setShowTimeFrame(Boolean showTimeFrame) {
		this.showTimeFrame = showTimeFrame;
	}

	/**
	 * The offer name
	 * 
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The unit price depending on the unit
	 * 
	 * @param unit
	 *            the unit to set
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * The date point to start the offer from
	 * 
	 * @param validFrom
	 *            the validFrom to set
	 */
	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	/**
	 * The date point to end the offer at
	 * 
	 * @param validTill
	 *            the validTill to set
	 */
	public void setValidTill(Date validTill) {
		this.validTill = validTill;
	}

}
