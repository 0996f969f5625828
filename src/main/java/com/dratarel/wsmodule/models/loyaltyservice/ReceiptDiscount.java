package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Extends the base receipt discount with a discount type t, appended after the base class's
 * properties.
 */
public class ReceiptDiscount extends AbstractJAXBReceiptDiscount implements Serializable, KvmSerializable {
	
	public ReceiptDiscountType t;
	
	public ReceiptDiscount() {
		
	}
	
	/**
	 * The base constructor runs first, so its fields are read before t. An unrecognised type text
	 * makes t null.
	 */
	public ReceiptDiscount(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		super(obj, envelope);
		if (obj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) obj;
		
		if (soapObject.hasProperty("t")) {
	        Object j =soapObject.getProperty("t"); 
	        if (j != null && j.getClass().equals(SoapPrimitive.class)) {
	            SoapPrimitive j2 =(SoapPrimitive) j;
	            if(j2.toString()!=null)
	              t = ReceiptDiscountType.fromString(j2.toString());
	        }
	        else if(j!= null && j instanceof ReceiptDiscountType){
	        	t = (ReceiptDiscountType) j;
	               }
	      }
	}
	
	public Object getProperty(int key) {
		int i = 0;
        // t takes the first index after the base properties. With 4 base properties, t is index 4
        // and the count is 5. A null t returns NullSkip so the element is omitted; otherwise the
        // constant name is written, which fromString reads back.
        if (key == super.getPropertyCount() + i++)
        {
            if (this.t != null)
            {
                return this.t.toString();
            }
            return SoapPrimitive.NullSkip;
        }
        return super.getProperty(key);
    }
	
		public int getPropertyCount() {
			return super.getPropertyCount() + 1;
		}
		
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
			int i = 0;
	        if (index == super.getPropertyCount() + i++)
	        {
	            info.type = PropertyInfo.STRING_CLASS;
	            info.name = "t";
	            info.namespace ="";
	        }
	        super.getPropertyInfo(index, properties, info);
		}
		
		public void setProperty(int index, Object value) {
		}

	
}
