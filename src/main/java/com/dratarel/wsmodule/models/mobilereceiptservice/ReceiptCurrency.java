/*
 * Holds a receipt currency's symbol and a left-position flag. The parsing constructor fills them
 * from the source object's entries, and the indexed property methods return them under the same
 * keys.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * The currency of a receipt: its symbol (index 0, "s") and whether it stands left of the amount
 * (index 1, "l"), under the short keys that Currency uses too.
 */
@SuppressWarnings("serial")
public class ReceiptCurrency extends a_2 implements Serializable, g {
	private String symbol;
	/**
	 * A primitive, so a missing or unreadable "l" entry leaves it false.
	 */
	private boolean positionLeft;

	public ReceiptCurrency() {}

	ReceiptCurrency(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		o object = (o)soapObject;
		if (object.c("s")) {
			Object property = object.a("s");
			// The symbol is taken from a p instance or a String through toString. Any other type
			// leaves it null.
			if (property != null && (property.getClass().equals(p.class) || property instanceof String))
				this.symbol = property.toString();
		}
		if (object.c("l")) {
			Object property = object.a("l");
			if (property != null && property.getClass().equals(p.class)) {
				// Boolean.valueOf yields true only for "true" in any letter case, so "1" or "yes"
				// give false.
				this.positionLeft = Boolean.valueOf(property.toString());
			} else if (property != null && property instanceof Boolean) {
				this.positionLeft = (Boolean)property;
			}
		}
	}

	public String getSymbol() {
		return symbol;
	}

	public boolean isPositionLeft() {
		return positionLeft;
	}

	@Override
	public Object getProperty(int index) {
		switch(index) {
		case 0:
			return this.symbol != null ? symbol : p.NullSkip;
		case 1:
			// Returned directly, never as p.NullSkip, since a primitive boolean has no null case.
			return positionLeft;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		switch(index) {
		case 0:
			info.e = n.STRING_CLASS;
			info.a = "s";
			break;
		case 1:
			info.e = n.BOOLEAN_CLASS;
			info.a = "l";
			break;
		// Indices other than 0 and 1 return without touching info.b.
		default:
			return;
		}
		info.b = "";
	}

	@Override
	public void setProperty(int index, Object value) {}
}
