/*
 * Maps one shopping-list record between a parsed reply and typed public fields. The two-argument
 * constructor walks the incoming object key by key. It turns text values into Integer, Boolean or
 * Date, hands nested lists to ShoppingListResultItems and ShoppingListResultMembers, and passes
 * nested people to envelope.get. For output, getPropertyCount, getProperty and getPropertyInfo
 * share one fixed index order, from 0 for id to 10 for members, so a field moved in one of them
 * must move in the other two.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class ShoppingListResult extends a_2 implements Serializable, g {

	public Integer id;

	public String name;

	public ShoppingListResultItems items;

	public Boolean teamList;

	public Boolean read;

	public Boolean owned;

	public VpFriend owner;

	public VpFriend edited;

	public Date editedOn;

	public Date createdOn;

	public ShoppingListResultMembers members;

	public ShoppingListResult() {

	}

	/**
	 * With null input every field stays null, the same state as the no-argument constructor.
	 * Otherwise each key is read only when vector.c(key) is true, so an absent key also leaves its
	 * field null.
	 */
	public ShoppingListResult(Object o, ExtendedSoapSerializationEnvelope envelope) {

		super();

		if (o == null) {
			return;
		}

		o vector = (o) o;

		if (vector.c("id")) {
			Object id = vector.a("id");
			// The test is on the exact class p, not instanceof, so a subclass of p skips this
			// branch and leaves id null. A text that is not a whole number, such as "12a", makes
			// parseInt throw NumberFormatException and aborts the whole constructor.
			if (id != null && id.getClass().equals(p.class)) {
				p j = (p) id;

				if (j.toString() != null) {
					this.id = Integer.parseInt(j.toString());
				}

			} else if (id != null && id instanceof Integer) {
				this.id = (Integer) id;
			}
		}

		if (vector.c("name")) {
			Object name = vector.a("name");
			if (name != null && name.getClass().equals(p.class)) {
				p j = (p) name;

				if (j.toString() != null) {
					this.name = j.toString();
				}

			} else if (name != null && name instanceof String) {
				this.name = (String) name;
			}
		}

		if (vector.c("items")) {
			Object items = vector.a("items");
			// The nested list is built even when the value under "items" is null, because that
			// constructor then returns an empty list, so items is non-null whenever the key
			// exists.
			ShoppingListResultItems shoppingListResultItem = new ShoppingListResultItems(items, envelope);
			this.items = shoppingListResultItem;
		}

		if (vector.c("teamList")) {
			Object teamList = vector.a("teamList");
			if (teamList != null && teamList.getClass().equals(p.class)) {
				p j = (p) teamList;

				if (j.toString() != null) {
					// Boolean.valueOf gives true only for "true" in any letter case; "1", "yes" or
					// an empty text all give false, not null.
					this.teamList = Boolean.valueOf(j.toString());
				}

			} else if (teamList != null && teamList instanceof Boolean) {
				this.teamList = (Boolean) teamList;
			}
		}

		if (vector.c("read")) {
			Object read = vector.a("read");
			if (read != null && read.getClass().equals(p.class)) {
				p j = (p) read;

				if (j.toString() != null) {
					this.read = Boolean.valueOf(j.toString());
				}

			} else if (read != null && read instanceof Boolean) {
				this.read = (Boolean) read;
			}
		}

		if (vector.c("owned")) {
			Object owned = vector.a("owned");
			if (owned != null && owned.getClass().equals(p.class)) {
				p j = (p) owned;

				if (j.toString() != null) {
					this.owned = Boolean.valueOf(j.toString());
				}

			} else if (owned != null && owned instanceof Boolean) {
				this.owned = (Boolean) owned;
			}
		}

		if (vector.c("owner")) {
			Object owner = vector.a("owner");
			// The raw value goes unchanged to envelope.get with VpFriend.class and the result is
			// cast, so a result of another type throws ClassCastException here.
			this.owner = (VpFriend) envelope.get(owner, VpFriend.class);
		}

		if (vector.c("edited")) {
			Object edited = vector.a("edited");
			this.edited = (VpFriend) envelope.get(edited, VpFriend.class);
		}

		if (vector.c("editedOn")) {
			Object editedOn = vector.a("editedOn");

			if (editedOn != null && editedOn.getClass().equals(p.class)) {
				p j = (p) editedOn;

				if (j.toString() != null) {
					// Date text is converted by Helper.ConvertFromWebService, a value that is
					// already a Date is kept as is, and any other type leaves editedOn null;
					// createdOn below follows the same two paths.
					this.editedOn = Helper.ConvertFromWebService(j.toString());
				}

			} else if (editedOn != null && editedOn instanceof Date) {
				this.editedOn = (Date) editedOn;
			}

		}

		if (vector.c("createdOn")) {
			Object createdOn = vector.a("createdOn");

			if (createdOn != null && createdOn.getClass().equals(p.class)) {
				p j = (p) createdOn;

				if (j.toString() != null) {
					this.createdOn = Helper.ConvertFromWebService(j.toString());
				}

			} else if (createdOn != null && createdOn instanceof Date) {
				this.createdOn = (Date) createdOn;
			}

		}

		if (vector.c("members")) {
			Object members = vector.a("members");
			ShoppingListResultMembers shoppingListResultMembers = new ShoppingListResultMembers(members, envelope);
			this.members = shoppingListResultMembers;
		}
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public VpFriend getEdited() {
		return edited;
	}

	public Date getEditedOn() {
		return editedOn;
	}

	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	public ShoppingListResultItems getItems() {
		return items;
	}

	public ShoppingListResultMembers getMembers() {
		return members;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	public VpFriend getOwner() {
		return owner;
	}

	/**
	 * The order must match getPropertyInfo: 0 id, 1 name, 2 items, 3 teamList, 4 read, 5 owned, 6
	 * owner, 7 edited, 8 editedOn, 9 createdOn, 10 members. Any index outside 0 to 10 returns
	 * null.
	 */
	public Object getProperty(int index) {
		Object result = null;

		if (index == 0) {
			result = id;
		}
		if (index == 1) {
			result = name;
		}

		if (index == 2) {
			// Only the two list fields, items and members, return p.NullSkip in place of null; the
			// scalar and VpFriend fields are returned as null.
			if (items != null)
				result = items;
			else
				result = (p.NullSkip);
		}

		if (index == 3) {
			result = teamList;
		}

		if (index == 4) {
			result = read;
		}
		if (index == 5) {
			result = owned;
		}
		if (index == 6) {
			result = owner;
		}
		if (index == 7) {
			result = edited;
		}

		if (index == 8) {
			result = editedOn;
		}

		if (index == 9) {
			result = createdOn;
		}

		if (index == 10) {
			if (members != null)
				result = members;
			else
				result = (p.NullSkip);
		}

		return result;
	}

	/**
	 * Must equal the number of indices handled by getProperty and getPropertyInfo; raising it
	 * without adding a branch yields null values and an untouched info.
	 */
	public int getPropertyCount() {
		return 11;
	}

	/**
	 * Fills info for one index: info.a gets the field name, info.e a type and info.b the empty
	 * string. For example, index 6 sets info.e to VpFriend.class and info.a to "owner". Indices
	 * outside 0 to 10 leave info as it was passed in.
	 */
	public void getPropertyInfo(int index, Hashtable arg1, n info) {
		if (index == 0) {
			info.e = n.INTEGER_CLASS;
			info.a = "id";
			info.b = "";
		}

		if (index == 1) {
			info.e = n.STRING_CLASS;
			info.a = "name";
			info.b = "";
		}

		if (index == 2) {
			info.e = n.VECTOR_CLASS;
			info.a = "items";
			info.b = "";
		}

		if (index == 3) {
			info.e = n.BOOLEAN_CLASS;
			info.a = "teamList";
			info.b = "";
		}

		if (index == 4) {
			info.e = n.BOOLEAN_CLASS;
			info.a = "read";
			info.b = "";
		}

		if (index == 5) {
			info.e = n.BOOLEAN_CLASS;
			info.a = "owned";
			info.b = "";
		}

		if (index == 6) {
			info.e = VpFriend.class;
			info.a = "owner";
			info.b = "";
		}

		if (index == 7) {
			info.e = VpFriend.class;
			info.a = "edited";
			info.b = "";
		}

		if (index == 8) {
			info.e = n.STRING_CLASS;
			info.a = "editedOn";
			info.b = "";
		}

		if (index == 9) {
			info.e = n.STRING_CLASS;
			info.a = "createdOn";
			info.b = "";
		}

		if (index == 10) {
			info.e = n.VECTOR_CLASS;
			info.a = "members";
			info.b = "";

		}

	}

	public Boolean isOwned() {
		return owned;
	}

	public Boolean isRead() {
		return read;
	}

	public Boolean isTeamList() {
		return teamList;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public void setEdited(VpFriend edited) {
		this.edited = edited;
	}

	public void setEditedOn(Date editedOn) {
		this.editedOn = editedOn;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setItems(ShoppingListResultItems items) {
		this.items = items;
	}

	public void setMembers(ShoppingListResultMembers members) {
		this.members = members;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOwned(Boolean owned) {
		this.owned = owned;
	}

	public void setOwner(VpFriend owner) {
		this.owner = owner;
	}

	/**
	 * Values written by index are dropped; fields change only through the public fields and
	 * setters.
	 */
	public void setProperty(int index, Object arg1) {

	}

	public void setRead(Boolean read) {
		this.read = read;
	}

	public void setTeamList(Boolean teamList) {
		this.teamList = teamList;
	}
}
