/*
 * Holds a list id, its name and a sort position, and writes them to a Parcel so the value can pass
 * between Android components.
 */
package com.dratarel.vplidl.model.list;

import android.os.Parcel;
import android.os.Parcelable;

public class SortListInfo implements Parcelable {

	public long listId;
	public String name;
	/**
	 * Stays -1 when the two-argument constructor is used.
	 */
	public int sortOrder = -1;

	public SortListInfo(long listId, String name) {
		this.listId = listId;
		this.name = name;
	}

	public SortListInfo(long listId, String name, int sortOrder) {
		this.listId = listId;
		this.name = name;
		this.sortOrder = sortOrder;
	}

	/**
	 * Reads the fields in the same order writeToParcel writes them; changing one order without the
	 * other corrupts the values.
	 */
	private SortListInfo(Parcel in) {
		listId = in.readLong();
		name = in.readString();
		sortOrder = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(listId);
		out.writeString(name);
		out.writeInt(sortOrder);
	}

	public static final Parcelable.Creator<SortListInfo> CREATOR = new Parcelable.Creator<SortListInfo>() {
		public SortListInfo createFromParcel(Parcel in) {
			return new SortListInfo(in);
		}

		public SortListInfo[] newArray(int size) {
			return new SortListInfo[size];
		}
	};

}
