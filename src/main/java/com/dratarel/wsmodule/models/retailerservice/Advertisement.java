/*
 * Carries an advertisement id and text that are filled from a soap object, exposed back under
 * indices 0 and 1, and copied across Android parcels. The Parcel constructor and writeToParcel
 * must keep the same field order, id then text, because a parcel is read strictly in the order it
 * was written.
 */
package com.dratarel.wsmodule.models.retailerservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class Advertisement extends a_2 implements Parcelable, Serializable, g {
	private Integer id;
	private String text;

	public Advertisement() {
	}
	
	/**
	 * A missing key or an unexpected value type leaves the field null, and non-numeric id text
	 * throws NumberFormatException.
	 */
	Advertisement(Object properties, ExtendedSoapSerializationEnvelope envelope) {
		if(properties == null) {
			return;
		}
		
		o soapObject = (o)(a_2)properties;
		if(soapObject.c("id")) {
			Object id = soapObject.a("id");
			if(id != null && id.getClass().equals(p.class)) {
				p primitive = (p)id;
				if(primitive.toString() != null) {
					this.id = Integer.parseInt(primitive.toString());
				}
			} else if(id != null && id instanceof Integer) {
				this.id = (Integer)id;
			}
		}
		if(soapObject.c("text")) {
			Object text = soapObject.a("text");
			if(text != null && text.getClass().equals(p.class)) {
				p primitive = (p)text;
				if(primitive.toString() != null) {
					this.text = primitive.toString();
				}
			} else if(text != null && text instanceof String) {
				this.text = (String)text;
			}
		}	
	}
	
	/* Parcelable Implementation */
	public static final Parcelable.Creator<Advertisement> CREATOR = new Parcelable.Creator<Advertisement>() {
        public Advertisement createFromParcel(Parcel in) {
            return new Advertisement(in);
        }

        public Advertisement[] newArray(int size) {
            return new Advertisement[size];
        }
    };

    protected Advertisement(Parcel in) {
    	// Reading with readValue and the Integer class loader restores a null id as null, matching
    	// the writeValue call in writeToParcel.
    	this.id = (Integer)in.readValue(Integer.class.getClassLoader());
    	this.text = in.readString();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	dest.writeValue(this.id);
    	dest.writeString(this.text);
    }
    
	public Integer getId() {
		return this.id;	
	}

	public String getText() {
		return text;	
	}
	
	@Override
	public Object getProperty(int index) {
		// Unlike Action, this returns unset fields as plain null, and any other index also returns
		// null.
		if(index == 0) {
			return id;
		} else if(index == 1) {
			return text;
		}
		
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		// Indices other than 0 and 1 leave info unchanged.
		if(index == 0) {
			info.e = n.INTEGER_CLASS;
			info.a = "id";
			info.b = "";
		}
		if(index == 1) {
			info.e = n.STRING_CLASS;
			info.a = "text";
			info.b = "";
		}
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

	public void setText(String text) {
		this.text = text;
	}
}
