/*
 * Holds one friend record: id, image id, first and last name, gender and friendship state. The
 * second constructor fills it from a soap object, and six indexed properties expose it. The
 * constructor checks each of the six names with rootSoap.c and accepts a value either as a p,
 * whose text is parsed or converted, or as an object already of the field's type; anything else
 * leaves the field null. On output, getProperty turns gender and state back into text and
 * getPropertyInfo declares both as strings, so the enums travel as text in both directions.
 * getProperty and getPropertyInfo share the index order id, firstName, lastName, imageId, gender,
 * state.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.FriendshipState;
import com.dratarel.wsmodule.models.mobilepaymentservice.GenderType;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class VpFriend extends a_2 implements Serializable,g
{
    // properties
    public Integer id;
    public String firstName;
    public String lastName;
    public GenderType gender;
    public FriendshipState state;

    public String getLastName() {
        return lastName;
    }

    public GenderType getGender() {
        return gender;
    }

    public void setGender(GenderType gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public VpFriend() { }

    public VpFriend(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        // A null soapObject leaves every field null.
        if (soapObject == null)
            return;
        o rootSoap = (o)soapObject;
        if (rootSoap.c("id"))
        {
            Object j = rootSoap.a("id");
            // An id given as text is parsed, so "17" gives 17. Non-numeric text makes
            // Integer.parseInt throw NumberFormatException out of the constructor.
            if (j != null && j.getClass().equals(p.class))
            {
                p j2 =(p)j;
                if (j2.toString()!=null)
                    id = Integer.parseInt(j2.toString());
            }
            else if (j!=null && j instanceof Integer){
                id = (int)j;
            }
        }
        // imageId is read the same way as id. Its field is declared further down, next to
        // getImageId.
        if (rootSoap.c("imageId"))
        {
            Object j = rootSoap.a("imageId");
            if (j != null && j.getClass().equals(p.class))
            {
                p j2 =(p)j;
                if (j2.toString()!=null)
                    imageId = Integer.parseInt(j2.toString());
            }
            else if (j!=null && j instanceof Integer){
                imageId = (int)j;
            }
        }
        if (rootSoap.c("firstName"))
        {
            Object j  =rootSoap.a("firstName");
            // The p branch needs the exact class p, so any other value that is not a String leaves
            // the name unchanged.
            if (j != null && j.getClass().equals(p.class))
            {
                p j2 =(p)j;
                if (j2.toString()!=null)
                    firstName = j2.toString();
            }
            else if (j!=null && j instanceof String){
                firstName = (String)j;
            }
        }
        if (rootSoap.c("lastName"))
        {
            Object j  =rootSoap.a("lastName");
            if (j != null && j.getClass().equals(p.class))
            {
                p j2 =(p)j;
                if (j2.toString()!=null)
                    lastName = j2.toString();
            }
            else if (j!=null && j instanceof String){
                lastName = (String)j;
            }
        }
        if (rootSoap.c("gender"))
        {
            Object j  =rootSoap.a("gender");
            if (j != null && j.getClass().equals(p.class))
            {
                p j2 =(p)j;
                if (j2.toString()!=null)
                {
                    // GenderType and state arrive either as text, converted with fromString, or as
                    // values already of the enum type.
                    GenderType gender = GenderType.fromString(j2.toString());
                    this.gender=gender;
                }
            }
            else if (j!=null && j instanceof GenderType){
                GenderType gender = (GenderType)j;
                this.gender=gender;
            }
        }
        if (rootSoap.c("state"))
        {
            Object j  =rootSoap.a("state");
            if (j != null && j.getClass().equals(p.class))
            {
                p j2 =(p)j;
                // A p whose text is null returns from the constructor at once. state is the last
                // field read, so no other field is skipped.
                if (j2.toString()==null)
                    return;
                FriendshipState state = FriendshipState.fromString(j2.toString());
                this.state=state;
            }
            else if (j!=null && j instanceof FriendshipState){
                FriendshipState state = (FriendshipState)j;
                this.state=state;
            }
        }
    }

    public String getFirstName() {

        return firstName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getImageId() {
        return imageId;
    }

    /**
     * Set from the imageId entry and sent at index 3.
     */
    public Integer imageId;

    @Override
    public Object getProperty(int i) {
        // id, the names and imageId are returned as is, even when null, while gender and state
        // fall back to p.NullSkip.
        if(i ==0){
            return this.id;
        }else if (i == 1){
            return this.firstName;
        }
        else if (i == 2){
            return this.lastName;
        }
        else if (i == 3){
            return this.imageId;
        }
        else if (i == 4){
            if(this.gender!=null)
                return this.gender.toString();
            else
                return p.NullSkip;
        }
        else if (i == 5){
            if(this.state!=null)
                return this.state.toString();
            else
                return p.NullSkip;
        }
        // Indexes outside 0 to 5 return null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 6;
    }

    @Override
    public void getPropertyInfo(int i, @SuppressWarnings("rawtypes") Hashtable hashtable, n propertyInfo) {
        // Each branch sets e, a and b for one index, and an index outside 0 to 5 leaves
        // propertyInfo untouched.
        if (i == 0)
        {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a ="id";
            propertyInfo.b ="";
        }
        if (i == 1)
        {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a ="firstName";
            propertyInfo.b ="";
        }
        if (i == 2)
        {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a ="lastName";
            propertyInfo.b ="";
        }
        if (i == 3)
        {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a ="imageId";
            propertyInfo.b ="";
        }
        if (i == 4)
        {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a ="gender";
            propertyInfo.b ="";
        }
        if (i == 5)
        {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a ="state";
            propertyInfo.b ="";
        }
    }

    public FriendshipState getState() {
        return state;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    /**
     * Ignores its arguments, so nothing is assigned by index.
     */
    @Override
    public void setProperty(int i, Object o) {
    }

    public void setState(FriendshipState state) {
        this.state = state;
    }

}
