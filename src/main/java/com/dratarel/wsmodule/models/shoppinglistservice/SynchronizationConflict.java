/*
 * Groups three conflict collections from one parsed reply: list conflicts, item conflicts and
 * forbidden names. The constructor builds each one from the value under its key through that
 * collection's own constructor. A present key therefore always yields a non-null, possibly empty,
 * collection, and an absent key leaves the field null. Output uses indices 0 to 2 in the same
 * order in getProperty and getPropertyInfo, each declared as n.VECTOR_CLASS.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class SynchronizationConflict extends a_2 implements Serializable, g {

	public SynchronizationConflictList listConflicts;

	public SynchronizationConflictItems itemConflicts;

	public SynchronizationConflictForbiddenNames forbiddenNames;

	public SynchronizationConflict() {
	}

	public SynchronizationConflict(Object o, ExtendedSoapSerializationEnvelope envelope) {

		super();

		// A null argument leaves all three collections null, which is the same state the
		// no-argument constructor gives.
		if (o == null) {
			return;
		}

		o vector = (o) o;

		if (vector.c("listConflicts")) {

			Object listConflicts = vector.a("listConflicts");
			SynchronizationConflictList listConflictList = new SynchronizationConflictList(listConflicts, envelope);
			this.listConflicts = listConflictList;
		}

		if (vector.c("itemConflicts")) {

			Object itemConflicts = vector.a("itemConflicts");
			SynchronizationConflictItems itemConflictItem = new SynchronizationConflictItems(itemConflicts, envelope);
			this.itemConflicts = itemConflictItem;
		}

		if (vector.c("forbiddenNames")) {

			Object forbiddenNames = vector.a("forbiddenNames");
			SynchronizationConflictForbiddenNames conflictForbiddenName = new SynchronizationConflictForbiddenNames(
					forbiddenNames, envelope);
			this.forbiddenNames = conflictForbiddenName;

		}
	}

	public SynchronizationConflictForbiddenNames getForbiddenNames() {
		return forbiddenNames;
	}

	public SynchronizationConflictItems getItemConflicts() {
		return itemConflicts;
	}

	public SynchronizationConflictList getListConflicts() {
		return listConflicts;
	}

	/**
	 * Only forbiddenNames is swapped for p.NullSkip when null; a null listConflicts or
	 * itemConflicts is returned as null, and so is any index outside 0 to 2.
	 */
	public Object getProperty(int index) {
		Object result = null;

		if (index == 0) {
			result = listConflicts;
		}
		if (index == 1) {
			result = itemConflicts;
		}
		if (index == 2) {
			if (forbiddenNames != null) {
				result = forbiddenNames;
			} else
				result = (p.NullSkip);
		}

		return result;
	}

	/**
	 * Must stay equal to the number of index branches in getProperty and getPropertyInfo.
	 */
	public int getPropertyCount() {
		return 3;
	}

	public void getPropertyInfo(int index, Hashtable arg1, n info) {
		if (index == 0) {

			info.e = n.VECTOR_CLASS;
			info.a = "listConflicts";
			info.b = "";
		}

		if (index == 1) {

			info.e = n.VECTOR_CLASS;
			info.a = "itemConflicts";
			info.b = "";
		}

		if (index == 2) {

			info.e = n.VECTOR_CLASS;
			info.a = "forbiddenNames";
			info.b = "";
		}
	}

	public void setForbiddenNames(SynchronizationConflictForbiddenNames forbiddenNames) {
		this.forbiddenNames = forbiddenNames;
	}



	public void setItemConflicts(SynchronizationConflictItems itemConflicts) {
		this.itemConflicts = itemConflicts;
	}

	public void setListConflicts(SynchronizationConflictList listConflicts) {
		this.listConflicts = listConflicts;
	}

	/**
	 * Values written by index are dropped; change the collections through the setters instead.
	 */
	public void setProperty(int arg0, Object arg1) {

	}

}
