/*
 * Holds the parameters of a tag search (shop ids, paging limit and offset, a country id and a list
 * of tags) and maps them to and from an indexed property table. The parsing constructor reads each
 * known name from an o instance. getPropertyCount, getProperty and getPropertyInfo expose the same
 * data by index: 0 shops, 1 limit, 2 offset, 3 countryId, then one entry per tag from 4 onward.
 * Unset fixed fields are returned as p.NullSkip. Values otherwise arrive through the setters.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.ShopIds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class SearchByTags extends a_2 implements
		Serializable, g {

	private ShopIds shops;
	private Integer limit;
	private Integer offset;
	private String countryId;
	/**
	 * Tag values in source order; they sit at indices 4 and up, so the list size sets the property
	 * count.
	 */
	private ArrayList<String> tag;

	public SearchByTags() {

	}

	/**
	 * A null input leaves every field unset, as the no-argument constructor does. A name absent
	 * from the source also leaves its field null.
	 */
	public SearchByTags(Object input, ExtendedSoapSerializationEnvelope envelope) {
		if (input == null)
			return;
		o source = (o) input;

		if (source.c("tag")) {

			int length = source.getPropertyCount();
			tag = new ArrayList<String>();

			// collect every property named "tag"
			for (int i = 0; i < length; i++) {

				// A fresh n per index is filled by source.a(i, field). Only entries whose a equals
				// "tag" and whose h() is non-null are kept, so repeated "tag" entries collect into
				// one list in source order: the order tag, limit, tag yields two items.
				n field = new n();
				source.a(i, field);
				if (field.h() == null) {
					continue;
				}

				if (field.a.equals("tag")) {
					String tagItem = field.h().toString();
					tag.add(tagItem);
				}
			}
		}
		if (source.c("shops")) {

			Object value = null;
			value = source.a("shops");
			// Conversion of the raw value is left to ShopIds.
			shops = new ShopIds(value, envelope);
		}
		if (source.c("limit")) {

			Object value = null;
			value = source.a("limit");
			// A p value is parsed from its text ("20" gives 20), an Integer is taken as is, and
			// any other type leaves limit null. Non-numeric text makes parseInt throw
			// NumberFormatException out of the constructor.
			if (value == null) {

			} else if (value.getClass().equals(p.class)) {

				p primitive = (p) value;
				if (primitive.toString() == null) {

				} else {
					limit = Integer.parseInt(primitive.toString());
				}
			} else if (value instanceof Integer) {
				limit = (Integer) value;
			}
		}
		if (source.c("offset")) {

			Object value = null;
			value = source.a("offset");
			// Same conversion as limit: text is parsed, an Integer is kept, other types are
			// ignored.
			if (value == null) {

			} else if (value.getClass().equals(p.class)) {

				p primitive = (p) value;
				if (primitive.toString() == null) {

				} else {
					offset = Integer.parseInt(primitive.toString());
				}
			} else if (value instanceof Integer) {
				offset = (Integer) value;
			}
		}
		if (source.c("countryId")) {

			Object value = null;
			value = source.a("countryId");
			// The text of a p value or a String is kept; any other type leaves countryId null.
			if (value == null) {

			} else if (value.getClass().equals(p.class)) {

				p primitive = (p) value;
				if (primitive.toString() == null) {

				} else {
					countryId = primitive.toString();
				}
			} else if (value instanceof String) {
				countryId = (String) value;
			}
		}
	}

	public String getCountryId() {
		return countryId;
	}

	public Integer getLimit() {
		return limit;
	}

	public Integer getOffset() {
		return offset;
	}

	@Override
	public Object getProperty(int id) {
		switch (id) {
		case 0:
			if (shops != null)
				return shops;
			else
				return p.NullSkip;
		case 1:
			if (limit != null)
				return limit;
			else
				return p.NullSkip;
		case 2:
			if (offset != null)
				return offset;
			else
				return p.NullSkip;
		case 3:
			if (countryId != null)
				return countryId;
			else
				return p.NullSkip;
		default:
			// tags follow the four fixed properties
			if (id < tag.size() + 4 && id >= 4) {
				// With two tags, id 4 gives the first and id 5 the second; id 6 or above falls
				// through to null.
				return tag.get(id - 4);
			}
			return null;
		}
	}

	@Override
	public int getPropertyCount() {
		// Reads tag.size(), so tag must be non-null here. It is set by setTag, or by the parsing
		// constructor only when a "tag" property exists. Two tags give 4 + 2 = 6.
		int count = tag.size();
		return 4 + count;
	}

	@Override
	public void getPropertyInfo(int id, Hashtable properties, n info) {
		// Sets e to a type constant and a to the name string for each index, following the same
		// layout as getProperty; b is left empty.
		if (id == 0) {
			info.e = n.VECTOR_CLASS;
			info.a = "shops";
			info.b = "";
		}
		if (id == 1) {
			info.e = n.INTEGER_CLASS;
			info.a = "limit";
			info.b = "";
		}
		if (id == 2) {
			info.e = n.INTEGER_CLASS;
			info.a = "offset";
			info.b = "";
		}
		if (id == 3) {
			info.e = n.STRING_CLASS;
			info.a = "countryId";
			info.b = "";
		}
		if (id >= 4 && id <= tag.size() + 4) {
			// Every tag index gets the same name "tag", so the list goes out as repeated "tag"
			// entries, the form the constructor collects.
			info.e = n.STRING_CLASS;
			info.a = "tag";
			info.b = "";
		}
	}

	public ShopIds getShops() {
		return shops;
	}

	public ArrayList<String> getTag() {
		return tag;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public void setLimit(Integer limit) {
		this.limit = limit;
	}

	public void setOffset(Integer offset) {
		this.offset = offset;
	}

	@Override
	public void setProperty(int id, Object value) {

	}

	public void setShops(ShopIds shops) {
		this.shops = shops;
	}

	public void setTag(ArrayList<String> tag) {
		this.tag = tag;
	}

}
