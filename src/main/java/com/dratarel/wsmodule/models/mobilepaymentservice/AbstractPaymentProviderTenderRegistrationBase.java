/*
 * Holds the payment provider, payment tender, user identifier and retailer country id shared by
 * payment provider tender requests, and AbstractPaymentProviderTenderDataRequest extends it. The
 * two-argument constructor copies values from a received object by element name, and the setters
 * fill an instance built locally. getPropertyCount, getProperty and getPropertyInfo describe the
 * four values by index for sending. Both index-keyed methods must keep indexes 0 to 3 on the same
 * field.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class AbstractPaymentProviderTenderRegistrationBase extends a_2 implements Serializable, g {

   private PaymentProvider paymentProvider;

   private PaymentTender paymentTender;

   private String userIdentifier;

   private Integer retailerCountryId;

   public AbstractPaymentProviderTenderRegistrationBase() {
   }

   /**
    * Returns with all fields null on a null soapObject. Otherwise the argument is cast to o, which
    * throws ClassCastException for another type. Each field is read only when obj.c is true for
    * its name, from either a p, whose toString text is converted, or a value already of the
    * field's type. Anything else leaves the field null. The envelope argument is not used here.
    */
   public AbstractPaymentProviderTenderRegistrationBase(final Object soapObject, final ExtendedSoapSerializationEnvelope envelope) {
      if (soapObject == null) {
         return;
      }

      final o obj = (o) soapObject;
      PaymentProvider attribute;
      PaymentTender attribute2;
      String attribute3;
      if (obj.c("paymentProvider")) {
         final Object obj2 = obj.a("paymentProvider");
         if (obj2 != null && obj2.getClass().equals(p.class)) {
            final p j = (p) obj2;
            if (j.toString() != null) {
               attribute = PaymentProvider.fromName(j.toString());
               this.paymentProvider = attribute;
            }
         } else if (obj2 != null && (obj2 instanceof PaymentProvider)) {
            attribute = (PaymentProvider) obj2;
            this.paymentProvider = attribute;
         }
      }
      if (obj.c("paymentTender")) {
         final Object obj2 = obj.a("paymentTender");
         if (obj2 != null && obj2.getClass().equals(p.class)) {
            final p j = (p) obj2;
            if (j.toString() != null) {
               attribute2 = PaymentTender.fromString(j.toString());
               this.paymentTender = attribute2;
            }
         } else if (obj2 != null && (obj2 instanceof PaymentTender)) {
            attribute2 = (PaymentTender) obj2;
            this.paymentTender = attribute2;
         }
      }
      if (obj.c("userIdentifier")) {
         final Object obj2 = obj.a("userIdentifier");
         if (obj2 != null && obj2.getClass().equals(p.class)) {
            final p k = (p) obj2;
            if (k.toString() != null) {
               attribute3 = k.toString();
               this.userIdentifier = attribute3;
            }
         } else if (obj2 != null && (obj2 instanceof String)) {
            attribute3 = (String) obj2;
            this.userIdentifier = attribute3;
         }
      }
      Integer attribute4;
      if (obj.c("retailerCountryId")) {
         final Object obj2 = obj.a("retailerCountryId");
         if (obj2 != null && obj2.getClass().equals(p.class)) {
            final p j = (p) obj2;
            if (j.toString() != null) {
               // The text must be a decimal integer in int range, otherwise Integer.parseInt
               // throws NumberFormatException out of the constructor. For example, "42" becomes
               // 42, while "abc" or "4.2" throws.
               attribute4 = Integer.parseInt(j.toString());
               this.retailerCountryId = attribute4;
            }
         } else if (obj2 != null && (obj2 instanceof Integer)) {
            attribute4 = (Integer) obj2;
            this.retailerCountryId = attribute4;
         }
      }
   }

   public PaymentProvider getPaymentProvider() {
      return paymentProvider;
   }

   public PaymentTender getPaymentTender() {
      return paymentTender;
   }

   @Override
   public Object getProperty(final int index) {
      // Enums are sent by name(), so a PaymentTender set locally is written as its constant name.
      // Unlike RegistrationRequest, an unset value returns plain null rather than p.NullSkip.
      // Indexes outside 0 to 3 also return null.
      switch (index) {
         case 0:
            return this.paymentProvider != null ? this.paymentProvider.name() : null;
         case 1:
            return this.paymentTender != null ? this.paymentTender.name() : null;
         case 2:
            return this.userIdentifier;
         case 3:
            // The only value that is not text, returned as an Integer to match the n.INTEGER_CLASS
            // declared for index 3.
            return this.retailerCountryId;
         default:
            return null;
      }
   }

   @Override
   public int getPropertyCount() {
      return 4;
   }

   @Override
   public void getPropertyInfo(final int index, final Hashtable hashTable, final n propertyInfo) {
      // Sets e to n.STRING_CLASS for the two enums and the identifier, because getProperty returns
      // them as text, and to n.INTEGER_CLASS for retailerCountryId. a receives the element name
      // the constructor looks up. Other indexes leave propertyInfo unchanged.
      switch (index) {
         case 0:
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "paymentProvider";
            propertyInfo.b = "";
            break;
         case 1:
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "paymentTender";
            propertyInfo.b = "";

            break;
         case 2:
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "userIdentifier";
            propertyInfo.b = "";

            break;
         case 3:
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "retailerCountryId";
            propertyInfo.b = "";

            break;
         default:
            break;
      }
   }

   public Integer getRetailerCountryId() {
      return retailerCountryId;
   }

   public String getUserIdentifier() {
      return userIdentifier;
   }

   public void setPaymentProvider(final PaymentProvider paymentProvider) {
      this.paymentProvider = paymentProvider;
   }

   public void setPaymentTender(final PaymentTender paymentTender) {
      this.paymentTender = paymentTender;
   }

   @Override
   public void setProperty(final int index, final Object value) {
   }

   public void setRetailerCountryId(final Integer retailerCountryId) {
      this.retailerCountryId = retailerCountryId;
   }

   public void setUserIdentifier(final String userIdentifier) {
      this.userIdentifier = userIdentifier;
   }

}
