/*
 * Holds a Products list and a ProductStatus, read from a source object under the keys "products"
 * and "status". It gives them back as two indexed properties, and a missing value comes back as
 * p.NullSkip.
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

/**
 * Defines the products and the information about the request
 */
@SuppressWarnings("serial")
public class ProductInfo extends a_2 implements Serializable, g
{
	/**
	 * Stays null unless the source has a "products" key or setProducts is called.
	 */
	private Products products;
	/**
	 * Defines the status of the ProductInfo and the request with the
	 * corresponding list of products.
	 */
	public ProductStatus productStatus; 

	public ProductInfo()
	{
	}

	@SuppressWarnings("unchecked")
	ProductInfo(Object from, ExtendedSoapSerializationEnvelope env)
	{
		// A null source leaves both fields null.
		if (from == null)
			return;
		o soapObject = (o) from;
		if(soapObject.c("products"))
		{
			Object obj = soapObject.a("products");
			// The value is passed on without a type check, and Products returns an empty list when
			// it is null.
			this.products = new Products(obj, env);
		}
		if (soapObject.c("status"))
		{
			Object status = soapObject.a("status");
			if (status != null && status.getClass().equals(p.class))
			{
				p j =(p) status;
				// Reading status is the last step, so returning here leaves only productStatus
				// unset.
				if(j.toString() == null) return;
				// The match is exact, so "NOT_FOUND" gives NOT_FOUND, but any text that is not a
				// constant name gives null.
				this.productStatus = ProductStatus.fromString(j.toString());
			}
			else if (status!= null && status instanceof ProductStatus){
				this.productStatus = (ProductStatus)status;
			}
		}
	}
	/**
	 * Returns the status of the products request.
	 * 
	 * @return the status of the products request.
	 */
	public ProductStatus getProductStatus() {
		return this.productStatus;
	}
	/**
	 * Returns the {Products} object.
	 * 
	 * @return the {Products} object.
	 */
	public Products getProducts()
	{
		return this.products;
	}

	@Override
	public Object getProperty(int arg0)
	{
		if (arg0 == 0)
		{
			// Index 0 returns the list object itself, not a copy.
			if(this.products!= null)
				return this.products;
			else return p.NullSkip;
		}
		if (arg0 == 1)
		{
			// The enum's toString gives the constant name, which fromString maps back to the same
			// value.
			if(this.productStatus!= null)
				return this.productStatus.toString();
			else return p.NullSkip;
		}
		// Any index other than 0 or 1 gives null.
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 2;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, n arg2)
	{
		if (arg0 == 0)
		{
			// Index 0 is described with n.VECTOR_CLASS to match the list that getProperty returns.
			arg2.e = n.VECTOR_CLASS;
			arg2.a = "products";
			arg2.b = "";
		}
		if (arg0 == 1)
		{
			arg2.e = n.STRING_CLASS;
			arg2.a = "status";
			arg2.b = "";
		}
	}

	public void setProducts(Products products)
	{
		this.products = products;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

	/**
	 * productStatus is also a public field, so it can be changed without this setter.
	 */
	public void setStatus(ProductStatus productStatus) {
		this.productStatus = productStatus;
	}
}
