/*
 * Holds a mobile registration record: a record id, a user hash, a password hash and a user id. It
 * is read by name from an o instance and exposed by index for serialization. The hashes travel
 * under the short names "u" and "p", which the constructor, getProperty and getPropertyInfo share
 * in the layout 0 u, 1 p, 2 id, 3 userId.
 */
package com.dratarel.wsmodule.models.registrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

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
 * <td>passHash</td>
 * <td>Hash des Benutzerpasswortes.</td>
 * </tr>
 * <tr>
 * <td>userHash</td>
 * <td>Hashwert des Benutzernamens.</td>
 * </tr>
 * </table>
 */
public class MobileRegistration extends a_2 implements
		Serializable, g {

	private Integer id;
	private String userHash;
	private String passHash;
	private Integer userId;

	public MobileRegistration() {

	}

	/**
	 * Package-private; null input leaves all four fields null, and a missing name leaves its field
	 * null.
	 */
	MobileRegistration(Object input, ExtendedSoapSerializationEnvelope envelope) {

		if (input == null)
			return;
		o source = (o) input;

		// The wire name "u" fills userHash from a p value's text or a String.
		if (source.c("u")) {

			Object value = null;
			value = source.a("u");
			if (value == null) {

			} else if (value.getClass().equals(p.class)) {

				p primitive = (p) value;
				if (primitive.toString() == null) {

				} else {
					userHash = primitive.toString();
				}
			} else if (value instanceof String) {
				userHash = (String) value;
			}
		}
		// "p" here is the property name for passHash, separate from the class p used for the type
		// check below.
		if (source.c("p")) {

			Object value = null;
			value = source.a("p");
			if (value == null) {

			} else if (value.getClass().equals(p.class)) {

				p primitive = (p) value;
				if (primitive.toString() == null) {

				} else {
					passHash = primitive.toString();
				}
			} else if (value instanceof String) {
				passHash = (String) value;
			}
		}

		// A p value is parsed from its text ("15" gives 15), and an Integer is used directly.
		// Non-numeric text throws NumberFormatException.
		if (source.c("id")) {

			Object value = null;
			value = source.a("id");
			if (value == null) {

			} else if (value.getClass().equals(p.class)) {

				p primitive = (p) value;
				if (primitive.toString() == null) {

				} else {
					id = Integer.parseInt(primitive.toString());
				}
			} else if (value instanceof Integer) {
				id = (Integer) value;
			}
		}
		// userId follows the same rule as id.
		if (source.c("userId")) {

			Object value = null;
			value = source.a("userId");
			if (value == null) {

			} else if (value.getClass().equals(p.class)) {

				p primitive = (p) value;
				if (primitive.toString() == null) {

				} else {
					userId = Integer.parseInt(primitive.toString());
				}
			} else if (value instanceof Integer) {
				userId = (Integer) value;
			}
		}
	}

	private void setId(Integer id) {
		this.id = id;
	}

	private void setPassHash(String passHash) {
		this.passHash = passHash;
	}

	private void setUserHash(String userHash) {
		this.userHash = userHash;
	}

	/**
	 * Takes an int that is boxed into the Integer field, so null cannot be set this way.
	 */
	private void setUserId(int userId) {
		this.userId = userId;
	}

	public Integer getId() {
		return id;
	}

	public String getPassHash() {
		return passHash;
	}

	@Override
	public Object getProperty(int id) {
		// Indices 0 to 2 substitute p.NullSkip for null. Index 3 returns userId directly, so an
		// unset userId comes back as null.
		switch (id) {
		case 0:
			if (userHash != null)
				return userHash;
			else
				return p.NullSkip;
		case 1:
			if (passHash != null)
				return passHash;
			else
				return p.NullSkip;
		case 2:
			// this.id reaches the field, since the parameter id shadows it.
			if (this.id != null)
				return this.id;
			else
				return p.NullSkip;
		case 3:
			return userId;
		default:
			return null;
		}
	}

	@Override
	public int getPropertyCount() {
		// Four, matching the indices 0 to 3 of getProperty.
		return 4;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int id, Hashtable properties, n info) {
		if (id == 0) {
			info.e = n.STRING_CLASS;
			info.a = "u";
			info.b = "";
		}
		if (id == 1) {
			info.e = n.STRING_CLASS;
			info.a = "p";
			info.b = "";
		}
		if (id == 2) {
			info.e = n.INTEGER_CLASS;
			info.a = "id";
			info.b = "";
		}
		if (id == 3) {
			info.e = n.INTEGER_CLASS;
			info.a = "userId";
			info.b = "";
		}
	}

	public String getUserHash() {
		return userHash;
	}

	public Integer getUserId() {
		return userId;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void setProperty(int id, Object value) {

	}
}
