/*
 * Holds one formatted receipt line: a line type plus left and right text. The package-private
 * constructor reads lineType, leftSide and rightSide by key from a source object. getProperty and
 * getPropertyInfo present them as three indexed entries in the order leftSide, rightSide,
 * lineType, which differs from the field order.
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

public class FormattedReceiptItem extends a_2 implements Serializable, g  {
    private ItemLineType lineType;
    private String leftSide;
    private String rightSide;

    public FormattedReceiptItem() {
    }

    /**
     * A null obj, a missing key, or a value that is neither a p nor of the field's type leaves
     * that field null.
     */
    FormattedReceiptItem(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }

        o sourceObject = (o) obj;
        if (sourceObject.c("lineType")) {
            Object property = sourceObject.a("lineType");

            if (property != null && property.getClass().equals(p.class)) {
                if (((p) property).toString() != null) {
                    // fromString matches only the exact upper-case names. Text such as "normal" or
                    // "Discount" leaves lineType null without raising an error.
                    this.lineType = ItemLineType.fromString(((p) property).toString());
                }
            } else if ( property != null && property instanceof ItemLineType) {
                this.lineType = (ItemLineType) property;
            }
        }
        if (sourceObject.c("leftSide")) {
            Object property = sourceObject.a("leftSide");

            if (property != null && property.getClass().equals(p.class)) {
                if (((p) property).toString() != null) {
                    this.leftSide = ((p) property).toString();
                }
            } else if (property != null && property instanceof String) {
                this.leftSide = (String) property;
            }
        }
        if (sourceObject.c("rightSide")) {
            Object property = sourceObject.a("rightSide");

            if (property != null && property.getClass().equals(p.class)) {
                if (((p) property).toString() != null) {
                    this.rightSide = ((p) property).toString();
                }
            } else if ( property != null && property instanceof String) {
                this.rightSide = (String) property;
            }
        }
    }

    public String getLeftSide() {
        return this.leftSide;
    }

    public ItemLineType getLineType() {
        return this.lineType;
    }

    /**
     * The two text sides give p.NullSkip when null, while index 2 returns lineType as is, null
     * included. Indices past 2 return null.
     */
    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                if (this.leftSide != null) {
                    return this.leftSide;
                } else {
                    return p.NullSkip;
                }
            case 1:
                if (this.rightSide != null) {
                    return this.rightSide;
                } else {
                    return p.NullSkip;
                }
            case 2:
                return this.lineType;
            default:
                return null;
        }
    }

    /**
     * Must stay equal to the number of cases handled in getProperty and getPropertyInfo.
     */
    @Override
    public int getPropertyCount() {
        return 3;
    }

    /**
     * Index order matches getProperty, and each a value equals the key the constructor reads. An
     * index past 2 returns before b is set.
     */
    @Override
    public void getPropertyInfo(int index,
                                @SuppressWarnings("rawtypes") Hashtable properties, n info)
    {
        switch (index) {
            case 0:
                info.e = n.STRING_CLASS;
                info.a = "leftSide";
                break;
            case 1:
                info.e = n.STRING_CLASS;
                info.a = "rightSide";
                break;
            case 2:
                info.e = n.STRING_CLASS;
                info.a = "lineType";
                break;
            default:
                return;
        }
        info.b = "";
    }

    public String getRightSide() {
        return rightSide;
    }


    public void setLeftSide(String leftSide) {
        this.leftSide = leftSide;
    }

    /**
     * A null argument is returned as null at index 2, not as p.NullSkip.
     */
    public void setLineType(ItemLineType lineType) {
        this.lineType = lineType;
    }

    @Override
    public void setProperty(int index, Object value) {

    }
    public void setRightSide(String rightSide) {
        this.rightSide = rightSide;
    }
}
