/*
 * Models a structure record with a numeric id, name, description and image id, read from a
 * response object and written back through the index-based g methods. The package-private
 * constructor looks up each key on its own, so keys absent from the response leave their fields
 * null. Property indices are fixed as 0 id, 1 name, 2 description and 3 imageId. getProperty,
 * getPropertyInfo and getPropertyCount must agree on that order and on the count of four.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class Structure extends a_2  implements Serializable, g 
{
    public Structure()
    {
        
    }
    
    private String name;
    private String description;
    private Integer id;
    private Integer imageId;
    
    Structure(Object response, ExtendedSoapSerializationEnvelope multiSerialization)
    {
        
      // A null response leaves all four fields null.
      if( response==null)
          return;
      
      o _structure=(o)(a_2)response;
      
      
      // Numeric keys accept either a p, whose text goes through Integer.parseInt, or an Integer.
      // Text such as "12" gives 12, while non-numeric text makes parseInt throw
      // NumberFormatException out of the constructor.
      if (_structure.c("id"))
      {
          Object oid = _structure.a("id");
          if (oid!=null&&oid.getClass().equals(p.class))
          {
              p j_id = (p)oid;
              if( j_id.toString()==null)
              {
              }
              else
                  this.id= Integer.parseInt(j_id.toString());
          }
          else if (oid!=null&&oid instanceof Integer)
          {
              this.id = (Integer)oid;
          }
      }
      
      // Text keys accept a p, read through its toString, or a String; values of other types are
      // skipped.
      if (_structure.c("name"))
      {
          Object oname = _structure.a("name");
          if (oname!=null&&oname.getClass().equals(p.class))
          {
              p j_name = (p)oname;
              if( j_name.toString()==null)
              {
              }
              else
                  this.name= j_name.toString();
          }
          else if (oname!=null&&oname instanceof String)
          {
              this.name = (String)oname;
          }
      }
      if (_structure.c("description"))
      {
          Object odescription = _structure.a("description");
          if (odescription!=null&&odescription.getClass().equals(p.class))
          {
              p j_description = (p)odescription;
              if( j_description.toString()==null)
              {
              }
              else
                  this.description= j_description.toString();
          }
          else if (odescription!=null&&odescription instanceof String)
          {
              this.description = (String)odescription;
          }
      }
      // imageId uses the same parsing as id, so a p reading "7" stores 7.
      if (_structure.c("imageId"))
      {
          Object oimageId = _structure.a("imageId");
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
    
    
    
    public String getDescription() {
        return description;
    }
    
    public Integer getId() {
        return id;
    }
    
    public Integer getImageId() {
        return imageId;
    }
    
    public String getName() {
        return name;
    }
    
    @Override
    public Object getProperty(int __index)
    {
        
        // id and name are returned as stored, null included, whereas description and imageId
        // replace null with p.NullSkip.
        if (__index == 0)
        {
            return id;
        }
        
        if (__index == 1)
        {
            return name;
        }
        
        if (__index == 2)
        {
            if( description!=null)
                return description;
            else
                return p.NullSkip;
        }
        if (__index == 3)
        {
            if( imageId!=null)
                return imageId;
            else
                return p.NullSkip;
        }
        
        // Indices outside 0 to 3 yield null.
        return null;
        
    }
    
    @Override
    public int getPropertyCount()
    {
        return 4;
    }
    
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable arg1, n info)
    {
        
        // The declared class at each index must match what getProperty returns there: Integer for
        // 0 and 3, String for 1 and 2.
        if (index==0)
        {
            info.e = n.INTEGER_CLASS;
            info.a = "id";
            info.b = "";
            
        }
        
        if (index==1)
        {
            info.e = n.STRING_CLASS;
            info.a = "name";
            info.b = "";
            
        }
        if (index==2)
        {
            info.e = n.STRING_CLASS;
            info.a = "description";
            info.b = "";
            
        }
        if (index==3)
        {
            info.e = n.INTEGER_CLASS;
            info.a = "imageId";
            info.b = "";
            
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
    /**
     * Incoming values are ignored; fields change only through the setters or the response
     * constructor.
     */
    public void setProperty(int arg0, Object arg1) {
        
        
    }
    
    
}
