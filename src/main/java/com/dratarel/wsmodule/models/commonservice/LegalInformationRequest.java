/*
 * Requests legal information by preferred language, retailer country id and legal keyword. The
 * package-private constructor reads those keys from an incoming object. The indexed accessors
 * expose them as 0 preferredLanguage, 1 retailerCountryId and 2 legalKeyword, and the keyword is
 * sent as its constant name. setProperty ignores its arguments.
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

public class LegalInformationRequest extends a_2 implements Serializable, g {

	private static final String PREFERRED_LANGUAGE_SOAP_KEY = "preferredLanguage";
	private static final String RETAILER_COUNTRY_ID_SOAP_KEY = "retailerCountryId";
	private static final String LEGAL_KEYWORD_SOAP_KEY = "legalKeyword";

	private String preferredLanguage;
	/**
	 * This is a primitive int, so an unset id reads as 0 rather than null.
	 */
	private int retailerCountryId;
	private LegalKeyword legalKeyword;

	public LegalInformationRequest() {
        super();
    }

    LegalInformationRequest(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (soapObject == null) {
            return;
        }

		o request = (o) soapObject;

		if (request.c(PREFERRED_LANGUAGE_SOAP_KEY)) {
			// Values are cast directly, so preferredLanguage must arrive as a String and
			// retailerCountryId as an Integer; otherwise the cast throws ClassCastException.
			this.preferredLanguage = (String) request.a(PREFERRED_LANGUAGE_SOAP_KEY);
		}

		if (request.c(RETAILER_COUNTRY_ID_SOAP_KEY)) {
			this.retailerCountryId = (Integer) (request.a(RETAILER_COUNTRY_ID_SOAP_KEY));
		}

		if (request.c(LEGAL_KEYWORD_SOAP_KEY)) {
			String key = request.b(LEGAL_KEYWORD_SOAP_KEY);
			this.legalKeyword = LegalKeyword.fromString(key);
		}
	}

	/**
	 * Returns the constant name rather than the enum, or null when no keyword is set.
	 */
	public String getLegalKeyword() {
		return legalKeyword != null ? legalKeyword.name() : null;
	}

	public String getPreferredLanguage() {
		return preferredLanguage;
	}

	@Override
	public Object getProperty(int index) {
		switch (index) {
			case 0:
				return preferredLanguage;
			case 1:
				return retailerCountryId;
			case 2:
				// Without a keyword, index 2 returns p.NullSkip instead of null.
				if (legalKeyword != null) {
					return legalKeyword.name();
				}
				return p.NullSkip;
			default:
				return null;
		}
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	/**
	 * Unknown indices leave info unchanged, and the order matches getProperty.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		switch (index) {
			case 0:
				info.e = n.STRING_CLASS;
				info.a = PREFERRED_LANGUAGE_SOAP_KEY;
				info.b = "";
				break;
			case 1:
				info.e = n.INTEGER_CLASS;
				info.a = RETAILER_COUNTRY_ID_SOAP_KEY;
				info.b = "";
				break;
			case 2:
				info.a = LEGAL_KEYWORD_SOAP_KEY;
				info.e = n.STRING_CLASS;
				info.b = "";
		}
	}

	public int getRetailerCountryId() {
		return retailerCountryId;
	}

	public void setLegalKeyword(LegalKeyword legalKeyword) {
		this.legalKeyword = legalKeyword;
	}

	public void setPreferredLanguage(String preferredLanguage) {
		this.preferredLanguage = preferredLanguage;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

	public void setRetailerCountryId(int retailerCountryId) {
		this.retailerCountryId = retailerCountryId;
	}
}
