/*
 * Holds a QR code's type and text content, filled from a response object by the package-private
 * constructor and read back through the index-based g methods. The type is kept twice: qrCodetype
 * is what property output uses, and objectType is what callers get. The constructor and
 * setObjectType each derive one from the other by enum name. Index 0 carries the type and index 1
 * the content, matching the two entries getPropertyInfo describes.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class QrCodeInformation extends a_2  implements Serializable, g 
{
    public QrCodeInformation()
    {
        
    }
    
    private ObjectType objectType;
    /**
     * Property 0 is written from this field rather than from objectType, so any path that sets the
     * type must also set this one.
     */
    private QRCodeType qrCodetype;
    
    QrCodeInformation(Object response, ExtendedSoapSerializationEnvelope multiSerialization)
    {
        
      // A null response leaves every field unset, the same state as the no-argument constructor.
      if( response==null)
          return;
      o _qr_code_information=(o)(a_2)response;
      
      if (_qr_code_information.c("objectType"))
       {
            Object oobjectType = _qr_code_information.a("objectType");
            // The value may arrive as a p, whose text is parsed with QRCodeType.fromString, or
            // already as a QRCodeType; any other type leaves the field unset.
            if (oobjectType!=null&&oobjectType.getClass().equals(p.class))
            {
                p j_objectType = (p)oobjectType;
                if( j_objectType.toString()==null)
                {
                }
                else
                {
                    this.qrCodetype = QRCodeType.fromString(j_objectType.toString());
                }
            }
            else if (oobjectType!=null&&oobjectType instanceof QRCodeType)
            {
                qrCodetype = (QRCodeType)oobjectType;
            }
            // objectType is derived by name from qrCodetype, so it stays null whenever the type
            // could not be read.
            if (this.qrCodetype != null)
                this.objectType = ObjectType.fromString(this.qrCodetype.name());
        }
      
      
      if (_qr_code_information.c("content"))
      {
          Object ocontent = _qr_code_information.a("content");
          // content follows the same rule, taking a p or a String; a value of any other type is
          // ignored.
          if (ocontent!=null&&ocontent.getClass().equals(p.class))
          {
              p j_content = (p)ocontent;
              if( j_content.toString()==null)
              {
              }
              else
                  this.content= j_content.toString();
          }
          else if (ocontent!=null&&ocontent instanceof String)
          {
              this.content = (String)ocontent;
          }
      }
      
      
    }
    
    private String content;
    
    public String getContent() {
        return content;
    }
    
    
    public ObjectType getObjectType()
    {
        return objectType;
    }
    
    @Override
    public Object getProperty(int __index)
    {
        
        if (__index == 0)
        {
            // A missing type is returned as p.NullSkip, while a null content at index 1 is
            // returned as plain null.
            if (qrCodetype != null)
                return qrCodetype.toString();
            else
                return p.NullSkip;
        }
        if (__index == 1)
        {
            return content;
        }
        
        // Indices outside 0 to 1 yield null.
        return null;
        
    }
    
    @Override
    public int getPropertyCount()
    {
        return 2;
    }
    
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable arg1, n info)
    {
        
        if (index==0)
        {
            info.e = n.STRING_CLASS;
            info.a = "objectType";
            info.b = "";
            
        }
        if (index==1)
        {
            info.e = n.STRING_CLASS;
            info.a = "content";
            info.b = "";
            
        }
        
    }
    
    
    public void setContent(String content) {
        this.content = content;
    }
    public void setObjectType(ObjectType objectType) {
        this.objectType = objectType;
        // Works like the constructor in reverse: the ObjectType's name is converted to a
        // QRCodeType so getProperty sees the change. Passing null leaves the previous qrCodetype
        // in place.
        if(this.objectType!=null)
            this.qrCodetype = QRCodeType.fromString(this.objectType.name());
        

    }
    /**
     * Incoming property values are ignored, so fields change only through the setters or the
     * response constructor.
     */
    public void setProperty(int arg0, Object arg1) {
        
        
    }
    
    
}
