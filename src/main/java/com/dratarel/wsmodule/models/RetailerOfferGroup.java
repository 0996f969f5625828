/*
 * Holds one offer group with its id, name, position, image id and description, and maps it to and
 * from an indexed property form. The package-private constructor fills the fields from a parsed
 * source. getProperty and getPropertyInfo must agree on the index order: 0 id, 1 name, 2 position,
 * 3 imageId and 4 description, with getPropertyCount returning 5. RetailerOfferGroups asks the
 * envelope for this type for each element of its list.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class RetailerOfferGroup extends a_2 implements Serializable, g {
    private String description;
    private Integer id;
    private Integer imageId;
    private String name;
    private Integer position;

    public RetailerOfferGroup() {}

    /**
     * Fields are read in the order id, name, position, imageId, description, each only when
     * c(name) is true for that element name. A p value is converted from its toString text, and an
     * Integer or String of the field's type is taken directly. A missing or other-typed value
     * leaves the field null.
     */
    RetailerOfferGroup(Object source, ExtendedSoapSerializationEnvelope __envelope) {
        if (source == null) {
            return;
        }
        o __soapObject = (o) source;
        if (__soapObject.c("id")) {
            Object value = __soapObject.a("id");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    // Text such as "7" becomes 7. Text that is not a decimal int makes parseInt
                    // throw NumberFormatException, which aborts the constructor before the later
                    // fields are read.
                    this.id = Integer.valueOf(Integer.parseInt(primitive.toString()));
                }
            } else if (value != null && (value instanceof Integer)) {
                this.id = (Integer) value;
            }
        }
        if (__soapObject.c("name")) {
            Object value = __soapObject.a("name");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    this.name = primitive.toString();
                }
            } else if (value != null && (value instanceof String)) {
                this.name = (String) value;
            }
        }
        if (__soapObject.c("position")) {
            Object value = __soapObject.a("position");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    this.position = Integer.valueOf(Integer.parseInt(primitive.toString()));
                }
            } else if (value != null && (value instanceof Integer)) {
                this.position = (Integer) value;
            }
        }
        if (__soapObject.c("imageId")) {
            Object value = __soapObject.a("imageId");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    this.imageId = Integer.valueOf(Integer.parseInt(primitive.toString()));
                }
            } else if (value != null && (value instanceof Integer)) {
                this.imageId = (Integer) value;
            }
        }
        if (__soapObject.c("description")) {
            Object value = __soapObject.a("description");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() == null) {
                    // These early returns only end the constructor, because description is the
                    // last field. A null or non-String value leaves description null, as the other
                    // branches do.
                    return;
                }
                this.description = primitive.toString();
            } else if (value == null || !(value instanceof String)) {
                return;
            } else {
                this.description = (String) value;
            }
        }
    }

    public String getDescription() {
        return this.description;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getImageId() {
        return this.imageId;
    }

    public String getName() {
        return this.name;
    }

    public Integer getPosition() {
        return this.position;
    }

    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            return this.id;
        }
        if (i == 1) {
            return this.name;
        }
        if (i == 2) {
            return this.position;
        }
        if (i == 3) {
            return this.imageId;
        }
        if (i == 4) {
            // A null description is returned as p.NullSkip rather than null. The name and Integer
            // fields at indexes 0 to 3 are returned as they are, even when null, and any index
            // outside 0 to 4 gets null.
            return this.description != null ? this.description : p.NullSkip;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 5;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        if (i == 0) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "id";
            propertyInfo.b = "";
        }
        if (i == 1) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "name";
            propertyInfo.b = "";
        }
        if (i == 2) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "position";
            propertyInfo.b = "";
        }
        if (i == 3) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "imageId";
            propertyInfo.b = "";
        }
        if (i == 4) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "description";
            propertyInfo.b = "";
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    @Override
    public void setProperty(int i, Object value) {
    }
}
