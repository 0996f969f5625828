/*
 * Extends VpFriend with a birth date, phone number, address parts and the apps a friend uses,
 * reading them from the same response the superclass reads first. Its seven properties are
 * numbered after the superclass ones. Each index method takes super.getPropertyCount() as an
 * offset, handles its seven slots and passes every other index to VpFriend. All three index
 * methods must keep the same order: birthDate, phoneNumber, street, postalCode, countryCode, city,
 * usedApps.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.shoppinglistservice.VpFriend;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class FriendDetail extends VpFriend  implements Serializable, g 
{ 
    public FriendDetail()
    {

    }

    private java.util.Date birthDate;

    private String phoneNumber;

    private String street;

    private String postalCode;

    private String countryCode;

    private String city;

    /**
     * Built by UsedApps from the raw response value, written as property offset plus 6 and
     * described as a vector.
     */
    private UsedApps usedApps;

    public FriendDetail(Object response, ExtendedSoapSerializationEnvelope multiSerialization)
    {
      // The superclass receives the same response, null included, before the null check here,
      // because the super call must come first in a constructor.
      super(response, multiSerialization);
      if( response==null)
          return;
      o _friend_detail=(o)(a_2)response;
      
      if (_friend_detail.c("birthDate"))
      {
          // birthDate takes either a p, whose text is converted with Helper.ConvertFromWebService,
          // or a java.util.Date.
          Object obirthDate = _friend_detail.a("birthDate");
          if (obirthDate!=null&&obirthDate.getClass().equals(p.class))
          {
              p j_birthDate = (p)obirthDate;
              if( j_birthDate.toString()==null)
              {
              }
              else
                  this.birthDate= Helper.ConvertFromWebService(j_birthDate.toString());
          }
          else if (obirthDate!=null&&obirthDate instanceof java.util.Date)
          {
              this.birthDate = (java.util.Date)obirthDate;
          }
      }
      
      // The remaining text fields each accept a p or a String; other value types leave the field
      // null.
      if (_friend_detail.c("phoneNumber"))
      {
          Object ophoneNumber = _friend_detail.a("phoneNumber");
          if (ophoneNumber!=null&&ophoneNumber.getClass().equals(p.class))
          {
              p j_phoneNumber = (p)ophoneNumber;
              if( j_phoneNumber.toString()==null)
              {
              }
              else
                  this.phoneNumber= j_phoneNumber.toString();
          }
          else if (ophoneNumber!=null&&ophoneNumber instanceof String)
          {
              this.phoneNumber = (String)ophoneNumber;
          }
      }
      
      if (_friend_detail.c("street"))
      {
          Object ostreet = _friend_detail.a("street");
          if (ostreet!=null&&ostreet.getClass().equals(p.class))
          {
              p j_street = (p)ostreet;
              if( j_street.toString()==null)
              {
              }
              else
                  this.street= j_street.toString();
          }
          else if (ostreet!=null&&ostreet instanceof String)
          {
              this.street = (String)ostreet;
          }
      }
      
      if (_friend_detail.c("postalCode"))
      {
          Object opostalCode = _friend_detail.a("postalCode");
          if (opostalCode!=null&&opostalCode.getClass().equals(p.class))
          {
              p j_postalCode = (p)opostalCode;
              if( j_postalCode.toString()==null)
              {
              }
              else
                  this.postalCode= j_postalCode.toString();
          }
          else if (opostalCode!=null&&opostalCode instanceof String)
          {
              this.postalCode = (String)opostalCode;
          }
      }
      
      if (_friend_detail.c("countryCode"))
      {
          Object ocountryCode = _friend_detail.a("countryCode");
          if (ocountryCode!=null&&ocountryCode.getClass().equals(p.class))
          {
              p j_countryCode = (p)ocountryCode;
              if( j_countryCode.toString()==null)
              {
              }
              else
                  this.countryCode= j_countryCode.toString();
          }
          else if (ocountryCode!=null&&ocountryCode instanceof String)
          {
              this.countryCode = (String)ocountryCode;
          }
      }
      
      if (_friend_detail.c("city"))
      {
          Object ocity = _friend_detail.a("city");
          if (ocity!=null&&ocity.getClass().equals(p.class))
          {
              p j_city = (p)ocity;
              if( j_city.toString()==null)
              {
              }
              else
                  this.city= j_city.toString();
          }
          else if (ocity!=null&&ocity instanceof String)
          {
              this.city = (String)ocity;
          }
      }
      
      // Unlike the other keys, the stored value goes to UsedApps with no type or null check.
      if (_friend_detail.c("usedApps"))
      {
          Object ousedApps = _friend_detail.a("usedApps");
          this.usedApps= new UsedApps(ousedApps, multiSerialization);
      }

    }

    public java.util.Date getBirthDate() {
        return birthDate;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public Object getProperty(int __index) 
    { 
        // Example: if VpFriend reports 4 properties, birthDate is index 4, city is index 9 and
        // usedApps is index 10, while indices 0 to 3 fall through to super.getProperty.
        int __super_shift = super.getPropertyCount();  

        if (__index == __super_shift + 0)
        { 
            // birthDate is returned as stored, null included, while the other six slots return
            // p.NullSkip for null.
            return birthDate;
        }

        if (__index == __super_shift + 1)
        { 
            if( phoneNumber!=null) 
                return phoneNumber; 
            else 
                return p.NullSkip;
        }

        if (__index == __super_shift + 2)
        { 
            if( street!=null) 
                return street; 
            else 
                return p.NullSkip;
        }

        if (__index == __super_shift + 3)
        { 
            if( postalCode!=null) 
                return postalCode; 
            else 
                return p.NullSkip;
        }

        if (__index == __super_shift + 4)
        { 
            if( countryCode!=null) 
                return countryCode; 
            else 
                return p.NullSkip;
        }

        if (__index == __super_shift + 5)
        { 
            if( city!=null) 
                return city; 
            else 
                return p.NullSkip;
        }

        if (__index == __super_shift + 6)
        { 
            if( usedApps!=null) 
                return usedApps; 
            else 
                return p.NullSkip;
        }


        // Indices below the offset, and any beyond the seventh slot, are resolved by VpFriend.
        return super.getProperty(__index);

    }

    public int getPropertyCount()
    {
        // Seven matches the slots from offset plus 0 to offset plus 6 handled in getProperty.
        return super.getPropertyCount()+7;
    }

    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable arg1, n info)
    { 
        // Uses the same offset scheme as getProperty, so each slot here must describe the value
        // getProperty returns for that slot.
        int __super_shift = super.getPropertyCount();

        if (index==__super_shift+0)
        {
            info.e = n.STRING_CLASS;
            info.a = "birthDate";
            info.b = "";

        }


        if (index==__super_shift+1)
        {
            info.e = n.STRING_CLASS;
            info.a = "phoneNumber";
            info.b = "";

        }


        if (index==__super_shift+2)
        {
            info.e = n.STRING_CLASS;
            info.a = "street";
            info.b = "";

        }


        if (index==__super_shift+3)
        {
            info.e = n.STRING_CLASS;
            info.a = "postalCode";
            info.b = "";

        }


        if (index==__super_shift+4)
        {
            info.e = n.STRING_CLASS;
            info.a = "countryCode";
            info.b = "";

        }


        if (index==__super_shift+5)
        {
            info.e = n.STRING_CLASS;
            info.a = "city";
            info.b = "";

        }


        if (index==__super_shift+6)
        {
            info.e = n.VECTOR_CLASS;
            info.a = "usedApps";
            info.b = "";

        }


        // super.getPropertyInfo runs for every index, this class's own slots included, after any
        // fields above have been set.
        super.getPropertyInfo(index, arg1, info);

    }

    public String getStreet() {
        return street;
    }




    public UsedApps getUsedApps() {
        return usedApps;
    }




    public void setBirthDate(java.util.Date birthDate) {
        this.birthDate = birthDate;
    }
    public void setCity(String city) {
        this.city = city;
    }
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
    /**
     * Incoming values are ignored; fields change only through the setters or the response
     * constructor.
     */
    public void setProperty(int arg0, Object arg1) {

    }
    public void setStreet(String street) {
        this.street = street;
    }



    public void setUsedApps(UsedApps usedApps) {
        this.usedApps = usedApps;
    }



}
