/*
 * Holds one campaign coupon's nineteen fields and moves them between a keyed object and an
 * index-based form. The two-argument constructor reads each field by key. Text values are parsed
 * into numbers, dates (through Helper.ConvertFromWebService), booleans and the CampaignObjectType
 * enum, while values that already have the field's type are copied directly. For writing out,
 * getProperty, getPropertyInfo and getPropertyCount describe the same fields by index 0 to 18, and
 * those indexes must stay in step across all three methods. Equality and hashing depend on id
 * alone, and the getters and setters are plain field access.
 */
package com.dratarel.wsmodule.models.campaignservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Currency;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.ShopIds;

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
 * Instances of this class are what CampaignCoupons builds when it converts each child of a
 * received list.
 */
@SuppressWarnings("rawtypes")
public class CampaignCoupon extends a_2 implements Serializable,g { 
    // constructor 
	public CampaignCoupon() {
		super();
		
	}
	
    /**
     * The only field that equals and hashCode look at; it is written out at index 0.
     */
    private Integer id;
    private String name;
    private BigDecimal value;
    /**
     * This field is read under the key "unit", not "currency", and getPropertyInfo announces it
     * under that same key at index 3.
     */
    private Currency currency;
    private Integer counter;
    private Integer smallImageId;
    /**
     * Whenever the key is present this is built through the ShopIds constructor, with no type
     * check and even when the value is null.
     */
    private ShopIds shopIds;	
    private String headline;
    private String title;
    private String description;
    private Date validFrom;
    private Date validTill;
    private Integer bigImageId;
    private String serialNumber;
    private String webcode;
    private Boolean hideQr;
    private Date creationDateAndTime;
    private Integer timeframeInMinutes;
    /**
     * Read through CampaignObjectType.fromString and written back as its toString text, so the two
     * conversions must round-trip.
     */
    private CampaignObjectType type;

    // builds the coupon from a received SOAP object
    CampaignCoupon(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();
	        // A null soapObject leaves every field null. Otherwise each key is handled only when c
	        // returns true for it, so a missing key also leaves its field null.
	        if (soapObject != null) {
	            o jsonObject = (o)soapObject;
	            // Every scalar key follows the same pattern. A value whose runtime class is
	            // exactly p (getClass().equals, so subclasses of p do not match) is turned into
	            // text and parsed. A value that already has the field's type is assigned as it is.
	            // Any other type, or null, leaves the field null without an error.
	            if (jsonObject.c("id")) {
					Object property=jsonObject.a("id");
					if(property!=null && property.getClass().equals(p.class)) {
						p j =(p)property;
						// Integer.parseInt does not trim, so text such as "12a", "" or " 12"
						// throws NumberFormatException. The exception propagates out of the
						// constructor and no coupon is built; the same applies to every Integer
						// field below.
						if(j.toString()!=null)
							this.id = Integer.parseInt(j.toString());
					}
					else if (property!=null && property instanceof Integer) {
						this.id =(Integer)property;
					}
	            }
	            if (jsonObject.c("name")) {
					Object property=jsonObject.a("name");
					if(property!=null && property.getClass().equals(p.class)) {
						p j =(p)property;
						if(j.toString()!=null)
						this.name = j.toString();
					}
					else if (property!=null && property instanceof String) {
						this.name =(String)property;
					}			
	            }
	            if (jsonObject.c("value")) {
					Object property=jsonObject.a("value");
					if(property!=null && property.getClass().equals(p.class)) {
						p j =(p)property;
						if(j.toString()!=null)
	                    this.value = new BigDecimal(j.toString());
					}
					else if (property!=null && property instanceof BigDecimal) {
						this.value =(BigDecimal)property;
					}
	            }
	            if (jsonObject.c("unit")) {
	              // The raw value is handed to envelope.get, null included, and the result is cast
	              // to Currency, so any other result type fails with ClassCastException here.
	              this.currency = (Currency) envelope.get(jsonObject.a("unit"), Currency.class);
	            }
	            if (jsonObject.c("counter")) {
					Object property=jsonObject.a("counter");
					if(property!=null && property.getClass().equals(p.class)) {
						p j =(p)property;
						if(j.toString()!=null)
	                    this.counter = Integer.parseInt(j.toString());
					}
					else if (property!=null && property instanceof Integer) {
						this.counter =(Integer)property;
					}
	            }
	            if (jsonObject.c("smallImageId")) {
					Object property=jsonObject.a("smallImageId");
					if(property!=null && property.getClass().equals(p.class)) {
						p j =(p)property;
						if(j.toString()!=null)
						this.smallImageId = Integer.parseInt(j.toString());
					}
					else if (property!=null && property instanceof Integer) {
						this.smallImageId =(Integer)property;
					}
	            }
	            if (jsonObject.c("shopIds")) {
					Object property=jsonObject.a("shopIds");
	            	this.shopIds = new ShopIds(property, envelope);
	            }
	            if (jsonObject.c("headline")) {
					Object property=jsonObject.a("headline");
					if(property!=null && property.getClass().equals(p.class)) {
						p j =(p)property;
						if(j.toString()!=null)
						this.headline = j.toString();
					}
					else if (property!=null && property instanceof String) {
						this.headline =(String)property;
					}
	            }
	            if (jsonObject.c("title")) {
					Object property=jsonObject.a("title");
					if(property!=null && property.getClass().equals(p.class)) {
						p j =(p)property;
						if(j.toString()!=null)
						this.title = j.toString();
					}
					else if (property!=null && property instanceof String) {
						this.title =(String)property;
					}
	            }
	            if (jsonObject.c("description")) {
					Object property=jsonObject.a("description");
					if(property!=null && property.getClass().equals(p.class)) {
						p j =(p)property;
						if(j.toString()!=null)
						this.description = j.toString();
					}
					else if (property!=null && property instanceof String) {
						this.description =(String)property;
					}
	            }
	            if (jsonObject.c("validFrom")) {
					Object property=jsonObject.a("validFrom");
					if(property!=null && property.getClass().equals(p.class)) {
						p j =(p)property;
						if(j.toString()!=null)
						this.validFrom = Helper.ConvertFromWebService(j.toString());                    	
					}
					else if (property!=null && property instanceof Date) {
						this.validFrom =(Date)property;
					}
	            }
	            if (jsonObject.c("validTill")) {
					Object property=jsonObject.a("validTill");
					if(property!=null && property.getClass().equals(p.class)) {
						p j =(p)property;
						if(j.toString()!=null)
						this.validTill = Helper.ConvertFromWebService(j.toString());
					}
					else if (property!=null && property instanceof Date) {
						this.validTill =(Date)property;
					}
	            }
	            if (jsonObject.c("bigImageId")) {
					Object property=jsonObject.a("bigImageId");
					if(property!=null && property.getClass().equals(p.class)) {
						p j =(p)property;
						if(j.toString()!=null)
						this.bigImageId = Integer.parseInt(j.toString());
					}
					else if (property!=null && property instanceof Integer) {
						this.bigImageId =(Integer)property;
					}
	            }
	            if (jsonObject.c("serialNumber")) {
					Object property=jsonObject.a("serialNumber");
					if(property!=null && property.getClass().equals(p.class)) {
						p j =(p)property;
						if(j.toString()!=null)
						this.serialNumber = j.toString();
					}
					else if (property!=null && property instanceof String) {
						this.serialNumber =(String)property;
					}
	            }
	            if (jsonObject.c("webcode")) {
					Object property=jsonObject.a("webcode");
					if(property!=null && property.getClass().equals(p.class)) {
						p j =(p)property;
						if(j.toString()!=null)
						this.webcode = j.toString();
					}
					else if (property!=null && property instanceof String) {
						this.webcode =(String)property;
					}
	            }
	            if (jsonObject.c("hideQr")) {
					Object property=jsonObject.a("hideQr");
					if(property!=null && property.getClass().equals(p.class)) {
						p j =(p)property;
						if(j.toString()!=null)
						this.hideQr = Boolean.valueOf(j.toString());
					}
					else if (property!=null && property instanceof Boolean) {
						this.hideQr =(Boolean)property;
					}
	            }
	            if (jsonObject.c("creationDateAndTime")) {
					Object property=jsonObject.a("creationDateAndTime");
					if(property!=null && property.getClass().equals(p.class)) {
						p j =(p)property;
						if(j.toString()!=null)
						this.creationDateAndTime = Helper.ConvertFromWebService(j.toString());
					}
					else if (property!=null && property instanceof Date) {
						this.creationDateAndTime =(Date)property;
					}
	            }
	            if (jsonObject.c("timeframeInMinutes")) {
					Object property=jsonObject.a("timeframeInMinutes");
					if(property!=null && property.getClass().equals(p.class)) {
						p j =(p)property;
						if(j.toString()!=null)
						this.timeframeInMinutes = Integer.parseInt(j.toString());
					}
					else if (property!=null && property instanceof Integer) {
						this.timeframeInMinutes =(Integer)property;
					}
	            }
	            if (jsonObject.c("type")) {
					Object property=jsonObject.a("type");
					if(property!=null && property.getClass().equals(p.class)) {
						p j =(p)property;
						if(j.toString()!=null)
	                    this.type = CampaignObjectType.fromString(j.toString());
					}
					else if (property!=null && property instanceof CampaignObjectType) {
						this.type =(CampaignObjectType)property;
					}
	            }
        }
    }

    /**
     * Two coupons are equal when their classes are identical and their ids are equal. Two coupons
     * with null ids count as equal whatever their other fields hold.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // Comparing exact classes means a subclass instance never equals a CampaignCoupon, even
        // with the same id, which keeps equals symmetric.
        if (getClass() != object.getClass()) {
            return false;
        }
        CampaignCoupon predicting = (CampaignCoupon) object;
        if (this.id != null) {
            return this.id.equals(predicting.id);
        } else {
            return predicting.id == null;
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the id alone decides the hash.
        return this.id != null ? this.id.hashCode() : 0;
    }
    
    public Integer getBigImageId() {
    
        return bigImageId;
        
    }

    public Integer getCounter() {
    
    return counter;
        
    }

    public Date getCreationDateAndTime() {
    
    return creationDateAndTime;
    
}
    public Currency getCurrency() {
    
        return currency;
        
    }

    public String getDescription() {
    
    return description;
        
    }

    public String getHeadline() {
    
    return headline;
        
    }

    public Boolean getHideQr() {
    
    return hideQr;
        
    }

    public Integer getId() {
    
        return id;
        
    }

    public String getName() {
    
    return name;
        
    }
    
    /**
     * The index order here must match getPropertyInfo case by case and stay below
     * getPropertyCount. An index outside 0 to 18 matches no case and returns null.
     */
    public Object getProperty(int paramInt) {
        Object retorno = null;
        switch (paramInt) {
            case 0:
                retorno = this.id;
                break;
            case 1:
                retorno = this.name;
                break;
            case 2:
                if (this.value != null) {
                	// The value is returned as its toString text, for example 9.90 becomes "9.90",
                	// which matches the STRING_CLASS announced for index 2.
                	retorno = this.value.toString();
                } else {
                	// Null value, shopIds, serialNumber, webcode, timeframeInMinutes and type
                	// return p.NullSkip instead of null. Every other null field is returned as
                	// plain null.
                	retorno = p.NullSkip;
                }
                break;
            case 3:
            	retorno = this.currency;
                break;
            case 4:
            	retorno = this.counter;
                break;
            case 5:
            	retorno = this.smallImageId;
            	break;
            case 6:
            	if(this.shopIds!=null)
            		retorno = this.shopIds;
            	else
            		retorno = p.NullSkip;
            	
                break;
            case 7:
            	retorno = this.headline;
                break;
            case 8:
            	retorno = this.title;
                break;
            case 9:
            	retorno = this.description;
                break;
            case 10:
            	retorno = this.validFrom;
                break;
            case 11:
                retorno = this.validTill;
                break;
            case 12:
            	retorno = this.bigImageId;
                break;
            case 13:
            	if(this.serialNumber!=null)
            		retorno = this.serialNumber;
            	else
            		retorno = p.NullSkip;
                break;
            case 14:
            	if(this.webcode!=null)
            		retorno = this.webcode;
            	else
            		retorno = p.NullSkip;
                break;
            case 15:
                retorno = this.hideQr;
                break;
            case 16:
                retorno = this.creationDateAndTime;
                break;
            case 17:
            	if(this.timeframeInMinutes!=null)
            		retorno = this.timeframeInMinutes;
            	else
            		retorno = p.NullSkip;
                break;
            case 18:
            	if(this.type!=null)
            		retorno = this.type.toString();
            	else
            		retorno = p.NullSkip;
                break;
        }
        return retorno;
    }

    public int getPropertyCount() {
        // This count must equal the highest case number plus one. Raising it without adding cases
        // makes the extra indexes return null and leaves their propertyInfo untouched.
        return 19; // Total number of fields that need OUT
    }

    @SuppressWarnings("unchecked")
    public void setProperty(int paramInt, Object paramObject) {
    }
    
    /**
     * For each index this sets a to the key name, e to a class and b to "". The key names are the
     * same ones the constructor reads, including "unit" at index 3. An unknown index leaves
     * propertyInfo exactly as it was passed in.
     */
    public void getPropertyInfo(int paramInt, Hashtable paramHashtable, n propertyInfo) {
        switch (paramInt) {
            case 0:
            	propertyInfo.a = "id";
            	propertyInfo.e = propertyInfo.INTEGER_CLASS;
            	propertyInfo.b = "";
            	break;
            case 1:
            	propertyInfo.a = "name";
            	propertyInfo.e = propertyInfo.STRING_CLASS;
            	propertyInfo.b = "";
            	break;
            case 2:
            	propertyInfo.a = "value";
            	propertyInfo.e = propertyInfo.STRING_CLASS;
            	propertyInfo.b = "";
            	break;
            case 3:
            	propertyInfo.a = "unit";
            	propertyInfo.e = Currency.class;
            	propertyInfo.b = "";
            	break;
            case 4:
            	propertyInfo.a = "counter";
            	propertyInfo.e = propertyInfo.STRING_CLASS;
            	propertyInfo.b = "";
            	break;
            case 5:
            	propertyInfo.a = "smallImageId";
            	propertyInfo.e = propertyInfo.INTEGER_CLASS;
            	propertyInfo.b = "";
            	break;
            case 6:
            	propertyInfo.a = "shopIds";
            	// shopIds is the only entry announced with VECTOR_CLASS; getProperty returns the
            	// ShopIds object itself, or p.NullSkip when it is null.
            	propertyInfo.e = propertyInfo.VECTOR_CLASS;
            	propertyInfo.b = "";
            	break;
            case 7:
            	propertyInfo.a = "headline";
            	propertyInfo.e = propertyInfo.STRING_CLASS;
            	propertyInfo.b = "";
            	break;
            case 8:
            	propertyInfo.a = "title";
            	propertyInfo.e = propertyInfo.STRING_CLASS;
            	propertyInfo.b = "";
            	break;
            case 9:
            	propertyInfo.a = "description";
            	propertyInfo.e = propertyInfo.STRING_CLASS;
            	propertyInfo.b = "";
            	break;
            case 10:
            	propertyInfo.a = "validFrom";
            	propertyInfo.e = propertyInfo.STRING_CLASS;
            	propertyInfo.b = "";
            	break;
            case 11:
            	propertyInfo.a = "validTill";
            	propertyInfo.e = propertyInfo.STRING_CLASS;
            	propertyInfo.b = "";
            	break;
            case 12:
            	propertyInfo.a = "bigImageId";
            	propertyInfo.e = propertyInfo.INTEGER_CLASS;
            	propertyInfo.b = "";
            	break;
            case 13:
            	propertyInfo.a = "serialNumber";
            	propertyInfo.e = propertyInfo.STRING_CLASS;
            	propertyInfo.b = "";
            	break;
            case 14:
            	propertyInfo.a = "webcode";
            	propertyInfo.e = propertyInfo.STRING_CLASS;
            	propertyInfo.b = "";
            	break;
            case 15:
            	propertyInfo.a = "hideQr";
            	propertyInfo.e = propertyInfo.BOOLEAN_CLASS;
            	propertyInfo.b = "";
            	break;
            case 16:
            	propertyInfo.a = "creationDateAndTime";
            	propertyInfo.e = propertyInfo.STRING_CLASS;
            	propertyInfo.b = "";
            	break;
            case 17:
            	propertyInfo.a = "timeframeInMinutes";
            	propertyInfo.e = propertyInfo.INTEGER_CLASS;
            	propertyInfo.b = "";
            	break;
            case 18:
            	propertyInfo.a = "type";
            	propertyInfo.e = propertyInfo.STRING_CLASS;
            	propertyInfo.b = "";
            	break;
            default:
            	break;
        }
    }

    public String getSerialNumber() {
    
        return serialNumber;
        
    }

    public ShopIds getShopIds() {
    
        return shopIds;
        
    }

    public Integer getSmallImageId() {
    
        return smallImageId;
        
    }    
    
    public Integer getTimeframeInMinutes() {
    
    return timeframeInMinutes;
        
    }

public String getTitle() {
    
    return title;
        
    }

	public CampaignObjectType getType() {
		return type;
	}
	
    public Date getValidFrom() {
    
    return validFrom;
        
    }

    public Date getValidTill() {
    
        return validTill;
        
    }

	public BigDecimal getValue() {
    
	    return value;
	    
	}
	
    
public String getWebcode() {
    
    return webcode;
        
    }

public void setBigImageId(Integer bigImageId) {
    this.bigImageId = bigImageId;
}

public void setCounter(Integer counter) {
    this.counter = counter;
}

public void setCreationDateAndTime(Date creationDateAndTime) {
    this.creationDateAndTime = creationDateAndTime;
}

public void setCurrency(Currency currency) {
    this.currency = currency;
}

public void setDescription(String description) {
    this.description = description;
}

public void setHeadline(String headline) {
    this.headline = headline;
}

public void setHideQr(Boolean hideQr) {
    this.hideQr = hideQr;
}

/**
 * Changing id changes both equality and the hash, so a coupon already stored in a hash-based
 * collection stays filed under its old hash.
 */
public void setId(Integer id) {
    this.id = id;
}

public void setName(String name) {
    this.name = name;
}

public void setSerialNumber(String serialNumber) {
    this.serialNumber = serialNumber;
}

public void setShopIds(ShopIds shopIds) {
    this.shopIds = shopIds;
}

public void setSmallImageId(Integer smallImageId) {
    this.smallImageId = smallImageId;
}

public void setTimeframeInMinutes(Integer timeframeInMinutes) {
    this.timeframeInMinutes = timeframeInMinutes;
}

public void setTitle(String title) {
    this.title = title;
}

/**
 * A type set here is written out as its toString text at index 18, or as p.NullSkip when it is
 * null.
 */
public void setType(CampaignObjectType type) {
	this.type = type;
}

public void setValidFrom(Date validFrom) {
    this.validFrom = validFrom;
}

public void setValidTill(Date validTill) {
    this.validTill = validTill;
}

/**
 * A value set here is written out as its toString text at index 2, or as p.NullSkip when it is
 * null.
 */
public void setValue(BigDecimal value) {
    this.value = value;
}


public void setWebcode(String webcode) {
    this.webcode = webcode;
}

}
