/*
 * Wraps the result of a registration call: the MobileRegistration record and the list of
 * invalid-input messages. The constructor reads both by name from an o instance. It hands the
 * nested record to envelope.get and the list to InvalidInputs. getProperty and getPropertyInfo
 * expose them at indices 0 and 1, with p.NullSkip for an unset one.
 */
package com.dratarel.wsmodule.models.registrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.InvalidInputs;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * <table>
 * <tr>
 * <td>invalidInputItems</td>
 * <td>Liste aller Fehler- oder Warnmeldungen.</td>
 * </tr>
 * </table>
 */
public class RegistrationResponse extends a_2 implements
		Serializable, g {

	private MobileRegistration mobileRegistration;
	private InvalidInputs invalidInputItems;

	public RegistrationResponse() {

	}

	/**
	 * Package-private; a null input leaves both fields null.
	 */
	RegistrationResponse(Object input, ExtendedSoapSerializationEnvelope envelope) {

		if (input == null)
			return;
		o source = (o) input;

		if (source.c("mobileRegistration")) {

			// Conversion of the nested record is left to envelope.get with the target class, and
			// the cast expects a MobileRegistration back.
			mobileRegistration = (MobileRegistration) envelope.get(
					source.a("mobileRegistration"), MobileRegistration.class);

		}
		if (source.c("invalidInputItems")) {

			Object value = null;
			value = source.a("invalidInputItems");
			// The raw value is passed on as is; building the list is left to InvalidInputs.
			invalidInputItems = new InvalidInputs(value, envelope);
		}
	}

	public InvalidInputs getInvalidInputItems() {
		return invalidInputItems;
	}

	public MobileRegistration getMobileRegistration() {
		return mobileRegistration;
	}

	@Override
	public Object getProperty(int id) {
		switch (id) {
		case 0:
			if (mobileRegistration != null)
				return mobileRegistration;
			else
				return p.NullSkip;
		case 1:
			if (invalidInputItems != null)
				return invalidInputItems;
			else
				return p.NullSkip;
		default:
			return null;
		}
	}

	@Override
	public int getPropertyCount() {
		// Two, matching indices 0 and 1.
		return 2;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int id, Hashtable properties, n info) {
		if (id == 0) {
			// Index 0 is typed with MobileRegistration.class itself, while the list at index 1
			// uses n.VECTOR_CLASS.
			info.e = MobileRegistration.class;
			info.a = "mobileRegistration";
			info.b = "";
		}
		if (id == 1) {
			info.e = n.VECTOR_CLASS;
			info.a = "invalidInputItems";
			info.b = "";
		}
	}

	public void setInvalidInputItems(InvalidInputs invalidInputItems) {
		this.invalidInputItems = invalidInputItems;
	}

	public void setMobileRegistration(MobileRegistration mobileRegistration) {
		this.mobileRegistration = mobileRegistration;
	}

	@Override
	public void setProperty(int id, Object value) {

	}

}
