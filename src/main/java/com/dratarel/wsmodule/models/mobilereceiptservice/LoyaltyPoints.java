package com.dratarel.wsmodule.models.mobilereceiptservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.p;

/**
 * The loyaltyPoints element of a formatted receipt, written from its two point lists (indices 0
 * and 1). FormattedReceipt reads the element itself, so there is no parsing constructor.
 */
@SuppressWarnings("serial")
public class LoyaltyPoints extends a_2 implements Serializable, g {
	private CardPointsObject basePoints;
	private CardPointsObject additionalPoints;

	public void setAdditionalPoints(CardPointsObject additionalPoints) {
		this.additionalPoints = additionalPoints;
	}

	public void setBasePoints(CardPointsObject basePoints) {
		this.basePoints = basePoints;
	}

	@Override
	public Object getProperty(int index) {
		switch(index) {
		case 0:
			return this.basePoints != null ? basePoints : p.NullSkip;
		case 1:
			return this.additionalPoints != null ? additionalPoints : p.NullSkip;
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
		if (index == 0 || index == 1) {
			info.e = CardPointsObject.class;
			info.a = index == 0 ? "basePoints" : "additionalPoints";
			info.b = "";
		}
	}

	@Override
	public void setProperty(int index, Object value) {}
}
