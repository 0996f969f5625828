/*
 * Holds one retailer shop's data and moves it between a keyed source object and an index-based
 * property view. The two-argument constructor reads each known key from the source. It converts
 * text values to Integer, Boolean or BigDecimal, and passes nested values to their own model types
 * or to the envelope. getProperty, getPropertyInfo and getPropertyCount expose 22 of the fields at
 * fixed positions 0 to 21, so those three methods must be changed together. Identity in equals and
 * hashCode rests on id alone.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Capabilities;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.ImageIds;
import com.dratarel.wsmodule.models.PaymentMethods;
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTenders;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class RetailerShop implements Serializable, g
{
	/**
	 * Sole key for equals and hashCode; it stays null when the source has no usable id.
	 */
	private Integer				id;
	private String				name;
	private String				street;
	private String				location;
	private String				zipCode;
	private String				phone;
	private String				fax;
	private String				www;
	private String				openingHours;
	private String				retailerShopGroup;
	private Integer				logoImageId;
	private ImageIds			imageIds;
	private String				description;
	private Coordinate			coordinate;
	private Capabilities		capabilities;
	private Boolean				loyaltyEnabled;
	private Boolean				paymentEnabled;
	private PaymentMethods		paymentMethods;
	private Advertisements		advertisements;
	/**
	 * Kept as a BigDecimal here but handed out as text by getProperty at index 19.
	 */
	private BigDecimal			distance;
	private Integer				subsidiaryCountryId;
	private PaymentProviderTenders paymentProviderTenders;
	/**
	 * Not read by the parsing constructor and absent from the indexed properties, so only
	 * setCountryAlpha2 fills it.
	 */
	private String				countryAlpha2;

	/**
	 * Leaves every field null; callers fill it through the setters.
	 */
	public RetailerShop()
	{
	}

	/**
	 * Package-private, so only code in this package can build a shop from a source object. Each
	 * key is read only when jsonObject.c returns true for it; otherwise its field stays null.
	 */
	RetailerShop(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		// A null source gives an all-null shop, the same as the no-argument constructor.
		if (soapObject == null)
		{
			return;
		}

		// Assumes the caller passes an o; any other non-null type throws ClassCastException at
		// this cast.
		o jsonObject = (o)soapObject;

		if (jsonObject.c("id"))
		{
			Object obj = jsonObject.a("id");
			// This is an exact class match, so a subclass of p falls to the next branch and, not
			// being an Integer, is ignored.
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p)obj;
				{
					// Integer.parseInt turns "42" into 42 but throws NumberFormatException on text
					// such as "12a" or "", which aborts the whole constructor.
					if (j.toString() != null)
						this.id = Integer.parseInt(j.toString());
				}
			}
			else if (obj != null && obj instanceof Integer)
			{
				// A value already typed as Integer is taken as is; any other type leaves id null.
				this.id = (Integer)obj;
			}
		}
		// String fields follow one pattern: a p value is stored through its toString text, a
		// String is stored directly, and anything else is skipped.
		if (jsonObject.c("name"))
		{
			Object obj = jsonObject.a("name");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p)obj;
				{
					if (j.toString() != null)
						this.name = j.toString();
				}
			}
			else if (obj != null && obj instanceof String)
			{
				this.name = (String)obj;
			}
		}
		if (jsonObject.c("street"))
		{
			Object obj = jsonObject.a("street");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p)obj;
				{
					if (j.toString() != null)
						this.street = j.toString();
				}
			}
			else if (obj != null && obj instanceof String)
			{
				this.street = (String)obj;
			}
		}
		if (jsonObject.c("location"))
		{
			Object obj = jsonObject.a("location");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p)obj;
				{
					if (j.toString() != null)
						this.location = j.toString();
				}
			}
			else if (obj != null && obj instanceof String)
			{
				this.location = (String)obj;
			}
		}
		if (jsonObject.c("zipCode"))
		{
			Object obj = jsonObject.a("zipCode");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p)obj;
				{
					if (j.toString() != null)
						this.zipCode = j.toString();
				}
			}
			else if (obj != null && obj instanceof String)
			{
				this.zipCode = (String)obj;
			}
		}
		if (jsonObject.c("phone"))
		{
			Object obj = jsonObject.a("phone");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p)obj;
				{
					if (j.toString() != null)
						this.phone = j.toString();
				}
			}
			else if (obj != null && obj instanceof String)
			{
				this.phone = (String)obj;
			}
		}
		if (jsonObject.c("fax"))
		{
			Object obj = jsonObject.a("fax");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p)obj;
				{
					if (j.toString() != null)
						this.fax = j.toString();
				}
			}
			else if (obj != null && obj instanceof String)
			{
				this.fax = (String)obj;
			}
		}
		if (jsonObject.c("www"))
		{
			Object obj = jsonObject.a("www");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p)obj;
				{
					if (j.toString() != null)
						this.www = j.toString();
				}
			}
			else if (obj != null && obj instanceof String)
			{
				this.www = (String)obj;
			}
		}
		if (jsonObject.c("openingHours"))
		{
			Object obj = jsonObject.a("openingHours");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p)obj;
				{
					if (j.toString() != null)
						this.openingHours = j.toString();
				}
			}
			else if (obj != null && obj instanceof String)
			{
				this.openingHours = (String)obj;
			}
		}
		if (jsonObject.c("retailerShopGroup"))
		{
			Object obj = jsonObject.a("retailerShopGroup");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p)obj;
				{
					if (j.toString() != null)
						this.retailerShopGroup = j.toString();
				}
			}
			else if (obj != null && obj instanceof String)
			{
				this.retailerShopGroup = (String)obj;
			}
		}
		if (jsonObject.c("logoImageId"))
		{
			Object obj = jsonObject.a("logoImageId");
			// Parsed the same way as id, so non-numeric text throws NumberFormatException here as
			// well.
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p)obj;
				{
					if (j.toString() != null)
						this.logoImageId = Integer.parseInt(j.toString());
				}
			}
			else if (obj != null && obj instanceof Integer)
			{
				this.logoImageId = (Integer)obj;
			}
		}
		if (jsonObject.c("imageIds"))
		{
			Object obj = jsonObject.a("imageIds");
				// ImageIds is constructed even when the fetched value is null; what it does with
				// that value is decided inside ImageIds.
				this.imageIds = new ImageIds(obj, envelope);
		}
		if (jsonObject.c("description"))
		{
			Object obj = jsonObject.a("description");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p)obj;
				{
					if (j.toString() != null)
						this.description = j.toString();
				}
			}
			else if (obj != null && obj instanceof String)
			{
				this.description = (String)obj;
			}
		}
		if (jsonObject.c("coordinate"))
		{
			Object obj = jsonObject.a("coordinate");
				// Unlike the other nested fields, the coordinate is converted by the envelope and
				// then cast, so the cast fails if the envelope returns some other type.
				this.coordinate = (Coordinate)envelope.get(obj, Coordinate.class);
		}
		if (jsonObject.c("capabilities"))
		{
			Object obj = jsonObject.a("capabilities");
				this.capabilities = new Capabilities(obj, envelope);
		}
		if (jsonObject.c("loyaltyEnabled"))
		{
			Object obj = jsonObject.a("loyaltyEnabled");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p)obj;
				{
					// Boolean.valueOf yields true only for "true" in any letter case; "yes" or "1"
					// become false rather than failing.
					if (j.toString() != null)
						this.loyaltyEnabled = Boolean.valueOf(j.toString());
				}
			}
			else if (obj != null && obj instanceof Boolean)
			{
				this.loyaltyEnabled = (Boolean)obj;
			}
		}
		if (jsonObject.c("paymentEnabled"))
		{
			Object obj = jsonObject.a("paymentEnabled");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p)obj;
				{
					// Same conversion as loyaltyEnabled: any p text other than "true", ignoring
					// case, gives false.
					if (j.toString() != null)
						this.paymentEnabled = Boolean.valueOf(j.toString());
				}
			}
			else if (obj != null && obj instanceof Boolean)
			{
				this.paymentEnabled = (Boolean)obj;
			}
		}
		if (jsonObject.c("paymentMethods"))
		{
			Object obj = jsonObject.a("paymentMethods");
				// Nested collections receive the raw value and the envelope, so their own
				// constructors decide how to read it.
				this.paymentMethods = new PaymentMethods(obj, envelope);
		}
		if (jsonObject.c("advertisements"))
		{
			Object obj = jsonObject.a("advertisements");
				this.advertisements = new Advertisements(obj, envelope);
		}
		if (jsonObject.c("distance"))
		{
			Object obj = jsonObject.a("distance");
			// Text such as "1.25" becomes BigDecimal 1.25 with its scale kept; malformed text
			// throws NumberFormatException.
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p)obj;
				{
					if (j.toString() != null)
						this.distance = new BigDecimal(j.toString());
				}
			}
			else if (obj != null && obj instanceof BigDecimal)
			{
				this.distance = (BigDecimal)obj;
			}
		}
		if (jsonObject.c("subsidiaryCountryId"))
		{
			Object obj = jsonObject.a("subsidiaryCountryId");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p)obj;
				{
					// Parsed the same way as id.
					if (j.toString() != null)
						this.subsidiaryCountryId = Integer.parseInt(j.toString());
				}
			}
			else if (obj != null && obj instanceof Integer)
			{
				this.subsidiaryCountryId = (Integer)obj;
			}
		}
		if (jsonObject.c("paymentProviderTenders"))
		{
			Object obj = jsonObject.a("paymentProviderTenders");
				this.paymentProviderTenders = new PaymentProviderTenders(obj, envelope);
		}

	}

	/**
	 * Two shops are equal when their ids are equal or both null, whatever their other fields. For
	 * example, two shops with id 7 but different names compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RetailerShop other = (RetailerShop) obj;
		if (id != null)
			return id.equals(other.id);
		else
			return other.id == null;
	}

	/**
	 * Consistent with equals: returns the hash of id, or 0 when id is null.
	 */
	@Override
	public int hashCode() {
		return id != null ? id.hashCode() : 0;
	}

	public Advertisements getAdvertisements()
	{
		return advertisements;
	}

	public Capabilities getCapabilities()
	{
		return capabilities;
	}

	public Coordinate getCoordinate()
	{
		return coordinate;
	}

	public String getCountryAlpha2() {
		return countryAlpha2;
	}

	public String getDescription()
	{
		return description;
	}

	public BigDecimal getDistance()
	{
		return distance;
	}

	public String getFax()
	{
		return fax;
	}

	public Integer getId()
	{
		return id;
	}

	public ImageIds getImageIds()
	{
		return imageIds;
	}

	public String getLocation()
	{
		return location;
	}

	public Integer getLogoImageId()
	{
		return logoImageId;
	}

	public Boolean getLoyaltyEnabled()
	{
		return loyaltyEnabled;
	}

	public String getName()
	{
		return name;
	}

	public String getOpeningHours()
	{
		return openingHours;
	}

	public Boolean getPaymentEnabled()
	{
		return paymentEnabled;
	}

	public PaymentMethods getPaymentMethods()
	{
		return paymentMethods;
	}

	public PaymentProviderTenders getPaymentProviderTenders()
	{
		return paymentProviderTenders;
	}

	public String getPhone()
	{
		return phone;
	}

	/**
	 * Indices must match getPropertyInfo, running from id at 0 to paymentProviderTenders at 21;
	 * any index outside that range returns null.
	 */
	@Override
	public Object getProperty(int arg0)
	{
		if (arg0 == 0) return this.id;
		if (arg0 == 1) return this.name;
		if (arg0 == 2) return this.street;
		if (arg0 == 3) return this.location;
		if (arg0 == 4) return this.zipCode;
		if (arg0 == 5) return this.phone;
		// For fax, www, openingHours, description, coordinate, distance and subsidiaryCountryId, a
		// null field returns p.NullSkip instead of null. The other indices return a null field as
		// plain null.
		if (arg0 == 6) return this.fax != null ? this.fax : p.NullSkip;
		if (arg0 == 7) return this.www != null ? this.www : p.NullSkip;
		if (arg0 == 8) return this.openingHours != null ? this.openingHours : p.NullSkip;
		if (arg0 == 9) return this.retailerShopGroup;
		if (arg0 == 10) return this.logoImageId;
		if (arg0 == 11) return this.imageIds;
		if (arg0 == 12) return this.description != null ? this.description : p.NullSkip;
		if (arg0 == 13) return this.coordinate != null ? this.coordinate : p.NullSkip;
		if (arg0 == 14) return this.capabilities;
		if (arg0 == 15) return this.loyaltyEnabled;
		if (arg0 == 16) return this.paymentEnabled;
		if (arg0 == 17) return this.paymentMethods;
		if (arg0 == 18) return this.advertisements;
		// Distance is handed out as its toString text, so 1.25 becomes "1.25", which matches
		// STRING_CLASS at index 19 in getPropertyInfo.
		if (arg0 == 19) return this.distance != null ? this.distance.toString() : p.NullSkip;
		if (arg0 == 20) return this.subsidiaryCountryId != null ? this.subsidiaryCountryId : p.NullSkip;
		if (arg0 == 21) return this.paymentProviderTenders;
		return null;
	}

	/**
	 * Must equal the number of indices handled in getProperty and getPropertyInfo, 0 through 21;
	 * countryAlpha2 is not counted.
	 */
	@Override
	public int getPropertyCount()
	{
		return 22;
	}

	/**
	 * Sets arg2.e to the value class, arg2.a to the same key the parsing constructor reads, and
	 * arg2.b to an empty string. An index outside 0 to 21 leaves arg2 unchanged, and arg1 is never
	 * read.
	 */
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, n arg2)
	{
		if (arg0 == 0)
		{
			arg2.e = n.INTEGER_CLASS;
			arg2.a = "id";
			arg2.b = "";
		}
		if (arg0 == 1)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "name";
			arg2.b = "";
		}
		if (arg0 == 2)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "street";
			arg2.b = "";
		}
		if (arg0 == 3)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "location";
			arg2.b = "";
		}
		if (arg0 == 4)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "zipCode";
			arg2.b = "";
		}
		if (arg0 == 5)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "phone";
			arg2.b = "";
		}
		if (arg0 == 6)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "fax";
			arg2.b = "";
		}
		if (arg0 == 7)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "www";
			arg2.b = "";
		}
		if (arg0 == 8)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "openingHours";
			arg2.b = "";
		}
		if (arg0 == 9)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "retailerShopGroup";
			arg2.b = "";
		}
		if (arg0 == 10)
		{
			arg2.e = n.INTEGER_CLASS;
			arg2.a = "logoImageId";
			arg2.b = "";
		}
		if (arg0 == 11)
		{
			// imageIds, capabilities, paymentMethods, advertisements and paymentProviderTenders
			// are all described with n.VECTOR_CLASS.
			arg2.e = n.VECTOR_CLASS;
			arg2.a = "imageIds";
			arg2.b = "";
		}
		if (arg0 == 12)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "description";
			arg2.b = "";
		}
		if (arg0 == 13)
		{
			// The only entry typed with a model class rather than an n constant.
			arg2.e = Coordinate.class;
			arg2.a = "coordinate";
			arg2.b = "";
		}
		if (arg0 == 14)
		{
			arg2.e = n.VECTOR_CLASS;
			arg2.a = "capabilities";
			arg2.b = "";
		}
		if (arg0 == 15)
		{
			arg2.e = n.BOOLEAN_CLASS;
			arg2.a = "loyaltyEnabled";
			arg2.b = "";
		}
		if (arg0 == 16)
		{
			arg2.e = n.BOOLEAN_CLASS;
			arg2.a = "paymentEnabled";
			arg2.b = "";
		}
		if (arg0 == 17)
		{
			arg2.e = n.VECTOR_CLASS;
			arg2.a = "paymentMethods";
			arg2.b = "";
		}
		if (arg0 == 18)
		{
			arg2.e = n.VECTOR_CLASS;
			arg2.a = "advertisements";
			arg2.b = "";
		}
		if (arg0 == 19)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "distance";
			arg2.b = "";
		}
		if (arg0 == 20)
		{
			arg2.e = n.INTEGER_CLASS;
			arg2.a = "subsidiaryCountryId";
			arg2.b = "";
		}
		if (arg0 == 21)
		{
			arg2.e = n.VECTOR_CLASS;
			arg2.a = "paymentProviderTenders";
			arg2.b = "";
		}

	}

	public String getRetailerShopGroup()
	{
		return retailerShopGroup;
	}

	public String getStreet()
	{
		return street;
	}

	public Integer getSubsidiaryCountryId()
	{
		return subsidiaryCountryId;
	}

	public String getWww()
	{
		return www;
	}

	public String getZipCode()
	{
		return zipCode;
	}

	public void setAdvertisements(Advertisements advertisements)
	{
		this.advertisements = advertisements;
	}

	public void setCapabilities(Capabilities capabilities)
	{
		this.capabilities = capabilities;
	}

	public void setCoordinate(Coordinate coordinate)
	{
		this.coordinate = coordinate;
	}

	public void setCountryAlpha2(String countryAlpha2) {
		this.countryAlpha2 = countryAlpha2;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setDistance(BigDecimal distance)
	{
		this.distance = distance;
	}

	public void setFax(String fax)
	{
		this.fax = fax;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	public void setImageIds(ImageIds imageIds)
	{
		this.imageIds = imageIds;
	}

	public void setLocation(String location)
	{
		this.location = location;
	}

	public void setLogoImageId(Integer logoImageId)
	{
		this.logoImageId = logoImageId;
	}

	public void setLoyaltyEnabled(Boolean loyaltyEnabled)
	{
		this.loyaltyEnabled = loyaltyEnabled;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setOpeningHours(String openingHours)
	{
		this.openingHours = openingHours;
	}

	public void setPaymentEnabled(Boolean paymentEnabled)
	{
		this.paymentEnabled = paymentEnabled;
	}

	public void setPaymentMethods(PaymentMethods paymentMethods)
	{
		this.paymentMethods = paymentMethods;
	}

	public void setPaymentProviderTenders(
			PaymentProviderTenders paymentProviderTenders) {
		this.paymentProviderTenders = paymentProviderTenders;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	/**
	 * Leaves the object unchanged for every index, so fields change only through the constructor
	 * and the named setters.
	 */
	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

	public void setRetailerShopGroup(String retailerShopGroup)
	{
		this.retailerShopGroup = retailerShopGroup;
	}

	public void setStreet(String street)
	{
		this.street = street;
	}

	public void setSubsidiaryCountryId(Integer subsidiaryCountryId)
	{
		this.subsidiaryCountryId = subsidiaryCountryId;
	}

	public void setWww(String www)
	{
		this.www = www;
	}

	public void setZipCode(String zipCode)
	{
		this.zipCode = zipCode;
	}
}
