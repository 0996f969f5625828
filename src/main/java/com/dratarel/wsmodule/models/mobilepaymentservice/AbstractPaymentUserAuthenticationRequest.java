/*
 * Carries a user email and password, plus the padding mode attached to the password, for payment
 * user authentication. The constructor reads them from a received object. getProperty returns the
 * email as text and the password wrapped in a new p that carries a paddingMode attribute, so the
 * mode travels with the password rather than as its own property.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class AbstractPaymentUserAuthenticationRequest extends a_2 implements Serializable, g {

   private String userEmail;
   private String userPassword;
   private PaddingMode userPasswordPaddingMode;

   public AbstractPaymentUserAuthenticationRequest() {
   }

   /**
    * Package-private, so only code in this package builds instances from a received object. A null
    * soapObject leaves all three fields null.
    */
   AbstractPaymentUserAuthenticationRequest(final Object soapObject, final ExtendedSoapSerializationEnvelope envelope) {
      if (soapObject == null) {
         return;
      }

      final o obj = (o) soapObject;
      String attribute;
      if (obj.c("userEmail")) {
         final Object obj2 = obj.a("userEmail");
         if (obj2 != null && obj2.getClass().equals(p.class)) {
            final p j = (p) obj2;
            if (j.toString() != null) {
               attribute = j.toString();
               this.userEmail = attribute;
            }
         } else if (obj2 != null && (obj2 instanceof String)) {
            attribute = (String) obj2;
            this.userEmail = attribute;
         }
      }
      if (obj.c("userPassword")) {
         final Object obj2 = obj.a("userPassword");
         if (obj2 != null && obj2.getClass().equals(p.class)) {
            final p j = (p) obj2;
            if (j.toString() != null) {
               attribute = j.toString();
               this.userPassword = attribute;
            }
            // The padding mode is read only from a p value, and it is read even when the text is
            // null. A password given as a plain String leaves userPasswordPaddingMode null, and
            // getProperty then sends the PADDING_5 default.
            if (j.hasAttribute("paddingMode")) {
               this.userPasswordPaddingMode = PaddingMode.fromString(j.getAttributeAsString("paddingMode"));
            }
         } else if (obj2 != null && (obj2 instanceof String)) {
            attribute = (String) obj2;
            this.userPassword = attribute;
         }
      }
   }

   @Override
   public Object getProperty(final int index) {
      p returnObj = null;
      switch (index) {
         case 0:
            return this.userEmail;
         case 1:
            // Each call builds a fresh p around the current password. An unset mode is sent as the
            // name of PaddingMode.PADDING_5, so a password read without the attribute is sent back
            // with that mode.
            returnObj = new p("", "", this.userPassword);
            returnObj.addAttribute("paddingMode", this.userPasswordPaddingMode == null ? PaddingMode.PADDING_5.name() : this.userPasswordPaddingMode);
            return returnObj;
         default:
            return null;
      }
   }

   @Override
   public int getPropertyCount() {
      return 2;
   }

   @Override
   public void getPropertyInfo(final int index, final Hashtable hashTable, final n propertyInfo) {
      switch (index) {
         case 0:
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "userEmail";
            propertyInfo.b = "";
            break;
         case 1:
            // Declares p.class for the password because getProperty returns the wrapper, not a
            // String.
            propertyInfo.e = p.class;
            propertyInfo.a = "userPassword";
            propertyInfo.b = "";

            break;
         default:
            break;
      }
   }

   public String getUserEmail() {
      return userEmail;
   }

   public String getUserPassword() {
      return userPassword;
   }

   public PaddingMode getUserPasswordPaddingMode() {
      return userPasswordPaddingMode;
   }

   @Override
   public void setProperty(final int index, final Object value) {
   }

   public void setUserEmail(final String userEmail) {
      this.userEmail = userEmail;
   }

   public void setUserPassword(final String userPassword) {
      this.userPassword = userPassword;
   }

   public void setUserPasswordPaddingMode(final PaddingMode userPasswordPaddingMode) {
      this.userPasswordPaddingMode = userPasswordPaddingMode;
   }

}
