/*
 * Maps namespace-qualified SOAP type names to model classes, builds those models by reflection
 * when values are read, and writes model objects back with a matching xsi:type. get looks up the
 * static table with a key made from an incoming o's c() and b(), so the concrete class can replace
 * the one the caller asked for; writeProperty does the reverse lookup to choose the prefix and
 * type name. Every model class reached through get needs a constructor taking (Object,
 * ExtendedSoapSerializationEnvelope). getHeader and getExceptionDetail pass elements to
 * getSoapObject, which round-trips them through an XML writer and parser so readSerializable can
 * fill an o.
 */
package com.dratarel.wsmodule.core;

import com.c.a.c.ReferenceEnvelope;
import com.dratarel.wsmodule.models.Currency;
import com.dratarel.wsmodule.models.Identifier;
import com.dratarel.wsmodule.models.LoyaltyRetailerCountry;
import com.dratarel.wsmodule.models.MarshalDate;
import com.dratarel.wsmodule.models.MarshalGuid;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.ServiceFault;
import com.dratarel.wsmodule.models.ServiceFaultIdentifiers;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.campaignservice.CampaignGiftCertificates;
import com.dratarel.wsmodule.models.campaignservice.GetGiftCertificateInfos;
import com.dratarel.wsmodule.models.campaignservice.GetGiftCertificateInfosResponse;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.friendservice.FriendDetail;
import com.dratarel.wsmodule.models.friendservice.InputFriendSettings;
import com.dratarel.wsmodule.models.friendservice.OutputFriendSettings;
import com.dratarel.wsmodule.models.loyaltyservice.ReceiptDiscount;
import com.dratarel.wsmodule.models.loyaltyservice.ReceiptItemDiscount;
import com.dratarel.wsmodule.models.offerfinderservice.Offer;
import com.dratarel.wsmodule.models.offerfinderservice.OfferFinderRetailerCountrySettings;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Vector;

import org.a.a.k;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;
import org.b.b.b_2;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class ExtendedSoapSerializationEnvelope extends ReferenceEnvelope {

  protected static final int QNAME_NAMESPACE = 0;

  private static final String TYPE_LABEL = "type";
  
  /**
   * Keys are "namespace^^localName", the same format get builds and writeProperty splits on "^^";
   * each class appears under only one key, so the reverse lookup finds a single name per class.
   */
  static HashMap<String, Class> classNames = new HashMap<String, Class>();

  static
  {
	  classNames.put("http://common.mobile.server.example/^^newsletter", Newsletter.class);
	  
	  classNames.put("http://friend.mobile.server.dratarel.com/^^InputFriendSettings", InputFriendSettings.class);
	  classNames.put("http://friend.mobile.server.dratarel.com/^^FriendDetail", FriendDetail.class);
	  classNames.put("http://friend.mobile.server.dratarel.com/^^OutputFriendSettings", OutputFriendSettings.class);
	  
	  classNames.put("http://loyalty.server.example/^^ReceiptItemDiscount", ReceiptItemDiscount.class);
	  classNames.put("http://loyalty.server.example/^^ReceiptDiscount", ReceiptDiscount.class);
	  classNames.put("http://loyalty.server.example/^^LoyaltyRetailerCountry", LoyaltyRetailerCountry.class);
	  
	  classNames.put("http://offerfinder.server.shopvendor.example/^^offer", Offer.class);
	  classNames.put("http://offerfinder.server.shopvendor.example/^^OfferFinderRetailerCountrySettings", OfferFinderRetailerCountrySettings.class);
	  classNames.put("http://offerfinder.server.shopvendor.example/^^OfferFinderRetailerCountry", OfferFinderRetailerCountry.class);
	  
	  classNames.put("http://campaign.mobile.server.dratarel.com/^^serviceFault", ServiceFault.class);
	  classNames.put("http://campaign.mobile.server.dratarel.com/^^identifier", Identifier.class);
	  classNames.put("http://campaign.mobile.server.dratarel.com/^^getGiftCertificateInfos", GetGiftCertificateInfos.class);
	  classNames.put("http://campaign.mobile.server.dratarel.com/^^jaxbUnit", Currency.class);
	  classNames.put("http://campaign.mobile.server.dratarel.com/^^serviceFault_identifiers", ServiceFaultIdentifiers.class);
	  classNames.put("http://campaign.mobile.server.dratarel.com/^^getGiftCertificateInfosResponse", GetGiftCertificateInfosResponse.class);
	  classNames.put("http://campaign.mobile.server.dratarel.com/^^giftCertificate_shopIds", ShopIds.class);
	  classNames.put("http://campaign.mobile.server.dratarel.com/^^retailerShopsSet", RetailerShopIds.class);
	  classNames.put("http://campaign.mobile.server.dratarel.com/^^getGiftCertificatesResponse", CampaignGiftCertificates.class);
  }
  
  /**
   * Version 110 is below 120, so writeProperty marks null values as xsi:null="true" rather than
   * xsi:nil.
   */
  public ExtendedSoapSerializationEnvelope () {
    this (110);
  }
  
  ExtendedSoapSerializationEnvelope (int version) {
    super (version);
    // With implicitTypes set, writeProperty omits xsi:type when the value's class equals the
    // property's declared type.
    implicitTypes = true;
    setAddAdornments (false);
    mtomMode = 2;
    
    // Registers the marshals on this envelope in the constructor, so they are present before any
    // reading or writing happens.
    new MarshalGuid().register(this);
    new MarshalDate().register(this);
    new k().register(this);
  }

  /**
   * Null input gives null. A Vector is built directly as paramClass, with no reference or table
   * lookup. Any failure, such as a missing (Object, envelope) constructor or one that throws, is
   * printed and yields null.
   */
  public Object get (Object paramObject, Class<?> paramClass) {
    
    if (paramObject == null) return null;
    
    try {
      
      if (paramObject instanceof Vector) {
        Constructor<?> ctors = paramClass.getDeclaredConstructor (new Class<?>[] {Object.class, ExtendedSoapSerializationEnvelope.class});
        // Lets the reflective call reach constructors that are not public.
        ctors.setAccessible (true);

        return ctors.newInstance (paramObject, this);
      }
          
      // A non-null result from getReference is returned as it is, instead of building a new
      // instance.
      Object obj = getReference (paramObject);
      if (obj != null) return obj;
      
      if (paramObject instanceof o) {
          
        // For example, an o whose c() is the campaign namespace and whose b() is "jaxbUnit" gives
        // a key that maps to Currency, whatever paramClass was.
        String nsName = String.format("%s^^%s", ((o)paramObject).c(), ((o)paramObject).b ());
        
        if (classNames.containsKey(nsName))
        {
          paramClass = classNames.get(nsName);
        }
      }
          
      Constructor<?> ctor = paramClass.getDeclaredConstructor (new Class<?>[] {Object.class, ExtendedSoapSerializationEnvelope.class});
      ctor.setAccessible (true);
      
      return ctor.newInstance (paramObject, this);
      
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    return null;
  }

  o getExceptionDetail (b_2 paramSoapElement) {
    return getSoapObject (paramSoapElement.h (0));
  }
  
  /**
   * When i(0) is non-null, the element is wrapped in a p from f(), e() and i(0) instead of being
   * fully converted.
   */
  Object getHeader (b_2 paramSoapElement) {
    
    if (paramSoapElement.i (0) != null) {
      return new p (paramSoapElement.f (), paramSoapElement.e (), paramSoapElement.i (0));
    }
    
    return getSoapObject (paramSoapElement);
  }
  
  o getSoapObject (b_2 paramSoapElement) {
    
    try {
      
      //  write the element to a string and parse it back into a soap object
      XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
      StringWriter stringWriter = new StringWriter();

      serializer.setOutput(stringWriter);      
      paramSoapElement.a (serializer);
      serializer.flush();

      XmlPullParser parser = new org.kxml2.io.KXmlParser();
      // Namespace processing must be on so that readSerializable sees namespace URIs, not raw
      // prefixes.
      parser.setFeature (XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
      parser.setInput(new StringReader(stringWriter.toString()));
      // Moves to the element's start tag before reading; any failure here or later is printed and
      // returns null.
      parser.nextTag();

      o result= new o (paramSoapElement.f (), paramSoapElement.e ());
      readSerializable (parser, result);

      return result;
      
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    
    return null;
  }
  
  @Override
  protected void writeProperty (XmlSerializer writer, Object obj, n mp) throws IOException {

    // Null and the nil marker only write the nil attribute and no content.
    if ((obj == null) || obj == p.NullNilElement) {
      writer.attribute (xsi, version >= 120 ? "nil" : "null", "true");
      return;
    }
    
    // Nothing more is written once writeReferenceObject reports that it has handled the object.
    if (writeReferenceObject (writer, obj))
      return;

    {
        Object[] typeInfo = getInfo (null, obj);
        //  call base override unless this is a plain complex object
        if (mp.f || typeInfo[2] != null || obj instanceof com.c.a.a.TypedValue) {
            super.writeProperty(writer, obj, mp);
            return;
        }

        //  add type information if not implicitly typed
        if (!implicitTypes || (obj.getClass() != mp.e) && !(obj instanceof Vector) && mp.e != String.class) {
        	String className = com.dratarel.wsmodule.models.Helper.getKeyByValue(classNames, obj.getClass());
        	if (className != null)
        	{
        		// For example, a Currency splits into the campaign namespace and "jaxbUnit";
        		// getPrefix with true creates a prefix if that namespace is not yet bound.
        		String[] parts = className.split("\\^\\^");
        		String prefix = writer.getPrefix(parts[0], true);
                writer.attribute (xsi, TYPE_LABEL, prefix + ":" + parts[1]);
        	}
        	else
        	{
                // Classes missing from the table fall back to mp.b as the namespace and the simple
                // class name as the type.
                String prefix = writer.getPrefix(mp.b, true);
                writer.attribute (xsi, TYPE_LABEL, prefix + ":" + obj.getClass ().getSimpleName());
        	}

        }
        //  save element
        writeElement (writer, obj, mp, typeInfo[3]);
    }
  }
}
