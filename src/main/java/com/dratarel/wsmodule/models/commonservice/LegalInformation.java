/*
 * Describes one legal information page: its id, page id, title, allowed legal actions and
 * language. An instance is built either from an incoming object, where the allowed actions are
 * read through ValidActions, or from an Android Parcel. It can be written back to a Parcel in the
 * same field order. getPropertyInfo describes five keys in the order 0 id, 1 pageId, 2 title, 3
 * validActions, 4 language.
 */
package com.dratarel.wsmodule.models.commonservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class LegalInformation extends a_2 implements Parcelable, g {

    private static final String ID_SOAP_KEY = "id";
    private static final String PAGE_ID_SOAP_KEY = "pageId";
    private static final String TITLE_SOAP_KEY = "title";
    private static final String VALID_ACTIONS_SOAP_KEY = "validActions";
    private static final String LANGUAGE_SOAP_KEY = "language";

    private Integer id;
    private Integer pageId;
    private String title;
    private List<LegalAction> validActions;
    private String language;

    public LegalInformation() {
        super();
	}

    /**
     * Null input leaves every field null; each key is read only when the guard call on it returns
     * true, so absent keys keep the null default.
     */
    public LegalInformation(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (soapObject == null) {
            return;
        }

        o entry = (o) soapObject;

        if (entry.c(ID_SOAP_KEY)) {
            // Numeric keys are parsed from text, so "12" gives 12; non-numeric text throws
            // NumberFormatException.
            id = Integer.valueOf(entry.b(ID_SOAP_KEY));
        }

        if (entry.c(PAGE_ID_SOAP_KEY)) {
            pageId = Integer.valueOf(entry.b(PAGE_ID_SOAP_KEY));
        }

        if (entry.c(TITLE_SOAP_KEY)) {
            title = entry.b(TITLE_SOAP_KEY);
        }


        if (entry.c(VALID_ACTIONS_SOAP_KEY)) {
            Object validActions = entry.a(VALID_ACTIONS_SOAP_KEY);

            // ValidActions must be a List of LegalAction for this assignment to compile; it is
            // built from the nested value with the same envelope.
            this.validActions = new ValidActions(validActions, envelope);
        }

        if (entry.c(LANGUAGE_SOAP_KEY)) {
            language = entry.b(LANGUAGE_SOAP_KEY);
        }
	}

    /**
     * No special objects such as file descriptors are written, so the result is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Precondition: id must be set, because the stored Integer is unboxed to int here.
     */
    public int getId() {
        return id;
	}

    public String getLanguage() {
        return language;
    }

    public Integer getPageId() {
        return pageId;
    }

    @Override
    public Object getProperty(int index) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 5;
    }

    /**
     * Unknown indices leave info unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, n info) {
        switch (index) {
            case 0:
                info.a = ID_SOAP_KEY;
                info.e = Integer.class;
                info.b = "";
                break;
            case 1:
                info.a = PAGE_ID_SOAP_KEY;
                info.e = Integer.class;
                info.b = "";
                break;
            case 2:
                info.a = TITLE_SOAP_KEY;
                info.e = String.class;
                info.b = "";
                break;
            case 3:
                info.a = VALID_ACTIONS_SOAP_KEY;
                info.e = Vector.class;
                info.b = "";
                break;
            case 4:
                info.a = LANGUAGE_SOAP_KEY;
                info.e = String.class;
                info.b = "";
                break;
        }
	}

    public String getTitle() {
        return title;
    }

    public List<LegalAction> getValidActions() {
        return validActions;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPageId(Integer pageId) {
        this.pageId = pageId;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidActions(List<LegalAction> validActions) {
        this.validActions = validActions;
    }

    /**
     * The field order here must match the Parcel constructor exactly, because a Parcel is read
     * back by position; writeValue is used for the Integers so that null ids round-trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(pageId);
        dest.writeString(title);
        dest.writeList(validActions);
        dest.writeString(language);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. validActions always comes back as a
     * new ArrayList, filled by readList with the class loader of LegalAction.
     */
    protected LegalInformation(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        pageId = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        validActions = new ArrayList<LegalAction>();
        in.readList(validActions, LegalAction.class.getClassLoader());
        language = in.readString();
    }

    /**
     * Lets Android recreate instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<LegalInformation> CREATOR =
            new Parcelable.Creator<LegalInformation>() {
        @Override
        public LegalInformation createFromParcel(Parcel source) {
            return new LegalInformation(source);
        }

        @Override
        public LegalInformation[] newArray(int size) {
            return new LegalInformation[size];
        }
    };
}
