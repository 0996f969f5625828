package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Defines information about how to read and display an newsletter.
 */
@SuppressWarnings("serial")
class NewsletterInfo extends a_2 implements Serializable, g
{
	private Integer id;
	private String title;
	private String subtitle;
	private Date validFrom;
	private Date validTill;
	private Integer imageId;

	public NewsletterInfo()
	{		
	}

	/**
	 * Fills fields from a parsed reply; a null reply leaves every field null. A value given as a p
	 * is converted from its text, one already of the field's type is kept, and any other type
	 * leaves the field null.
	 */
	NewsletterInfo(Object from, ExtendedSoapSerializationEnvelope env)
	{
		if (from == null)
			return;
		o soapObject = (o)from;
		
		if (soapObject.c("id"))
		{
			Object obj = soapObject.a("id");
			if (obj != null && obj.getClass().equals(p.class))
			{
				// Integer.parseInt throws NumberFormatException on non-numeric text, so a bad id
				// aborts the constructor before any later field is read.
				p j =(p) obj;
				if(j.toString() != null)
					this.id = Integer.parseInt(j.toString()) ;
			}
			else if (obj!= null && obj instanceof Integer){
				this.id = (Integer)obj;
			}
		}
		if (soapObject.c("title"))
		{
			Object obj = soapObject.a("title");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p) obj;
				if(j.toString() != null)
					this.title = j.toString() ;
			}
			else if (obj!= null && obj instanceof String){
				this.title = (String)obj;
			}
		}
		if (soapObject.c("validFrom"))
		{
			Object obj = soapObject.a("validFrom");
			if (obj != null && obj.getClass().equals(p.class))
			{
				// Date text goes through Helper.ConvertFromWebService; a value already of type
				// Date is kept without conversion.
				p j =(p) obj;
				if(j.toString() != null)
					this.validFrom = Helper.ConvertFromWebService(j.toString()) ;
			}
			else if (obj!= null && obj instanceof Date){
				this.validFrom = (Date)obj;
			}
		}
		if (soapObject.c("validTill"))
		{
			Object obj = soapObject.a("validTill");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p) obj;
				if(j.toString() != null)
					this.validTill = Helper.ConvertFromWebService(j.toString()) ;
			}
			else if (obj!= null && obj instanceof Date){
				this.validTill = (Date)obj;
			}
		}
		if (soapObject.c("imageId"))
		{
			Object obj = soapObject.a("imageId");
			if (obj != null && obj.getClass().equals(p.class))
			{
				// Same parse rule as id. Subtitle is read after this, so non-numeric imageId text
				// leaves subtitle unset as well.
				p j =(p) obj;
				if(j.toString() != null)
					this.imageId = Integer.parseInt(j.toString()) ;
			}
			else if (obj!= null && obj instanceof Integer){
				this.imageId = (Integer)obj;
			}
		}
		if (soapObject.c("subtitle"))
		{
			Object obj = soapObject.a("subtitle");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p) obj;
				if(j.toString() != null)
					this.subtitle = j.toString() ;
			}
			else if (obj!= null && obj instanceof String){
				this.subtitle = (String)obj;
			}
		}
	}
	
	/**
	 * Returns the newsletterId.
	 * 
	 * @return the newsletterId, may be {@code null}
	 */
	public Integer getId()
	{
		return this.id;
	}
	
	/**
	 * @deprecated Please use {@link NewsletterInfo#getNewsletterImageId()} to
	 *             get the image id.
	 * @return the image id as a string, {@code "null"} if no image id is set
	 */
	@Deprecated
	public String getImageId()
	{
		return String.valueOf(this.imageId);
	}

	/**
	 * Image id of the associated image or {@code null} if no image is
	 * available.
	 * @return image id
	 */
	public Integer getNewsletterImageId()
	{
		return this.imageId;
	}

	@Override
    public Object getProperty(int arg0) 
    {
        // id and title return null when unset, while the other fields return p.NullSkip. Indices
        // here must stay in step with getPropertyInfo.
        if (arg0 == 0)
		{
			return this.id;
		}
		if (arg0 == 1)
		{
			return this.title;
		}
		if (arg0 == 2)
		{
			if(this.validFrom != null)
				return this.validFrom;
			else return p.NullSkip;
		}
		if (arg0 == 3)
		{
			if(this.validTill != null)
				return this.validTill;
			else return p.NullSkip;
		}
		if (arg0 == 4)
		{
			if(this.imageId != null)
				return this.imageId;
			else return p.NullSkip;
		}
		if (arg0 == 5)
		{
			if(this.subtitle != null)
				return this.subtitle;
			else return p.NullSkip;
		}
		return null;
    }

	@Override
    public int getPropertyCount() 
    {
		return 6;
    }

	@Override
    public void getPropertyInfo(int arg0, Hashtable arg1, n arg2) 
    {
		// The names set here are the same keys the constructor reads, so rename both together.
		if (arg0 == 0)
		{
			arg2.e = n.INTEGER_CLASS;
			arg2.a = "id";
			arg2.b = "";
		}
		if (arg0 == 1)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "title";
			arg2.b = "";
		}
		if (arg0 == 2)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "validFrom";
			arg2.b = "";
		}
		if (arg0 == 3)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "validTill";
			arg2.b = "";
		}
		if (arg0 == 4)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "imageId";
			arg2.b = "";
		}
		if (arg0 == 5)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "subtitle";
			arg2.b = "";
		}
    }
	
	/**
	 * Returns the subtitle of the Newsletter
	 * 
	 * @return the subtitle of the Newsletter
	 */
	public String getSubtitle()
	{
		return this.subtitle;
	}
	
	/**
	 * Returns the title of the Newsletter
	 * 
	 * @return the title of the Newsletter
	 */
	public String getTitle()
	{
		return this.title;
	}
	
	/**
	 * Returns the validFrom date of the Newsletter
	 * 
	 * @return the validFrom date of the Newsletter
	 */
	public Date getValidFrom()
	{
		return this.validFrom;
	}
	
	/**
	 * Returns the validTill date of the Newsletter
	 * 
	 * @return the validTill date of the Newsletter
	 */
	public Date getValidTill()
	{
		return this.validTill;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	@Deprecated
	public void setImageId(String imageId)
	{
		// Integer.valueOf throws NumberFormatException on null or non-numeric text such as "12a";
		// "12" stores 12.
		this.imageId = Integer.valueOf(imageId);
	}

	public void setNewsletterImageId(Integer imageId)
	{
		this.imageId = imageId;
	}

	/**
	 * Incoming values are ignored; fields are filled only by the constructor and the setters.
	 */
	@Override
    public void setProperty(int arg0, Object arg1) 
    {
    }

	public void setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setValidFrom(Date validFrom)
	{
		this.validFrom = validFrom;
	}

	public void setValidTill(Date validTill)
	{
		this.validTill = validTill;
	}
}
