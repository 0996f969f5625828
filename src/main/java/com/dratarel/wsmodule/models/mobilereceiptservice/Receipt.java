/*
 * Holds one receipt's id, timestamp, sum and currency. The parsing constructor takes each field
 * from the source object either as text to convert or as an already typed value. The currency is
 * passed to the envelope. The indexed property methods then hand the fields back with a matching
 * name and type per index.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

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
 * One entry of the receipts list: id, date and time, sum and currency, at indices 0 to 3.
 */
@SuppressWarnings("serial")
public class Receipt extends a_2 implements Serializable, g {
	private Integer id;
	private Date dateAndTime;
	private BigDecimal sum;
	private ReceiptCurrency currency;

	public Receipt() {}

	Receipt(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		o object = (o)soapObject;
		if (object.c("id")) {
			Object property = object.a("id");
			// Two shapes are accepted: a p instance, whose toString is parsed (e.g. "42" gives
			// 42), or an Integer. Any other type leaves id null, while non-numeric text such as
			// "4x" throws NumberFormatException.
			if (property != null && property.getClass().equals(p.class)) {
				if (property.toString() != null)
					this.id = Integer.parseInt(property.toString());
			} else if (property != null && property instanceof Integer) {
				this.id = (Integer)property;
			}
		}
		if (object.c("dateAndTime")) {
			Object property = object.a("dateAndTime");
			if (property != null && property.getClass().equals(p.class)) {
				if (property.toString() != null)
					this.dateAndTime = Helper.ConvertFromWebService(property.toString());
			} else if (property != null && property instanceof Date) {
				this.dateAndTime = (Date)property;
			}
		}
		if (object.c("sum")) {
			Object property = object.a("sum");
			if (property != null && property.getClass().equals(p.class)) {
				if (property.toString() != null)
					this.sum = new BigDecimal(property.toString());
			} else if (property != null && property instanceof BigDecimal) {
				this.sum = (BigDecimal)property;
			}
		}
		if (object.c("currency")) {
			// The raw currency value and the ReceiptCurrency class go to envelope.get, and the
			// result is cast. A result of another type throws ClassCastException.
			this.currency = (ReceiptCurrency)envelope.get(object.a("currency"), ReceiptCurrency.class);
		}
	}

	public ReceiptCurrency getCurrency() {
		return currency;
	}

	public Date getDateAndTime() {
		return dateAndTime;
	}

	public Integer getId() {
		return id;
	}

	public BigDecimal getSum() {
		return sum;
	}

	@Override
	public Object getProperty(int index) {
		switch(index) {
		case 0:
			// A null field is reported as p.NullSkip rather than null. Indices outside 0 to 3 fall
			// through to null.
			return this.id != null ? id : p.NullSkip;
		case 1:
			return this.dateAndTime != null ? dateAndTime : p.NullSkip;
		case 2:
			// The sum goes out as its toString text (9.90 becomes "9.90"), which is why index 2 is
			// declared with n.STRING_CLASS below.
			return this.sum != null ? sum.toString() : p.NullSkip;
		case 3:
			return this.currency != null ? currency : p.NullSkip;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 4;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		// An unknown index returns before info.b is set, leaving info as it was.
		switch(index) {
		case 0:
			info.e = n.INTEGER_CLASS;
			info.a = "id";
			break;
		case 1:
			info.e = Date.class;
			info.a = "dateAndTime";
			break;
		case 2:
			info.e = n.STRING_CLASS;
			info.a = "sum";
			break;
		case 3:
			info.e = ReceiptCurrency.class;
			info.a = "currency";
			break;
		default:
			return;
		}
		info.b = "";
	}

	/**
	 * No-op: the fields are filled only by the parsing constructor.
	 */
	@Override
	public void setProperty(int index, Object value) {}
}
