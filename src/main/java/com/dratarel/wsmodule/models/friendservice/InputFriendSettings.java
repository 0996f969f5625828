/*
 * Friend settings input type that adds no fields to AbstractJAXBFriendSettings. Its constructor
 * and index methods all delegate to the superclass, so it exposes only the inherited imageId at
 * index 0.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class InputFriendSettings extends AbstractJAXBFriendSettings  implements Serializable, g 
{ 
    public InputFriendSettings()
    {

    }




    public InputFriendSettings(Object response, ExtendedSoapSerializationEnvelope multiSerialization)
    {
      super(response, multiSerialization);
      if( response==null)
          return;
      o _input_friend_settings=(o)(a_2)response;

    }



    public Object getProperty(int __index) 
    { 
        int __super_shift = super.getPropertyCount();  

        // With no extra slots, every index goes straight to the superclass; for example, index 0
        // returns imageId or p.NullSkip.
        return super.getProperty(__index);

    }

    public int getPropertyCount()
    {
        // Adding zero keeps the count equal to the superclass's, which is one.
        return super.getPropertyCount()+0;
    }

    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable arg1, n info)
    { 
        int __super_shift = super.getPropertyCount();

        super.getPropertyInfo(index, arg1, info);

    }



    /**
     * Incoming values are ignored, as in the superclass.
     */
    public void setProperty(int arg0, Object arg1) {


    }




}
