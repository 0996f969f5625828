/*
 * Describes one capability by name, description and visibility flag. It is built from an envelope
 * property object in the package-private constructor, from a Parcel via CREATOR, or empty and
 * filled with setters. It goes out through writeToParcel or through the three indexed property
 * methods, whose order (0 name, 1 description, 2 visible) must stay in step.
 */
package com.dratarel.wsmodule.models;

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

public class Capability extends a_2 implements Parcelable, Serializable, g {

    private Boolean visible;
    private String description;
    private String name;

    /**
     * Reads in the order writeToParcel writes: name, description, visible. Changing one order
     * without the other shifts every field. readValue lets visible come back as null.
     */
    protected Capability(Parcel in) {
        name = in.readString();
        description = in.readString();
        visible = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<Capability> CREATOR = new Creator<Capability>() {
        @Override
        public Capability createFromParcel(Parcel in) {
            return new Capability(in);
        }

        @Override
        public Capability[] newArray(int size) {
            return new Capability[size];
        }
    };

    public Capability() {
    }

    /**
     * A null envelope leaves all three fields null. For each key that makes object.c return true,
     * an exact p instance is converted from its toString, or a value already of the field's type
     * is taken as is. Any other value leaves the field null.
     */
    Capability(Object envelope, ExtendedSoapSerializationEnvelope soapSerializationEnvelope) {
        if (envelope == null) return;
        o object = (o) envelope;
        Object obj;

        if (object.c("name")) {
            obj = object.a("name");

            if (obj != null && obj.getClass().equals(p.class)) {
                p primitive = (p) obj;
                if (primitive.toString() != null) {
                    name = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                name = (String) obj;
            }
        }

        if (object.c("description")) {
            obj = object.a("description");

            if (obj != null && obj.getClass().equals(p.class)) {
                p primitive = (p) obj;
                if (primitive.toString() != null) {
                    description = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                description = (String) obj;
            }
        }

        if (object.c("visible")) {
            obj = object.a("visible");

            if (obj != null && obj.getClass().equals(p.class)) {
                p primitive = (p) obj;
                if (primitive.toString() != null) {
                    // Boolean.valueOf gives true only for "true" in any letter case; "yes" or "1"
                    // give false, not null.
                    visible = Boolean.valueOf(primitive.toString());
                }
            } else if (obj != null && obj instanceof Boolean) {
                visible = (Boolean) obj;
            }
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    @Override
    public Object getProperty(int index) {
        // description falls back to p.NullSkip when null, while a null name or visible is returned
        // as null; indices outside 0 to 2 return null.
        if (index == 0) {
            return name;
        } else if (index == 1) {
            return description != null ? description : p.NullSkip;
        } else if (index == 2) {
            return visible;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must match the three branches in getProperty and getPropertyInfo.
        return 3;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        if (i == 0) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "name";
            propertyInfo.b = "";
        }
        if (i == 1) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "description";
            propertyInfo.b = "";
        }
        if (i == 2) {
            propertyInfo.e = n.BOOLEAN_CLASS;
            propertyInfo.a = "visible";
            propertyInfo.b = "";
        }
    }

    public Boolean isVisible() {
        return visible;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setProperty(int i, Object value) {
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        // Uses writeValue rather than writeBoolean, so a null visible survives the round trip
        // through the Parcel constructor.
        dest.writeValue(visible);
    }
}
