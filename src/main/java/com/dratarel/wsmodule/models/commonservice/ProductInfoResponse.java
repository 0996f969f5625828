/*
 * Reads a product's name, source, precision and status from a source object, each under its own
 * key. It gives them back as four indexed string properties in the order name, source, precision,
 * status. Enum values go out as their constant names and come in through fromString.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

@SuppressWarnings("serial")
public class ProductInfoResponse extends a_2 implements Serializable, g
{
    public String name;
    public ProductPrecision precision;
	/**
	 * Starts as SUCCESSFUL, so a missing "status" key or the no-argument constructor keeps that
	 * value.
	 */
	public ProductStatus status = ProductStatus.SUCCESSFUL;
	public ProductSource source;

	public ProductInfoResponse()
    {
    }

	public ProductInfoResponse(Object from, ExtendedSoapSerializationEnvelope env)
	{
		// A null source leaves name, source and precision null, and status stays SUCCESSFUL.
		if (from == null)
			return;
		o soapObject = (o) from;
		if (soapObject.c("name"))
		{
			Object obj = soapObject.a("name");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j =(p) obj;
				// A null string leaves name unchanged.
				if(j.toString() != null)
					this.name = j.toString() ;
			}
			else if (obj!= null && obj instanceof String){
				this.name = (String)obj;
			}
		}
		if (soapObject.c("source"))
		{
			Object source = soapObject.a("source");
			if (source !=  null && source.getClass().equals(p.class))
			{
				p j =(p) source;
				// fromString compares case-sensitively, so "user" gives null while "USER" gives
				// USER.
				if(j.toString() != null)
					this.source = ProductSource.fromString(j.toString());
			}
			else if (source!= null && source instanceof ProductSource){
				this.source = (ProductSource)source;
			}
		}
		if (soapObject.c("precision"))
		{
			Object precision = soapObject.a("precision");
			if (precision !=  null && precision.getClass().equals(p.class))
			{
				p j =(p) precision;
				// Unknown text makes precision null here, not left unset.
				if(j.toString() != null)
					this.precision = ProductPrecision.fromString(j.toString());
			}
			else if (precision!= null && precision instanceof ProductPrecision){
				this.precision = (ProductPrecision)precision;
			}
		}
		if (soapObject.c("status"))
		{
			Object status = soapObject.a("status");
			if (status != null && status.getClass().equals(p.class))
			{
				p j =(p) status;
				// Status is read last, so this early return leaves only status at SUCCESSFUL.
				if(j.toString() == null) return;
				// A recognised key with unknown text replaces the SUCCESSFUL default with null.
				this.status = ProductStatus.fromString(j.toString());
			}
			else if (status!= null && status instanceof ProductStatus){
				this.status = (ProductStatus)status;
			}
		}
	}
    
    /**
     * Each index here must match the name given for it in getPropertyInfo. A null field gives
     * p.NullSkip, and an enum gives its constant name, such as SIMILAR as "SIMILAR".
     */
    @Override
    public Object getProperty(int arg0)
	{
        if (arg0 == 0)
		{
			if(this.name != null)
				return this.name;
			else return p.NullSkip;
		}
		if (arg0 == 1)
		{
			if(this.source != null)
				return this.source.toString();
			else return p.NullSkip;
		}
		if (arg0 == 2)
		{
			if(this.precision != null)
				return this.precision.toString();
			else return p.NullSkip;
		}
		if (arg0 == 3)
		{
			if(this.status != null)
				return this.status.toString();
			else return p.NullSkip;
		}
		// Any index outside 0 to 3 gives null.
		return null;
    }

	@Override
    public int getPropertyCount()
	{
		// Must equal the number of indices handled in getProperty and getPropertyInfo.
		return 4;
    }

	@SuppressWarnings("rawtypes")
	@Override
    public void getPropertyInfo(int arg0, Hashtable arg1, n arg2)
	{
        // Every index, enums included, is described with n.STRING_CLASS, because getProperty
        // returns enums as strings.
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
		if (arg0 == 3)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "status";
			arg2.b = "";
		}
    }

	/**
	 * Writes by index are ignored; the fields change only through the constructor or direct
	 * assignment.
	 */
	@SuppressWarnings("rawtypes")
	@Override
    public void setProperty(int arg0, Object arg1)
	{
    }
}
