/*
 * Carries a share request made of one list id, an optional message and any number of user ids.
 * Parsing reads shoppingListId and message by key, but gathers user ids by scanning every
 * property, because that key occurs once per id. On output, index 0 is shoppingListId, index 1 is
 * message, and each index from 2 up is one user id, so getPropertyCount grows with the list.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Bean used for sharing a shopping list to friends
 * 
 */
public class ShoppingListToVpFriends extends a_2 implements Serializable, g {

	public ArrayList<Integer> userId;
	public Integer shoppingListId;
	public String message;

	public ShoppingListToVpFriends() {
	}

	public ShoppingListToVpFriends(Object o, ExtendedSoapSerializationEnvelope envelope) {

		super();

		if (o == null) {
			return;
		}

		o vector = (o) o;

		if (vector.c("shoppingListId")) {
			Object id = vector.a("shoppingListId");
			if (id != null && id.getClass().equals(p.class)) {
				p j = (p) id;

				if (j.toString() != null) {
					this.shoppingListId = Integer.parseInt(j.toString());
				}

			} else if (id != null && id instanceof Integer) {
				this.shoppingListId = (Integer) id;
			}
		}

		// When the key is absent, userId stays null, and getPropertyCount counts that as zero ids.
		if (vector.c("userId")) {

			// The scan covers every property, not just those named userId. A property is kept only
			// if its h() is non-null and its a equals "userId", and its text must parse as an
			// integer or the constructor throws NumberFormatException.
			int rCount = vector.getPropertyCount();
			userId = new ArrayList<Integer>();

			// userId is a repeated element, so every property with that name is collected
			for (int i = 0; i < rCount; i++) {

				n property = new n();

				vector.a(i, property);

				if (property.h() != null && property.a.equals("userId")) {
					Integer amount = Integer.parseInt(property.h().toString());
					userId.add(amount);
				}
			}
		}

		if (vector.c("message")) {

			Object message = vector.a("message");

			if (message != null && message.getClass().equals(p.class)) {
				p j = (p) message;

				if (j.toString() != null) {
					this.message = j.toString();
				}

			} else if (message != null && message instanceof String) {
				this.message = (String) message;
			}
		}

	}

	public String getMessage() {
		return message;
	}

	public Object getProperty(int index) {
		Object result = null;

		if (index == 0) {
			result = shoppingListId;
		}
		if (index == 1) {
			// A missing message comes out as p.NullSkip, while a missing shoppingListId comes out
			// as null.
			if (message != null)
				result = message;
			else
				result = (p.NullSkip);
		}

		// Example: with userId [7, 9] the count is 4, index 2 returns 7 and index 3 returns 9;
		// index 4 or more returns null.
		if (index >= 2 && userId != null && index < userId.size() + 2) {
			result = userId.get(index - 2);
		}

		return result;
	}

	public int getPropertyCount() {
		return 2 + (userId == null ? 0 : userId.size());
	}

	public void getPropertyInfo(int index, Hashtable arg1, n info) {

		if (index == 0) {
			info.e = n.INTEGER_CLASS;
			info.a = "shoppingListId";
			info.b = "";
		}

		if (index == 1) {
			info.e = n.STRING_CLASS;
			info.a = "message";
			info.b = "";
		}

		if (index >= 2 && index <= userId.size() + 2) {
			info.e = n.INTEGER_CLASS;
			info.a = "userId";
			info.b = "";
		}
	}

	public Integer getShoppingListId() {
		return shoppingListId;
	}

	public ArrayList<Integer> getUserId() {
		return userId;
	}

	public void setMessage(String param) {
		this.message = param;
	}

	public void setProperty(int index, Object o) {
	}

	public void setShoppingListId(Integer param) {
		this.shoppingListId = param;
	}

	public void setUserId(ArrayList<Integer> userId) {
		this.userId = userId;
	}
}
