/*
 * Builds a payment registration record from a SOAP response object and exposes it again through an
 * indexed property interface. The package-private constructor reads seven scalar values, turning
 * their text forms into dates, an integer and lookup results. It hands twenty nested provider
 * blocks to ExtendedSoapSerializationEnvelope.get for conversion. getPropertyCount, getProperty
 * and getPropertyInfo describe the same 27 slots by index, so all three must change together when
 * a field is added, removed or reordered. equals and hashCode look only at provider, tender, user
 * identifier and the two timestamps; every other field is plain getter and setter state.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * An instance made with the public no-argument constructor starts with every field null, and the
 * typed setters below are what fill it afterwards.
 */
public class PaymentProviderTenderRegistration extends a_2 implements Serializable, g {

	//Properties
	private PaymentProvider paymentProvider;
	/**
	 * Together with paymentProvider, userIdentifier, created and modified, this field feeds equals
	 * and hashCode, so changing it on an object held in a hash-based collection changes its hash.
	 */
	private PaymentTender paymentTender;
	private String userIdentifier;
	/**
	 * Boxed, so an absent or unreadable element stays null instead of becoming 0; getProperty
	 * returns it as an Integer at index 3.
	 */
	private Integer retailerCountryId;
	/**
	 * Both timestamps are parsed through Helper.ConvertFromWebService when they arrive as text, or
	 * taken as they are when the value is already a Date.
	 */
	private Date created;
	private Date modified;
	private PaymentProviderTenderRegistrationStatus status;
	/**
	 * The next twenty fields form four groups of five: registration data, confirmation data,
	 * registration state and additional data, each with one entry per provider in the same
	 * provider order; the constructor, getProperty (indices 7 to 26) and getPropertyInfo all
	 * repeat that order.
	 */
	private DummyBankAccountRegistrationData dummyBankAccountRegistrationData;
	private DPZBankAccountRegistrationData dpzBankAccountRegistrationData;
	private ConcardisCreditCardRegistrationData concardisCreditCardRegistrationData;
	private PaymorrowBankAccountRegistrationData paymorrowBankAccountRegistrationData;
	private PaypalRegistrationData paypalRegistrationData;
	/**
	 * The confirmation blocks occupy property indices 12 to 16.
	 */
	private DummyBankAccountConfirmationData dummyBankAccountConfirmationData;
	private DPZBankAccountConfirmationData dpzBankAccountConfirmationData;
	private ConcardisCreditCardConfirmationData concardisCreditCardConfirmationData;
	private PaymorrowBankAccountConfirmationData paymorrowBankAccountConfirmationData;
	private PaypalConfirmationData paypalConfirmationData;
	/**
	 * The state blocks occupy property indices 17 to 21.
	 */
	private DummyBankAccountRegistrationState dummyBankAccountRegistrationState;
	private DPZBankAccountRegistrationState dpzBankAccountRegistrationState;
	private ConcardisCreditCardRegistrationState concardisCreditCardRegistrationState;
	private PaymorrowRegistrationState paymorrowRegistrationState;
	private PaypalRegistrationState paypalRegistrationState;
	/**
	 * The additional-data blocks occupy property indices 22 to 26, the last slots counted by
	 * getPropertyCount.
	 */
	private DummyBankAccountAdditionalData dummyBankAccountAdditionalData;
	private DPZBankAccountAdditionalData dpzBankAccountAdditionalData;
	private ConcardisCreditCardAdditionalData concardisCreditCardAdditionalData;
	private PaymorrowBankAccountAdditionalData paymorrowBankAccountAdditionalData;
	private PaypalAddtionalData paypalAddtionalData;

	// constructors
	PaymentProviderTenderRegistration(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		// check parameter
		if (obj == null) {
			// A null source leaves every field null, the same state the no-argument constructor
			// gives, and the envelope is never touched.
			return;
		}

		// retrieve member of soap object
		o soapObject = (o)(a_2)obj;
		// paymentProvider
		if (soapObject.c("paymentProvider")) {
			// Each scalar block follows one pattern: only when soapObject.c is true for the key,
			// the value from soapObject.a is converted from text if its class is exactly p,
			// assigned directly if it already has the field's type, and otherwise ignored, leaving
			// the field null. The double cast above throws ClassCastException unless obj is both
			// an a_2 and an o. Because the test uses getClass().equals, a subclass of p does not
			// take the text branch.
			Object tempObject = soapObject.a("paymentProvider");
			if ((tempObject != null) && (tempObject.getClass().equals(p.class))) {
				p primitive = (p)tempObject;
				// A p whose toString yields null leaves the field as it was.
				if (primitive.toString() != null) {
					// The provider is resolved through PaymentProvider.fromName, while the tender
					// below goes through PaymentTender.fromString, so the two lookups are separate
					// methods and a change to one does not affect the other.
					paymentProvider = PaymentProvider.fromName(primitive.toString());
				}
			} else if ((tempObject != null) && (tempObject instanceof PaymentProvider)) {
				paymentProvider = (PaymentProvider)tempObject;
			}
		}
		// paymentTender
		if (soapObject.c("paymentTender")) {
			Object tempObject = soapObject.a("paymentTender");
			if ((tempObject != null) && (tempObject.getClass().equals(p.class))) {
				p primitive = (p)tempObject;
				if (primitive.toString() != null) {
					paymentTender = PaymentTender.fromString(primitive.toString());
				}
			} else if ((tempObject != null) && (tempObject instanceof PaymentTender)) {
				paymentTender = (PaymentTender)tempObject;
			}
		}
		// userIdentifier
		if (soapObject.c("userIdentifier")) {
			Object tempObject = soapObject.a("userIdentifier");
			if ((tempObject != null) && (tempObject.getClass().equals(p.class))) {
				p primitive = (p)tempObject;
				if (primitive.toString() != null) {
					// The text is kept exactly as given, including an empty string.
					userIdentifier = primitive.toString();
				}
			} else if ((tempObject != null) && (tempObject instanceof String)) {
				userIdentifier = (String)tempObject;
			}
		}
		// retailerCountryId
		if (soapObject.c("retailerCountryId")) {
			Object tempObject = soapObject.a("retailerCountryId");
			if ((tempObject != null) && (tempObject.getClass().equals(p.class))) {
				p primitive = (p)tempObject;
				if (primitive.toString() != null) {
					// Integer.parseInt turns "42" into 42, but throws NumberFormatException for
					// text such as "12a" or a blank value; that exception leaves the constructor,
					// so no object is produced.
					retailerCountryId = Integer.parseInt(primitive.toString());
				}
			} else if ((tempObject != null) && (tempObject instanceof Integer)) {
				retailerCountryId = (Integer)tempObject;
			}
		}
		// created
		if (soapObject.c("created")) {
			Object tempObject = soapObject.a("created");
			if ((tempObject != null) && (tempObject.getClass().equals(p.class))) {
				p primitive = (p)tempObject;
				if (primitive.toString() != null) {
					created = Helper.ConvertFromWebService(primitive.toString());
				}
			} else if ((tempObject != null) && (tempObject instanceof Date)) {
				created = (Date)tempObject;
			}
		}
		// modified
		if (soapObject.c("modified")) {
			Object tempObject = soapObject.a("modified");
			if ((tempObject != null) && (tempObject.getClass().equals(p.class))) {
				p primitive = (p)tempObject;
				if (primitive.toString() != null) {
					modified = Helper.ConvertFromWebService(primitive.toString());
				}
			} else if ((tempObject != null) && (tempObject instanceof Date)) {
				modified = (Date)tempObject;
			}
		}
		// status
		if (soapObject.c("status")) {
			Object tempObject = soapObject.a("status");
			if ((tempObject != null) && (tempObject.getClass().equals(p.class))) {
				p primitive = (p)tempObject;
				if (primitive.toString() != null) {
					// The status is resolved from its text by
					// PaymentProviderTenderRegistrationStatus.fromString.
					status = PaymentProviderTenderRegistrationStatus.fromString(primitive.toString());
				}
			} else if ((tempObject != null) && (tempObject instanceof PaymentProviderTenderRegistrationStatus)) {
				status = (PaymentProviderTenderRegistrationStatus)tempObject;
			}
		}
		// dummyBankAccountRegistrationData
		if (soapObject.c("DummyBankAccountRegistrationData")) {
			// Nested blocks skip the text handling and go to envelope.get along with the target
			// class. The result is cast, so a returned object of another type throws
			// ClassCastException, and a present key with a null envelope throws
			// NullPointerException. The keys for these blocks start with an uppercase letter,
			// unlike the scalar keys, and match the strings getPropertyInfo uses for indices 7 to
			// 26.
			dummyBankAccountRegistrationData = (DummyBankAccountRegistrationData)envelope.get(soapObject.a("DummyBankAccountRegistrationData"), DummyBankAccountRegistrationData.class);
		}
		// dpzBankAccountRegistrationData
		if (soapObject.c("DPZBankAccountRegistrationData")) {
			dpzBankAccountRegistrationData = (DPZBankAccountRegistrationData)envelope.get(soapObject.a("DPZBankAccountRegistrationData"), DPZBankAccountRegistrationData.class);
		}
		// concardisCreditCardRegistrationData
		if (soapObject.c("ConcardisCreditCardRegistrationData")) {
			concardisCreditCardRegistrationData = (ConcardisCreditCardRegistrationData)envelope.get(soapObject.a("ConcardisCreditCardRegistrationData"), ConcardisCreditCardRegistrationData.class);
		}
		// paymorrowBankAccountRegistrationData
		if (soapObject.c("PaymorrowBankAccountRegistrationData")) {
			paymorrowBankAccountRegistrationData = (PaymorrowBankAccountRegistrationData)envelope.get(soapObject.a("PaymorrowBankAccountRegistrationData"), PaymorrowBankAccountRegistrationData.class);
		}
		// paypalRegistrationData
		if (soapObject.c("PaypalRegistrationData")) {
			paypalRegistrationData = (PaypalRegistrationData)envelope.get(soapObject.a("PaypalRegistrationData"), PaypalRegistrationData.class);
		}
		// dummyBankAccountConfirmationData
		if (soapObject.c("DummyBankAccountConfirmationData")) {
			dummyBankAccountConfirmationData = (DummyBankAccountConfirmationData)envelope.get(soapObject.a("DummyBankAccountConfirmationData"), DummyBankAccountConfirmationData.class);
		}
		// dpzBankAccountConfirmationData
		if (soapObject.c("DPZBankAccountConfirmationData")) {
			dpzBankAccountConfirmationData = (DPZBankAccountConfirmationData)envelope.get(soapObject.a("DPZBankAccountConfirmationData"), DPZBankAccountConfirmationData.class);
		}
		// concardisCreditCardConfirmationData
		if (soapObject.c("ConcardisCreditCardConfirmationData")) {
			concardisCreditCardConfirmationData = (ConcardisCreditCardConfirmationData)envelope.get(soapObject.a("ConcardisCreditCardConfirmationData"), ConcardisCreditCardConfirmationData.class);
		}
		// paymorrowBankAccountConfirmationData
		if (soapObject.c("PaymorrowBankAccountConfirmationData")) {
			paymorrowBankAccountConfirmationData = (PaymorrowBankAccountConfirmationData)envelope.get(soapObject.a("PaymorrowBankAccountConfirmationData"), PaymorrowBankAccountConfirmationData.class);
		}
		// paypalConfirmationData
		if (soapObject.c("PaypalConfirmationData")) {
			paypalConfirmationData = (PaypalConfirmationData)envelope.get(soapObject.a("PaypalConfirmationData"), PaypalConfirmationData.class);
		}
		// dummyBankAccountRegistrationState
		if (soapObject.c("DummyBankAccountRegistrationState")) {
			dummyBankAccountRegistrationState = (DummyBankAccountRegistrationState)envelope.get(soapObject.a("DummyBankAccountRegistrationState"), DummyBankAccountRegistrationState.class);
		}
		// dpzBankAccountRegistrationState
		if (soapObject.c("DPZBankAccountRegistrationState")) {
			dpzBankAccountRegistrationState = (DPZBankAccountRegistrationState)envelope.get(soapObject.a("DPZBankAccountRegistrationState"), DPZBankAccountRegistrationState.class);
		}
		// concardisCreditCardRegistrationState
		if (soapObject.c("ConcardisCreditCardRegistrationState")) {
			concardisCreditCardRegistrationState = (ConcardisCreditCardRegistrationState)envelope.get(soapObject.a("ConcardisCreditCardRegistrationState"), ConcardisCreditCardRegistrationState.class);
		}
		// paymorrowRegistrationState
		if (soapObject.c("PaymorrowRegistrationState")) {
			paymorrowRegistrationState = (PaymorrowRegistrationState)envelope.get(soapObject.a("PaymorrowRegistrationState"), PaymorrowRegistrationState.class);
		}
		// paypalRegistrationState
		if (soapObject.c("PaypalRegistrationState")) {
			paypalRegistrationState = (PaypalRegistrationState)envelope.get(soapObject.a("PaypalRegistrationState"), PaypalRegistrationState.class);
		}
		// dummyBankAccountAdditionalData
		if (soapObject.c("DummyBankAccountAdditionalData")) {
			dummyBankAccountAdditionalData = (DummyBankAccountAdditionalData)envelope.get(soapObject.a("DummyBankAccountAdditionalData"), DummyBankAccountAdditionalData.class);
		}
		// dpzBankAccountAdditionalData
		if (soapObject.c("DPZBankAccountAdditionalData")) {
			dpzBankAccountAdditionalData = (DPZBankAccountAdditionalData)envelope.get(soapObject.a("DPZBankAccountAdditionalData"), DPZBankAccountAdditionalData.class);
		}
		// concardisCreditCardAdditionalData
		if (soapObject.c("ConcardisCreditCardAdditionalData")) {
			concardisCreditCardAdditionalData = (ConcardisCreditCardAdditionalData)envelope.get(soapObject.a("ConcardisCreditCardAdditionalData"), ConcardisCreditCardAdditionalData.class);
		}
		// paymorrowBankAccountAdditionalData
		if (soapObject.c("PaymorrowBankAccountAdditionalData")) {
			paymorrowBankAccountAdditionalData = (PaymorrowBankAccountAdditionalData)envelope.get(soapObject.a("PaymorrowBankAccountAdditionalData"), PaymorrowBankAccountAdditionalData.class);
		}
		// paypalAddtionalData
		if (soapObject.c("PaypalAddtionalData")) {
			// This key matches the getPropertyInfo string at index 26 character for character, and
			// changing one without the other breaks that match.
			paypalAddtionalData = (PaypalAddtionalData)envelope.get(soapObject.a("PaypalAddtionalData"), PaypalAddtionalData.class);
		}
	}

	/**
	 * Leaves every field null, as the other constructor does for a null source.
	 */
	public PaymentProviderTenderRegistration() {
		super();
	}

	public void setProperty(int index, Object value) {
		// not implemented
	}

	/**
	 * Returns the value for one of the 27 slots, in the same index order getPropertyInfo uses; any
	 * index outside 0 to 26 falls through the switch and yields null.
	 */
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			// Provider and tender are handed out as their name() strings rather than the objects,
			// matching the n.STRING_CLASS declared for indices 0 and 1, and they come back null
			// when unset.
			return paymentProvider != null ? paymentProvider.name() : null;
		case 1:
			return paymentTender != null ? paymentTender.name() : null;
		case 2:
			return userIdentifier;
		case 3:
			return retailerCountryId;
		case 4:
			// The timestamps and nested blocks are returned as the stored references, so changes
			// made to them by a caller show up in this object.
			return created;
		case 5:
			return modified;
		case 6:
			return status;
		case 7:
			return dummyBankAccountRegistrationData;
		case 8:
			return dpzBankAccountRegistrationData;
		case 9:
			return concardisCreditCardRegistrationData;
		case 10:
			return paymorrowBankAccountRegistrationData;
		case 11:
			return paypalRegistrationData;
		case 12:
			return dummyBankAccountConfirmationData;
		case 13:
			return dpzBankAccountConfirmationData;
		case 14:
			return concardisCreditCardConfirmationData;
		case 15:
			return paymorrowBankAccountConfirmationData;
		case 16:
			return paypalConfirmationData;
		case 17:
			return dummyBankAccountRegistrationState;
		case 18:
			return dpzBankAccountRegistrationState;
		case 19:
			return concardisCreditCardRegistrationState;
		case 20:
			return paymorrowRegistrationState;
		case 21:
			return paypalRegistrationState;
		case 22:
			return dummyBankAccountAdditionalData;
		case 23:
			return dpzBankAccountAdditionalData;
		case 24:
			return concardisCreditCardAdditionalData;
		case 25:
			return paymorrowBankAccountAdditionalData;
		case 26:
			return paypalAddtionalData;
		}
		return null;
	}

	public int getPropertyCount() {
		// Must equal the number of cases in getProperty and getPropertyInfo: seven scalars plus
		// four groups of five nested blocks. A larger value would expose indices that return null
		// and leave info unchanged.
		return 27;
	}

	/**
	 * Sets info.e, info.a and info.b for the slot at index, with info.b always "". For indices 2
	 * to 26, info.a gets the same string the constructor reads as that slot's key. An index
	 * outside 0 to 26 leaves info untouched, and properties is never read.
	 */
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, n info) {
		switch (index) {
		case 0:
			// Indices 0 and 1 use the strings "paymentProviderType" and "paymentTenderType", which
			// differ from the keys "paymentProvider" and "paymentTender" that the constructor
			// reads.
			info.e = n.STRING_CLASS;
			info.a = "paymentProviderType";
			info.b = "";
			break;
		case 1:
			info.e = n.STRING_CLASS;
			info.a = "paymentTenderType";
			info.b = "";
			break;
		case 2:
			info.e = n.STRING_CLASS;
			info.a = "userIdentifier";
			info.b = "";
			break;
		case 3:
			// retailerCountryId is the only slot declared with n.INTEGER_CLASS, matching the
			// Integer that getProperty returns at index 3.
			info.e = n.INTEGER_CLASS;
			info.a = "retailerCountryId";
			info.b = "";
			break;
		case 4:
			info.e = n.STRING_CLASS;
			info.a = "created";
			info.b = "";
			break;
		case 5:
			info.e = n.STRING_CLASS;
			info.a = "modified";
			info.b = "";
			break;
		case 6:
			// From index 6 on, info.e is set to the declared class of the stored field itself
			// rather than to an n constant.
			info.e = PaymentProviderTenderRegistrationStatus.class;
			info.a = "status";
			info.b = "";
			break;
		case 7:
			info.e = DummyBankAccountRegistrationData.class;
			info.a = "DummyBankAccountRegistrationData";
			info.b = "";
			break;
		case 8:
			info.e = DPZBankAccountRegistrationData.class;
			info.a = "DPZBankAccountRegistrationData";
			info.b = "";
			break;
		case 9:
			info.e = ConcardisCreditCardRegistrationData.class;
			info.a = "ConcardisCreditCardRegistrationData";
			info.b = "";
			break;
		case 10:
			info.e = PaymorrowBankAccountRegistrationData.class;
			info.a = "PaymorrowBankAccountRegistrationData";
			info.b = "";
			break;
		case 11:
			info.e = PaypalRegistrationData.class;
			info.a = "PaypalRegistrationData";
			info.b = "";
			break;
		case 12:
			info.e = DummyBankAccountConfirmationData.class;
			info.a = "DummyBankAccountConfirmationData";
			info.b = "";
			break;
		case 13:
			info.e = DPZBankAccountConfirmationData.class;
			info.a = "DPZBankAccountConfirmationData";
			info.b = "";
			break;
		case 14:
			info.e = ConcardisCreditCardConfirmationData.class;
			info.a = "ConcardisCreditCardConfirmationData";
			info.b = "";
			break;
		case 15:
			info.e = PaymorrowBankAccountConfirmationData.class;
			info.a = "PaymorrowBankAccountConfirmationData";
			info.b = "";
			break;
		case 16:
			info.e = PaypalConfirmationData.class;
			info.a = "PaypalConfirmationData";
			info.b = "";
			break;
		case 17:
			info.e = DummyBankAccountRegistrationState.class;
			info.a = "DummyBankAccountRegistrationState";
			info.b = "";
			break;
		case 18:
			info.e = DPZBankAccountRegistrationState.class;
			info.a = "DPZBankAccountRegistrationState";
			info.b = "";
			break;
		case 19:
			info.e = ConcardisCreditCardRegistrationState.class;
			info.a = "ConcardisCreditCardRegistrationState";
			info.b = "";
			break;
		case 20:
			info.e = PaymorrowRegistrationState.class;
			info.a = "PaymorrowRegistrationState";
			info.b = "";
			break;
		case 21:
			info.e = PaypalRegistrationState.class;
			info.a = "PaypalRegistrationState";
			info.b = "";
			break;
		case 22:
			info.e = DummyBankAccountAdditionalData.class;
			info.a = "DummyBankAccountAdditionalData";
			info.b = "";
			break;
		case 23:
			info.e = DPZBankAccountAdditionalData.class;
			info.a = "DPZBankAccountAdditionalData";
			info.b = "";
			break;
		case 24:
			info.e = ConcardisCreditCardAdditionalData.class;
			info.a = "ConcardisCreditCardAdditionalData";
			info.b = "";
			break;
		case 25:
			info.e = PaymorrowBankAccountAdditionalData.class;
			info.a = "PaymorrowBankAccountAdditionalData";
			info.b = "";
			break;
		case 26:
			info.e = PaypalAddtionalData.class;
			info.a = "PaypalAddtionalData";
			info.b = "";
			break;
		}
	}

	/**
	 * Two registrations are equal when they are the same reference, or when they have the same
	 * class, the same provider and tender references, equal userIdentifier and created values, and
	 * modified values that are both null or equal. The twenty nested blocks, retailerCountryId and
	 * status are not compared. If this object's userIdentifier or created is null, the result is
	 * false for any other instance, even one with identical values.
	 */
	@Override
	public boolean equals(Object obj) {
		// same object reference
		if (this == obj)
			return true;
		// other object reference
		if (obj != null) {
			// same class, equals values
			if (getClass() != obj.getClass())
				return false;
			// The cast cannot throw, because getClass matched just above.
			PaymentProviderTenderRegistration registration = (PaymentProviderTenderRegistration)obj;
			// property values
			if (paymentProvider != registration.paymentProvider)
				return false;
			if (paymentTender != registration.paymentTender)
				return false;
			if (userIdentifier == null) {
				return false;
			}
			if (!userIdentifier.equals(registration.userIdentifier))
				return false;
			if (created == null) {
				return false;
			}
			if (!created.equals(registration.created))
				return false;
			// equal, if modified is null and other object too
			if (modified == null)
				return (modified == registration.modified);
			// When this modified is set and the other one is null, Date.equals returns false.
			return modified.equals(registration.modified);
		}
		// Reached only for a null argument.
		return false;
	}

	@Override
	public int hashCode() {
		// Combines the same five fields that equals compares, so objects equal under equals always
		// get equal hashes, and a null field adds 0. With only userIdentifier set to "a" (hash
		// 97), the steps give 0, 0, 97, 31*97=3007, then 31*3007=93217.
		int result = (paymentProvider != null) ? paymentProvider.hashCode() : 0;
		result = 31 * result + ((paymentTender != null) ? paymentTender.hashCode() : 0);
		result = 31 * result + ((userIdentifier != null) ? userIdentifier.hashCode() : 0);
		result = 31 * result + ((created != null) ? created.hashCode() : 0);
		result = 31 * result + ((modified != null) ? modified.hashCode() : 0);
		return result;
	}

	// Properties
	public ConcardisCreditCardAdditionalData getConcardisCreditCardAdditionalData() {
		// Each getter returns the stored reference as it is, with no copy.
		return concardisCreditCardAdditionalData;
	}

	public ConcardisCreditCardConfirmationData getConcardisCreditCardConfirmationData() {
		return concardisCreditCardConfirmationData;
	}

	public ConcardisCreditCardRegistrationData getConcardisCreditCardRegistrationData() {
		return concardisCreditCardRegistrationData;
	}

	public ConcardisCreditCardRegistrationState getConcardisCreditCardRegistrationState() {
		return concardisCreditCardRegistrationState;
	}

	/**
	 * The returned Date is the stored object, so mutating it changes this registration's equals
	 * and hashCode results.
	 */
	public Date getCreated() {
		return created;
	}

	public DPZBankAccountAdditionalData getDpzBankAccountAdditionalData() {
		return dpzBankAccountAdditionalData;
	}

	public DPZBankAccountConfirmationData getDpzBankAccountConfirmationData() {
		return dpzBankAccountConfirmationData;
	}

	public DPZBankAccountRegistrationState getDpzBankAccountRegistrationState() {
		return dpzBankAccountRegistrationState;
	}

	public DummyBankAccountAdditionalData getDummyBankAccountAdditionalData() {
		return dummyBankAccountAdditionalData;
	}

	public DummyBankAccountConfirmationData getDummyBankAccountConfirmationData() {
		return dummyBankAccountConfirmationData;
	}

	public DummyBankAccountRegistrationData getDummyBankAccountRegistrationData() {
		return dummyBankAccountRegistrationData;
	}

	public DummyBankAccountRegistrationState getDummyBankAccountRegistrationState() {
		return dummyBankAccountRegistrationState;
	}

	/**
	 * The same holds for modified: the returned Date is shared with this object, and it may be
	 * null.
	 */
	public Date getModified() {
		return modified;
	}

	public PaymentProvider getPaymentProvider() {
		return paymentProvider;
	}

	public PaymentTender getPaymentTender() {
		return paymentTender;
	}

	public PaymorrowBankAccountAdditionalData getPaymorrowBankAccountAdditionalData() {
		return paymorrowBankAccountAdditionalData;
	}

	public PaymorrowBankAccountConfirmationData getPaymorrowBankAccountConfirmationData() {
		return paymorrowBankAccountConfirmationData;
	}

	public PaymorrowBankAccountRegistrationData getPaymorrowBankAccountRegistrationData() {
		return paymorrowBankAccountRegistrationData;
	}

	public PaymorrowRegistrationState getPaymorrowRegistrationState() {
		return paymorrowRegistrationState;
	}

	public PaypalAddtionalData getPaypalAddtionalData() {
		return paypalAddtionalData;
	}

	public PaypalConfirmationData getPaypalConfirmationData() {
		return paypalConfirmationData;
	}

	public PaypalRegistrationData getPaypalRegistrationData() {
		return paypalRegistrationData;
	}

	public PaypalRegistrationState getPaypalRegistrationState() {
		return paypalRegistrationState;
	}

	/**
	 * Null when the element was absent or the object was built empty.
	 */
	public Integer getRetailerCountryId() {
		return retailerCountryId;
	}

	public PaymentProviderTenderRegistrationStatus getStatus() {
		return status;
	}

	public String getUserIdentifier() {
		return userIdentifier;
	}

	public void setConcardisCreditCardAdditionalData(ConcardisCreditCardAdditionalData concardisCreditCardAdditionalData) {
		this.concardisCreditCardAdditionalData = concardisCreditCardAdditionalData;
	}

	public void setConcardisCreditCardConfirmationData(ConcardisCreditCardConfirmationData concardisCreditCardConfirmationData) {
		this.concardisCreditCardConfirmationData = concardisCreditCardConfirmationData;
	}

	public void setConcardisCreditCardRegistrationData(ConcardisCreditCardRegistrationData concardisCreditCardRegistrationData) {
		this.concardisCreditCardRegistrationData = concardisCreditCardRegistrationData;
	}

	public void setConcardisCreditCardRegistrationState(ConcardisCreditCardRegistrationState concardisCreditCardRegistrationState) {
		this.concardisCreditCardRegistrationState = concardisCreditCardRegistrationState;
	}

	/**
	 * Stores the caller's Date reference, so later changes the caller makes to it show up here and
	 * in hashCode.
	 */
	public void setCreated(Date created) {
		this.created = created;
	}

	public void setDpzBankAccountAdditionalData(DPZBankAccountAdditionalData dpzBankAccountAdditionalData) {
		this.dpzBankAccountAdditionalData = dpzBankAccountAdditionalData;
	}

	public void setDpzBankAccountConfirmationData(DPZBankAccountConfirmationData dpzBankAccountConfirmationData) {
		this.dpzBankAccountConfirmationData = dpzBankAccountConfirmationData;
	}

	public void setDpzBankAccountRegistrationState(DPZBankAccountRegistrationState dpzBankAccountRegistrationState) {
		this.dpzBankAccountRegistrationState = dpzBankAccountRegistrationState;
	}

	public void setDummyBankAccountAdditionalData(DummyBankAccountAdditionalData dummyBankAccountAdditionalData) {
		this.dummyBankAccountAdditionalData = dummyBankAccountAdditionalData;
	}

	public void setDummyBankAccountConfirmationData(DummyBankAccountConfirmationData dummyBankAccountConfirmationData) {
		this.dummyBankAccountConfirmationData = dummyBankAccountConfirmationData;
	}

	public void setDummyBankAccountRegistrationData(DummyBankAccountRegistrationData dummyBankAccountRegistrationData) {
		this.dummyBankAccountRegistrationData = dummyBankAccountRegistrationData;
	}

	public void setDummyBankAccountRegistrationState(DummyBankAccountRegistrationState dummyBankAccountRegistrationState) {
		this.dummyBankAccountRegistrationState = dummyBankAccountRegistrationState;
	}

	/**
	 * A null here makes equals accept only another null modified, while a value needs an equal
	 * Date on the other side.
	 */
	public void setModified(Date modified) {
		this.modified = modified;
	}

	/**
	 * Setting the provider changes hashCode and equals, because both compare this field.
	 */
	public void setPaymentProvider(PaymentProvider paymentProvider) {
		this.paymentProvider = paymentProvider;
	}

	public void setPaymentTender(PaymentTender paymentTender) {
		this.paymentTender = paymentTender;
	}

	public void setPaymorrowBankAccountAdditionalData(PaymorrowBankAccountAdditionalData paymorrowBankAccountAdditionalData) {
		this.paymorrowBankAccountAdditionalData = paymorrowBankAccountAdditionalData;
	}

	public void setPaymorrowBankAccountConfirmationData(PaymorrowBankAccountConfirmationData paymorrowBankAccountConfirmationData) {
		this.paymorrowBankAccountConfirmationData = paymorrowBankAccountConfirmationData;
	}

	public void setPaymorrowBankAccountRegistrationData(PaymorrowBankAccountRegistrationData paymorrowBankAccountRegistrationData) {
		this.paymorrowBankAccountRegistrationData = paymorrowBankAccountRegistrationData;
	}

	public void setPaymorrowRegistrationState(PaymorrowRegistrationState paymorrowRegistrationState) {
		this.paymorrowRegistrationState = paymorrowRegistrationState;
	}

	public void setPaypalAddtionalData(PaypalAddtionalData paypalAddtionalData) {
		this.paypalAddtionalData = paypalAddtionalData;
	}

	public void setPaypalConfirmationData(PaypalConfirmationData paypalConfirmationData) {
		this.paypalConfirmationData = paypalConfirmationData;
	}

	public void setPaypalRegistrationData(PaypalRegistrationData paypalRegistrationData) {
		this.paypalRegistrationData = paypalRegistrationData;
	}

	public void setPaypalRegistrationState(PaypalRegistrationState paypalRegistrationState) {
		this.paypalRegistrationState = paypalRegistrationState;
	}

	/**
	 * Null is accepted and is what getProperty then returns at index 3.
	 */
	public void setRetailerCountryId(Integer retailerCountryId) {
		this.retailerCountryId = retailerCountryId;
	}

	public void setStatus(PaymentProviderTenderRegistrationStatus status) {
		this.status = status;
	}

	/**
	 * A null identifier makes equals return false against every other instance, because equals
	 * checks this field before anything else that can fail.
	 */
	public void setUserIdentifier(String userIdentifier) {
		this.userIdentifier = userIdentifier;
	}
}
