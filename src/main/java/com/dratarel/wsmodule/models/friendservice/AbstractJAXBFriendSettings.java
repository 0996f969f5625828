/*
 * Carries a single optional image id for friend settings, read from a response object and exposed
 * as property index 0 through the g methods. Subclasses add properties after getPropertyCount(),
 * as InputFriendSettings does with zero extras.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class AbstractJAXBFriendSettings extends a_2  implements Serializable, g 
{ 
    public AbstractJAXBFriendSettings()
    {

    }

    private Integer imageId;

    public AbstractJAXBFriendSettings(Object response, ExtendedSoapSerializationEnvelope multiSerialization)
    {
      if( response==null)
          return;
      o _abstract_j_a_x_b_friend_settings=(o)(a_2)response;

      // Accepts a p, parsed with Integer.parseInt, or an Integer. Text that is not a valid integer
      // throws NumberFormatException from this constructor.
      if (_abstract_j_a_x_b_friend_settings.c("imageId"))
      {
          Object oimageId = _abstract_j_a_x_b_friend_settings.a("imageId");
          if (oimageId!=null&&oimageId.getClass().equals(p.class))
          {
              p j_imageId = (p)oimageId;
              if( j_imageId.toString()==null)
              {
              }
              else
                  this.imageId= Integer.parseInt(j_imageId.toString());
          }
          else if (oimageId!=null&&oimageId instanceof Integer)
          {
              this.imageId = (Integer)oimageId;
          }
      }

    }

    public Integer getImageId() {
        return imageId;
    }

    public Object getProperty(int __index)
    {

        if (__index == 0)
        {
             // A null imageId is returned as p.NullSkip; any index other than 0 gives null.
             if( imageId!=null)
                return imageId;
            else
                return p.NullSkip;
        }

        return null;

    }
            
    public int getPropertyCount()
    {
        // Subclasses use this count as the offset for their own indices.
        return 1;
    }

    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable arg1, n info)
    {

        if (index==0)
        {
            info.e = n.INTEGER_CLASS;
            info.a = "imageId";
            info.b = "";

        }

    }


    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }
    /**
     * Incoming values are ignored; imageId changes only through setImageId or the response
     * constructor.
     */
    public void setProperty(int arg0, Object arg1) {


    }


}
