/*
 * Wraps the list of stamp cards that StampCardService returns. The constructor fills the list from
 * the stampCards key, and the index-based methods expose it as one property.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * This is the response of StampCardService
 */
public class StampCardResponse extends a_2  implements Serializable, g {

    /**
     * Public and also reachable through getStampCards. It stays null when the key is absent or
     * Response is null.
     */
    public StampCardList stampCards;

    public StampCardResponse(){

    }

    public StampCardResponse(Object Response, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (Response == null) return;
        a_2 inputresponse = (a_2) Response;

        o response = (o) inputresponse;

        if (response.c("stampCards")) {
            // StampCardList's constructor is package-private, so this call works only because both
            // classes share this package.
            this.stampCards = new StampCardList( response.a("stampCards"),extendedSoapSerializationEnvelope);
        }
    }

    @Override
    public java.lang.Object getProperty(int i) {
        if (i==0){
            // A missing list is reported as p.NullSkip rather than null, and any index other than
            // 0 returns null.
            if(stampCards != null)
                return stampCards;
            else
                return p.NullSkip;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        if(i == 0)
        {
            propertyInfo.e =  n.VECTOR_CLASS;
            propertyInfo.a = "stampCards";
            propertyInfo.b = "";
        }


    }

    /**
     * The stamp cards of the response
     * @return List of stamp cards
     */
    public StampCardList getStampCards() {
        return stampCards;
    }

    @Override
    public void setProperty(int i, java.lang.Object o) {

    }

}
