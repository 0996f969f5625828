/*
 * Carries the application and device details of a mobile device registration between Java fields
 * and the org.a.a types o and p. The two-argument constructor copies values out of a received
 * object by element name, while the public setters fill an instance built locally. For sending,
 * getPropertyCount, getProperty and getPropertyInfo describe twelve values by index. getProperty
 * and getPropertyInfo must give the same field the same index, because the value at index i is
 * paired with the name set at index i. Fields start null and stay null until a constructor match
 * or a setter fills them.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.ApplicationType;
import com.dratarel.wsmodule.models.MobilePlatform;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class RegistrationRequest extends a_2 implements Serializable, g {

   /**
    * Declaration order differs from the property index order, in which index 0 is
    * mobileApplication, index 1 is brand and index 2 is applicationVersion.
    */
   private String applicationVersion;
   private ApplicationType mobileApplication;
   private String brand;
   private String platform;
   private String platformVersion;
   private String imei;
   private String deviceToken;
   private String serialNumber;
   private String manufacturer;
   private String model;
   /**
    * Read from, and declared for sending, under the element name countryAlpha2 rather than the
    * field name.
    */
   private String countryAlpha;
   /**
    * Read from, and declared for sending, under the element name languageAlpha2 rather than the
    * field name.
    */
   private String languageAlpha;

   /**
    * Leaves every field null, so callers fill it through the setters before it is sent.
    */
   public RegistrationRequest() {
   }

   /**
    * Returns at once on a null soapObject, giving the same all-null state as the no-argument
    * constructor. Any other argument is cast to o, so an object of another type throws
    * ClassCastException. Each field is then read the same way: only when obj.c is true for its
    * element name, and only from a value that is either a p, whose toString text is used, or
    * already of the field's type. A null or otherwise typed value leaves the field unchanged. The
    * envelope argument is not used here.
    */
   public RegistrationRequest(final Object soapObject, final ExtendedSoapSerializationEnvelope envelope) {
      if (soapObject == null) {
         return;
      }

      final o obj = (o) soapObject;
      ApplicationType attribute;
      String attribute2;

      // mobileApplication is the only field converted from text. A p value goes through
      // ApplicationType.fromString, while an ApplicationType instance is stored as is.
      if (obj.c("mobileApplication")) {
         final Object obj3 = obj.a("mobileApplication");
         if (obj3 != null && obj3.getClass().equals(p.class)) {
            final p j = (p) obj3;
            // The toString null check keeps a p with no text from overwriting the field, and the
            // same guard repeats for every field below.
            if (j.toString() != null) {
               attribute = ApplicationType.fromString(j.toString());
               this.mobileApplication = attribute;
            }
         } else if (obj3 != null && (obj3 instanceof ApplicationType)) {
            attribute = (ApplicationType) obj3;
            this.mobileApplication = attribute;
         }
      }
      if (obj.c("brand")) {
         final Object obj3 = obj.a("brand");
         if (obj3 != null && obj3.getClass().equals(p.class)) {
            final p k = (p) obj3;
            if (k.toString() != null) {
               attribute2 = k.toString();
               this.brand = attribute2;
            }
         } else if (obj3 != null && (obj3 instanceof String)) {
            attribute2 = (String) obj3;
            this.brand = attribute2;
         }
      }
      // Read after brand although it sits at index 2 and brand at index 1. The read order here
      // does not matter, because each name is looked up on its own.
      if (obj.c("applicationVersion")) {
         final Object obj3 = obj.a("applicationVersion");
         if (obj3 != null && obj3.getClass().equals(p.class)) {
            final p j = (p) obj3;
            if (j.toString() != null) {
               attribute2 = j.toString();
               this.applicationVersion = attribute2;
            }
         } else if (obj3 != null && (obj3 instanceof String)) {
            attribute2 = (String) obj3;
            this.applicationVersion = attribute2;
         }
      }
      if (obj.c("platform")) {
         final Object obj3 = obj.a("platform");
         if (obj3 != null && obj3.getClass().equals(p.class)) {
            final p k = (p) obj3;
            if (k.toString() != null) {
               attribute2 = k.toString();
               this.platform = attribute2;
            }
         } else if (obj3 != null && (obj3 instanceof MobilePlatform)) {
            attribute2 = (String) obj3;
            this.platform = attribute2;
         }
      }
      if (obj.c("platformVersion")) {
         final Object obj3 = obj.a("platformVersion");
         if (obj3 != null && obj3.getClass().equals(p.class)) {
            final p j = (p) obj3;
            if (j.toString() != null) {
               attribute2 = j.toString();
               this.platformVersion = attribute2;
            }
         } else if (obj3 != null && (obj3 instanceof String)) {
            attribute2 = (String) obj3;
            this.platformVersion = attribute2;
         }
      }
      if (obj.c("imei")) {
         final Object obj3 = obj.a("imei");
         if (obj3 != null && obj3.getClass().equals(p.class)) {
            final p j = (p) obj3;
            if (j.toString() != null) {
               attribute2 = j.toString();
               this.imei = attribute2;
            }
         } else if (obj3 != null && (obj3 instanceof String)) {
            attribute2 = (String) obj3;
            this.imei = attribute2;
         }
      }
      if (obj.c("deviceToken")) {
         final Object obj3 = obj.a("deviceToken");
         if (obj3 != null && obj3.getClass().equals(p.class)) {
            final p k = (p) obj3;
            if (k.toString() != null) {
               attribute2 = k.toString();
               this.deviceToken = attribute2;
            }
         } else if (obj3 != null && (obj3 instanceof String)) {
            attribute2 = (String) obj3;
            this.deviceToken = attribute2;
         }
      }
      if (obj.c("serialNumber")) {
         final Object obj3 = obj.a("serialNumber");
         if (obj3 != null && obj3.getClass().equals(p.class)) {
            final p j = (p) obj3;
            if (j.toString() != null) {
               attribute2 = j.toString();
               this.serialNumber = attribute2;
            }
         } else if (obj3 != null && (obj3 instanceof String)) {
            attribute2 = (String) obj3;
            this.serialNumber = attribute2;
         }
      }
      if (obj.c("manufacturer")) {
         final Object obj3 = obj.a("manufacturer");
         if (obj3 != null && obj3.getClass().equals(p.class)) {
            final p j = (p) obj3;
            if (j.toString() != null) {
               attribute2 = j.toString();
               this.manufacturer = attribute2;
            }
         } else if (obj3 != null && (obj3 instanceof String)) {
            attribute2 = (String) obj3;
            this.manufacturer = attribute2;
         }
      }
      if (obj.c("model")) {
         final Object obj3 = obj.a("model");
         if (obj3 != null && obj3.getClass().equals(p.class)) {
            final p j = (p) obj3;
            if (j.toString() != null) {
               attribute2 = j.toString();
               this.model = attribute2;
            }
         } else if (obj3 != null && (obj3 instanceof String)) {
            attribute2 = (String) obj3;
            this.model = attribute2;
         }
      }
      // The element name countryAlpha2 differs from the field name countryAlpha. getPropertyInfo
      // declares the same name at index 10, so a value read here is written back under that name.
      if (obj.c("countryAlpha2")) {
         final Object obj3 = obj.a("countryAlpha2");
         if (obj3 != null && obj3.getClass().equals(p.class)) {
            final p j = (p) obj3;
            if (j.toString() != null) {
               attribute2 = j.toString();
               this.countryAlpha = attribute2;
            }
         } else if (obj3 != null && (obj3 instanceof String)) {
            attribute2 = (String) obj3;
            this.countryAlpha = attribute2;
         }
      }
      if (obj.c("languageAlpha2")) {
         final Object obj3 = obj.a("languageAlpha2");
         if (obj3 != null && obj3.getClass().equals(p.class)) {
            final p k = (p) obj3;
            if (k.toString() != null) {
               attribute2 = k.toString();
               this.languageAlpha = attribute2;
            }
         } else if (obj3 != null && (obj3 instanceof String)) {
            attribute2 = (String) obj3;
            this.languageAlpha = attribute2;
         }
      }
   }

   private String getDeviceToken() {
      return deviceToken;
   }

   private void setDeviceToken(String deviceToken) {
      this.deviceToken = deviceToken;
   }

   public String getApplicationVersion() {
      return applicationVersion;
   }

   public String getBrand() {
      return brand;
   }

   public String getCountryAlpha() {
      return countryAlpha;
   }

   public String getImei() {
      return imei;
   }

   public String getLanguageAlpha() {
      return languageAlpha;
   }

   public String getManufacturer() {
      return manufacturer;
   }

   public ApplicationType getMobileApplication() {
      return mobileApplication;
   }

   public String getModel() {
      return model;
   }

   public String getPlatform() {
      return platform;
   }

   public String getPlatformVersion() {
      return platformVersion;
   }

   /**
    * Maps an index to the value sent for it, in the order mobileApplication, brand,
    * applicationVersion, platform, platformVersion, indexes 5 to 7, manufacturer, model, country
    * and language. Most optional fields return p.NullSkip when unset. Indexes 2, 4, 10 and 11
    * return the field itself and so can yield null.
    */
   @Override
   public Object getProperty(final int index) {
      if (index == 0) {
         // The enum is sent as its toString text, matching the n.STRING_CLASS declared for index
         // 0. For example, a set mobileApplication yields that text and an unset one yields
         // p.NullSkip.
         return this.mobileApplication != null ? this.mobileApplication.toString() : p.NullSkip;
      } else if (index == 1) {
         return this.brand != null ? this.brand : p.NullSkip;
      } else if (index == 2) {
         return this.applicationVersion;
      } else if (index == 3) {
         return this.platform != null ? this.platform : p.NullSkip;
      } else if (index == 4) {
         return this.platformVersion;
      } else if (index == 5) {
         // imei
         return this.serialNumber;
      } else if (index == 6) {
         // deviceToken
         return this.deviceToken != null ? this.deviceToken : p.NullSkip;
      } else if (index == 7) {
         // serialnumber
         return this.serialNumber != null ? this.serialNumber : p.NullSkip;
      } else if (index == 8) {
         return this.manufacturer != null ? this.manufacturer : p.NullSkip;
      } else if (index == 9) {
         return this.model != null ? this.model : p.NullSkip;
      } else if (index == 10) {
         return this.countryAlpha;
      } else if (index == 11) {
         return this.languageAlpha;
      } else {
         // Any index outside 0 to 11, including a negative one, returns null.
         return null;
      }
   }

   @Override
   public int getPropertyCount() {
      // Must equal the number of indexes handled in getProperty and getPropertyInfo. Raising it
      // without adding branches would make the extra indexes return null and leave their info
      // unset.
      return 12;
   }

   @Override
   public void getPropertyInfo(final int index, final Hashtable hashTable, final n propertyInfo) {
      if (index == 0) {
         propertyInfo.e = n.STRING_CLASS;
         propertyInfo.a = "mobileApplication";
         propertyInfo.b = "";
      }
      if (index == 1) {
         propertyInfo.e = n.STRING_CLASS;
         propertyInfo.a = "brand";
         propertyInfo.b = "";
      }
      if (index == 2) {
         propertyInfo.e = n.STRING_CLASS;
         propertyInfo.a = "applicationVersion";
         propertyInfo.b = "";
      }
      if (index == 3) {
         propertyInfo.e = n.STRING_CLASS;
         propertyInfo.a = "platform";
         propertyInfo.b = "";
      }
      if (index == 4) {
         propertyInfo.e = n.STRING_CLASS;
         propertyInfo.a = "platformVersion";
         propertyInfo.b = "";
      }
      if (index == 5) {
         propertyInfo.e = n.STRING_CLASS;
         propertyInfo.a = "imei";
         propertyInfo.b = "";
      }
      if (index == 6) {
         propertyInfo.e = n.STRING_CLASS;
         propertyInfo.a = "deviceToken";
         propertyInfo.b = "";
      }
      if (index == 7) {
         propertyInfo.e = n.STRING_CLASS;
         propertyInfo.a = "serialNumber";
         propertyInfo.b = "";
      }
      if (index == 8) {
         propertyInfo.e = n.STRING_CLASS;
         propertyInfo.a = "manufacturer";
         propertyInfo.b = "";
      }
      if (index == 9) {
         propertyInfo.e = n.STRING_CLASS;
         propertyInfo.a = "model";
         propertyInfo.b = "";
      }
      // Declares countryAlpha2 rather than the field name so that it matches the constructor's
      // lookup, and index 11 does the same with languageAlpha2.
      if (index == 10) {
         propertyInfo.e = n.STRING_CLASS;
         propertyInfo.a = "countryAlpha2";
         propertyInfo.b = "";
      }
      if (index == 11) {
         propertyInfo.e = n.STRING_CLASS;
         propertyInfo.a = "languageAlpha2";
         propertyInfo.b = "";
      }
   }

   public String getSerialNumber() {
      return serialNumber;
   }

   public void setApplicationVersion(String applicationVersion) {
      this.applicationVersion = applicationVersion;
   }

   public void setBrand(String brand) {
      this.brand = brand;
   }

   public void setCountryAlpha(String countryAlpha) {
      this.countryAlpha = countryAlpha;
   }

   public void setImei(String imei) {
      this.imei = imei;
   }

   public void setLanguageAlpha(String languageAlpha) {
      this.languageAlpha = languageAlpha;
   }

   public void setManufacturer(String manufacturer) {
      this.manufacturer = manufacturer;
   }

   public void setMobileApplication(ApplicationType mobileApplication) {
      this.mobileApplication = mobileApplication;
   }

   public void setModel(String model) {
      this.model = model;
   }

   public void setPlatform(String platform) {
      this.platform = platform;
   }

   public void setPlatformVersion(String platformVersion) {
      this.platformVersion = platformVersion;
   }

   @Override
   public void setProperty(final int index, final Object value) {
   }

   public void setSerialNumber(String serialNumber) {
      this.serialNumber = serialNumber;
   }

}
