/*
 * Holds one rejected input as a key plus an InvalidInputError type, filled from a deserialized
 * object cast to o. The constructor reads "key" and "type" only when c returns true for that name,
 * and accepts either a p value, converted through its text, or a value that already has the target
 * type. The g methods then expose the two fields as indexes 0 and 1, with the type given by its
 * enum name.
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

/**
 * Description of the InvalidInput class
 * 
 */
@SuppressWarnings("rawtypes")
public class InvalidInput extends a_2 implements Serializable, g {

    private String key;
    private InvalidInputError type;

    /* ------ CONSTRUCTORS ------ */
    public InvalidInput() {
        // required by the interface g.
        super();
    }

    @SuppressWarnings("unchecked")
    public InvalidInput(Object base, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (base == null) {
            return;
        }

        a_2 wrapped = (a_2) base;
        o soap = (o) wrapped;

        // Any other kind of value for "key", or a missing entry, leaves key null.
        if (soap.c("key")) {
            Object property = soap.a("key");

            // getClass().equals matches p exactly, so a subclass of p falls through to the
            // instanceof String test.
            if ((property != null) && (property.getClass().equals(p.class))) {
                p primitive = (p) property;
                if (primitive.toString() != null) {
                    key = primitive.toString();
                }
            } else if ((property != null) && (property instanceof String)) {
                key = (String) property;
            }
        }

        if (soap.c("type")) {
            Object property = soap.a("type");

            if ((property != null) && (property.getClass().equals(p.class))) {
                p primitive = (p) property;
                if (primitive.toString() != null) {
                    // Unknown text such as "FOO" makes fromString return null, leaving type null.
                    type = InvalidInputError.fromString(primitive.toString());
                } else {
                    // null transmitted.
                    return;
                }
            } else if ((property != null) && (property instanceof InvalidInputError)) {
                type = (InvalidInputError) property;
            } else {
                // Because type is the last field read, this early return has the same effect as
                // simply finishing the constructor.
                return;
            }

        }
    }

    /* ------ GETTERS/SETTERS ------ */
    /**
     * @return key
     */
    public String getKey() {
        return key;
    }

    /**
     * Index 0 gives key, which may be null. Index 1 gives the enum name, for example "EMPTY", or
     * p.NullSkip when type is null. Any other index gives null.
     */
    public Object getProperty(int arg0) {
        if (arg0 == 0) {
            return key;
        } else if (arg0 == 1) {
            if (type != null) {
                return type.toString();
            }
            return p.NullSkip;
        }
        return null;
    }

    public int getPropertyCount() {
        return 2;
    }

    /**
     * Both indexes use n.STRING_CLASS because the type is sent as its name; other indexes leave
     * info untouched.
     */
    public void getPropertyInfo(int arg0, Hashtable arg1, n info) {

        if (arg0 == 0) {
            info.e = n.STRING_CLASS;
            info.a = "key";
            info.b = "";
        }

        if (arg0 == 1) {
            info.e = n.STRING_CLASS;
            info.a = "type";
            info.b = "";
        }
    }

    public InvalidInputError getType() {
        return type;
    }

    public void setKey(String str) {
        this.key = str;
    }

    public void setProperty(int index, Object arg1) {
    }

    public void setType(InvalidInputError type) {
        this.type = type;
    }

}
