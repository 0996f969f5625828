/*
 * Holds a decimal value named for the farthest hotspot's distance in kilometres, together with a
 * Hotspots list. The object is built from a soap object, handing the list part to the Hotspots
 * constructor with the same envelope. Both fields are exposed back under indices 0 and 1.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class GeoHotspots implements Serializable, g {
	private BigDecimal farthestHotspotFromUserLocationKM;
	private Hotspots hotspots;

	public GeoHotspots() {
	}
	
	/**
	 * Although the class does not extend a_2, the argument must be an a_2 instance or the cast
	 * throws ClassCastException. A null argument gives an object with both fields null.
	 */
	GeoHotspots(Object properties, ExtendedSoapSerializationEnvelope envelope) {
		if(properties == null) {
			return;
		}
		
		o soapObject = (o)(a_2)properties;
		if(soapObject.c("farthestHotspotFromUserLocationKM")) {
			Object farthestHotspotFromUserLocationKM = soapObject.a("farthestHotspotFromUserLocationKM");
			if(farthestHotspotFromUserLocationKM != null && farthestHotspotFromUserLocationKM.getClass().equals(p.class)) {
				p primitive = (p)farthestHotspotFromUserLocationKM;
				if(primitive.toString() != null) {
					// Parsing the text keeps the exact decimal, e.g. "2.75" becomes 2.75 with
					// scale 2. Text that is not a number throws NumberFormatException.
					this.farthestHotspotFromUserLocationKM = new BigDecimal(primitive.toString()) ;
				}
			} else if(farthestHotspotFromUserLocationKM != null && farthestHotspotFromUserLocationKM instanceof BigDecimal) {
				this.farthestHotspotFromUserLocationKM = (BigDecimal)farthestHotspotFromUserLocationKM;
			}
		}
		if(soapObject.c("hotspots")) {
			Object hotspots = soapObject.a("hotspots");
			// The raw value, possibly null, is handed to Hotspots with the envelope, and the list
			// is created only when the key is present.
			this.hotspots = new Hotspots(hotspots, envelope);
		}
	}
	
	public BigDecimal getFarthestHotspotFromUserLocationKM() {
		return this.farthestHotspotFromUserLocationKM;	
	}

	public Hotspots getHotspots() {
		return hotspots;	
	}
	
	@Override
	public Object getProperty(int index) {
		// An unset distance returns p.NullSkip, but an unset hotspots list is returned as null,
		// and other indices also return null.
		if(index == 0) {
			if(farthestHotspotFromUserLocationKM != null) {
				return this.farthestHotspotFromUserLocationKM;
			} else {
				return p.NullSkip;
			}
		} else if(index == 1) {
			return hotspots;
		} 
		
		return null;
	}

	public int getPropertyCount() {
		return 2;
	}

	public void getPropertyInfo(int index, Hashtable properties, n info) {
		if(index == 0) {
			info.e = n.STRING_CLASS;
			info.a = "farthestHotspotFromUserLocationKM";
			info.b = "";
		}
		if(index == 1) {
			info.e = n.VECTOR_CLASS;
			info.a = "hotspots";
			info.b = "";
		}
	}

	public void setFarthestHotspotFromUserLocationKM(BigDecimal farthestHotspotFromUserLocationKM) {
		this.farthestHotspotFromUserLocationKM = farthestHotspotFromUserLocationKM;
	}

	public void setHotspots(Hotspots hotspots) {
		this.hotspots = hotspots;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
