/*
 * Holds one rejected registration entry as three values (name, violation and detail) and maps them
 * both ways. The package-private constructor fills them from a response object. getProperty,
 * getPropertyCount and getPropertyInfo expose them by index 0 to 2 for serialization. The three
 * indexed methods must keep the same index order, because getPropertyInfo gives the element name
 * and type for the value that getProperty returns at that index.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class InvalidRegistrationItem extends a_2 implements Serializable, g {

    private String name;
    private ValidationViolation violation;
    private String detail;

    public InvalidRegistrationItem()
    {
    }

    /**
     * Each field is read only when source.c returns true for its key. A value whose class is
     * exactly p is taken through toString, a value already of the field's own type is assigned
     * directly, and anything else leaves the field null. A null soapObject returns at once, so
     * every field stays null.
     */
    InvalidRegistrationItem(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
            return;
        o source = (o)soapObject;
        if (source.c("name"))
        {
            Object value = source.a("name");
            if (value != null && value.getClass().equals(p.class))
            {
                p primitive = (p)value;
                if (primitive.toString() != null)
                    name = primitive.toString();
            } else
            if (value != null && value instanceof String)
                name = (String)value;
        }
        if (source.c("violation"))
        {
            Object violationValue = source.a("violation");
            // The violation text goes through ValidationViolation.fromString rather than being
            // assigned directly, so the enum value is built from the element's string form.
            if (violationValue != null && violationValue.getClass().equals(p.class))
            {
                p violationPrimitive = (p)violationValue;
                if (violationPrimitive.toString() != null)
                    violation = ValidationViolation.fromString(violationPrimitive.toString());
            } else
            if (violationValue != null && (violationValue instanceof ValidationViolation))
                violation = (ValidationViolation)violationValue;
        }
        if (source.c("detail"))
        {
            Object detailValue = source.a("detail");
            if (detailValue != null && detailValue.getClass().equals(p.class))
            {
                p detailPrimitive = (p)detailValue;
                if (detailPrimitive.toString() != null)
                    detail = detailPrimitive.toString();
            } else
            if (detailValue != null && (detailValue instanceof String))
                detail = (String)detailValue;
        }
    }

    public String getDetail()
    {
        return detail;
    }

    public String getName()
    {
        return name;
    }

    public java.lang.Object getProperty(int i)
    {
        // Index 0 is name, 1 is violation and 2 is detail; index 3 or any negative index yields
        // null.
        switch(i)
        {
        default:
            return null;

        case 0:
            return name;

        case 1:
            return violation;

        case 2:
            return detail;
        }
    }

    public int getPropertyCount()
    {
        return 3;
    }

    /**
     * Indexes outside 0 to 2 return before anything is written, so propertyinfo is left untouched
     * for them. Each valid index also gets an empty b.
     */
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyinfo)
    {
        switch(i)
        {
        default:
            return;

        case 0:
            propertyinfo.e = n.STRING_CLASS;
            propertyinfo.a = "name";
            break;

        case 1:
            propertyinfo.e = ValidationViolation.class;
            propertyinfo.a = "violation";
            break;

        case 2:
            propertyinfo.e = n.STRING_CLASS;
            propertyinfo.a = "detail";
            break;
        }
        propertyinfo.b = "";
    }

    public ValidationViolation getViolation()
    {
        return violation;
    }

    public void setDetail(String detail)
    {
        this.detail = detail;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setProperty(int i, java.lang.Object obj)
    {
    }

    public void setViolation(ValidationViolation violation)
    {
        this.violation = violation;
    }
}
