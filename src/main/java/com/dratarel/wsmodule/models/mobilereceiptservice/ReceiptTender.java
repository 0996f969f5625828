/*
 * Holds one tender line of a receipt (an amount, a tender type and a tender name) as three indexed
 * properties. The constructor reads "amount", "tenderType" and "tenderName" from a received o.
 * Text from a p is converted to BigDecimal, to TenderType through fromString, or kept as a String.
 * Values that already arrive as those types are kept as they are. getProperty sends every field as
 * text, with the enum written by name(). getPropertyInfo declares all three as n.STRING_CLASS in
 * the same order, 0 to 2.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

@SuppressWarnings("serial")
public class ReceiptTender extends a_2 implements Serializable, g {
	private BigDecimal amount;
	private String tenderName;
	private TenderType tenderType;

	public ReceiptTender() {};
	
	@SuppressWarnings("unchecked")
	ReceiptTender (Object soapObject, ExtendedSoapSerializationEnvelope envelope)
	{		
		if (soapObject == null)
			return;
		o object = (o)soapObject;
		if (object.c("amount")) {
			Object property = object.a("amount");
			if (property != null && property.getClass().equals(org.a.a.p.class)) {
				org.a.a.p primitive = (org.a.a.p)property;
				// new BigDecimal throws NumberFormatException for text that is not a plain
				// decimal, such as "12,50". The text "12.50" parses with scale 2, which
				// getProperty later keeps.
				if(primitive.toString() != null)
					this.amount = new BigDecimal(primitive.toString());
			} else if (property != null && property instanceof BigDecimal) {
				this.amount = (BigDecimal)property;
			}
		}
		if (object.c("tenderType")) {
			Object property = object.a("tenderType");
			if (property != null && property.getClass().equals(org.a.a.p.class)) {
				org.a.a.p primitive = (org.a.a.p)property;
				// fromString matches only the exact constant names. So "coupon" leaves tenderType
				// null rather than throwing, and a p whose text is unknown ends up the same as an
				// absent entry.
				if(primitive.toString() != null)
					this.tenderType = TenderType.fromString(primitive.toString());
			} else if (property != null && property instanceof TenderType) {
				this.tenderType = (TenderType)property;
			}
		}
		if (object.c("tenderName")) {
			Object property = object.a("tenderName");
			if (property != null && property.getClass().equals(org.a.a.p.class)) {
				org.a.a.p primitive = (org.a.a.p)property;
				if(primitive.toString() != null)
					this.tenderName = primitive.toString();
			} else if (property != null && property instanceof String) {
				this.tenderName = (String)property;
			}
		}
	}
	
	public BigDecimal getAmount() {
		return amount;
	}
	
	@Override
	public Object getProperty(int index) {
		switch(index) {
		case 0:
			// Amount is sent as text. toPlainString keeps the scale, so "12.50" stays "12.50", and
			// never uses exponent form, e.g. "1E+3" gives "1000".
			return this.amount != null ? amount.toPlainString() : p.NullSkip; 
		case 1:
			// name() gives exactly the text that fromString reads back; for example, COUPON is
			// sent as "COUPON" and parsed back to COUPON.
			return this.tenderType != null ? tenderType.name() : p.NullSkip;
		case 2:
			return this.tenderName != null ? tenderName : p.NullSkip;
		}
		// Any index outside 0 to 2 gives null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		switch(index)
        {
            case 0:
                info.e = n.STRING_CLASS;
                info.a = "amount";
                info.b = "";
                break;
            case 1:
                info.e = n.STRING_CLASS;
                info.a = "tenderType";
                info.b = "";
                break;
            case 2:
                info.e = n.STRING_CLASS;
                info.a = "tenderName";
                info.b = "";
                break;
            default:
                break;
        }
	}

	public String getTenderName() {
		return tenderName;
	}

	public TenderType getTenderType() {
		return tenderType;
	}
	
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	
	@Override
	public void setProperty(int index, Object value) {}

	public void setTenderName(String tenderName) {
		this.tenderName = tenderName;
	}

	public void setTenderType(TenderType tenderType) {
		this.tenderType = tenderType;
	}
}
