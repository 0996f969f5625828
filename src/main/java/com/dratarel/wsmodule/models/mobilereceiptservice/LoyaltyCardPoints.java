package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;

/**
 * One "card" entry of a receipt's point lists. Nothing reads its content, so it carries no
 * properties.
 */
@SuppressWarnings("serial")
public class LoyaltyCardPoints extends a_2 implements Serializable, g {

	public LoyaltyCardPoints() {}

	LoyaltyCardPoints(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {}

	@Override
	public Object getProperty(int index) {
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {}

	@Override
	public void setProperty(int index, Object value) {}
}
