package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Defines an product and all information connected with it.
 */
@SuppressWarnings("serial")
public class Product extends a_2 implements Serializable, g
{

	private String name;
	private ProductPrecision productPrecision;
	private ProductSource productSource;

	/**
	 * A null reply leaves all fields null. Source and precision text goes through fromString, so
	 * unknown text such as "exact" gives null rather than an error.
	 */
	Product(Object from, ExtendedSoapSerializationEnvelope env)
	{
		if (from == null)
			return;
		o soapObject = (o) from;
		if (soapObject.c("name"))
		{
			Object obj = soapObject.a("name");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p) obj;
				if(j.toString() != null)
					this.name = j.toString() ;
			}
			else if (obj!= null && obj instanceof String){
				this.name = (String)obj;
			}
		}
		if (soapObject.c("source"))
		{
			Object precision = soapObject.a("source");
			if (precision !=  null && precision.getClass().equals(p.class))
			{
				p j =(p) precision;
				if(j.toString() != null)
					this.productSource = ProductSource.fromString(j.toString());
			}
			else if (precision!= null && precision instanceof ProductSource){
				this.productSource = (ProductSource)precision;
			}
		}
		if (soapObject.c("precision"))
		{
			Object precision = soapObject.a("precision");
			if (precision !=  null && precision.getClass().equals(p.class))
			{
				p j =(p) precision;
				if(j.toString() != null)
				{
					this.productPrecision = ProductPrecision.fromString(j.toString());
				}
			}
			else if (precision!= null && precision instanceof ProductPrecision){
				this.productPrecision = (ProductPrecision)precision;
			}
		}
	}
	
	/**
	 * Creates an empty Product object.
	 */
	public Product()
	{		
	}

	/**
	 * Returns the name.
	 * 
	 * @return the name
	 */
	public String getName()
	{
		return this.name;
	}

	/**
	 * Returns the productPrecision.
	 * 
	 * @return the productPrecision
	 */
	public ProductPrecision getProductPrecision()
	{
		return this.productPrecision;
	}
	
	/**
	 * Returns the productSource.
	 * 
	 * @return the productSource
	 */
	public ProductSource getProductSource()
	{
		return this.productSource;
	}

	@Override
    public Object getProperty(int arg0)
	{
        // Enums are sent as their constant names via toString, the same text fromString accepts,
        // so values survive a round trip. Unset fields return p.NullSkip.
        if (arg0 == 0)
		{
			if(this.name != null)
				return this.name;
			else return p.NullSkip;
		}
		if (arg0 == 1)
		{
			if(this.productSource != null)
				return this.productSource.toString();
			else return p.NullSkip;
		}
		if (arg0 == 2)
		{
			if(this.productPrecision != null)
				return this.productPrecision.toString();
			else return p.NullSkip;
		}
		return null;
    }

	@Override
    public int getPropertyCount()
	{
		return 3;
    }

	@SuppressWarnings("rawtypes")
	@Override
    public void getPropertyInfo(int arg0, Hashtable arg1, n arg2)
	{
        // Names must stay in step with the keys read in the constructor and the indices used in
        // getProperty.
        if (arg0 == 0)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "name";
			arg2.b = "";
		}
		if (arg0 == 1)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "source";
			arg2.b = "";
		}
		if (arg0 == 2)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "precision";
			arg2.b = "";
		}
    }

	/**
	 * Sets the name of the Product.
	 * @param name the name to set
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Sets the {@code ProductPrecision} of the Product.
	 * @param precision the productPrecision to set
	 */
	public void setPrecision(ProductPrecision precision)
	{
		this.productPrecision = precision;
	}
	
	/**
	 * Incoming values are ignored; only the constructor and the setters fill fields.
	 */
	@SuppressWarnings("rawtypes")
	@Override
    public void setProperty(int arg0, Object arg1)
	{
    }
	
	/**
	 * Sets the {@code ProductSource} of the Product.
	 * @param productSource the productSource to set
	 */
	public void setSource(ProductSource productSource)
	{
		this.productSource = productSource;
	}
}
