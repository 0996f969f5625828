/*
 * Carries a search-by-ingredients request: a list of ingredient names, shop ids, a limit, an
 * offset and a country id. The constructor reads each field only when soapob.c reports its name
 * and leaves the rest null. The indexed output puts shops, limit, offset and countryId at 0 to 3
 * and the ingredients after them, so the read order and the output order differ. getProperty,
 * getPropertyCount and getPropertyInfo share this layout and must change together.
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

public class SearchByIngredients extends a_2 implements Serializable, g {

	public SearchByIngredients(Object o, ExtendedSoapSerializationEnvelope soap) {
		if (o == null) {
			return;
		}

		o soapob = (o) (a_2) o;

		// ingredient is created only when an ingredient entry exists; otherwise it stays null.
		if (soapob.c("ingredient")) {
			int size = soapob.getPropertyCount();
			ingredient = new ArrayList<String>();
			// Scans all positions and keeps, in source order, the text of every entry named
			// "ingredient" whose info.h() is non-null. Other fields at those positions are
			// ignored.
			for (int i = 0; i < size; i++) {
				n info = new n();
				soapob.a(i, info);
				if (info.h() != null && info.a.equals("ingredient")) {
					String j = info.h().toString();
					ingredient.add(j);
				}
			}
		}
		if (soapob.c("shops")) {
			Object shops = (Object) soapob.a("shops");
			// The raw shops value is passed to ShopIds with the same envelope rather than being
			// parsed here.
			this.shops = new ShopIds(shops, soap);
		}
		if (soapob.c("limit")) {
			Object limit = (Object) soapob.a("limit");
			// With an exact p, the text is parsed, so "20" gives limit 20, and non-numeric text
			// throws NumberFormatException. An Integer is used as is.
			if (limit != null && limit.getClass().equals(p.class)) {

				p j = (p) limit;
				if (j.toString() != null) {
					this.limit = Integer.parseInt(j.toString());
				}
			} else if (limit != null && limit instanceof Integer) {
				this.limit = (Integer) limit;
			}
		}
		if (soapob.c("offset")) {
			Object offset = (Object) soapob.a("offset");
			if (offset != null && offset.getClass().equals(p.class)) {

				p j = (p) offset;
				if (j.toString() != null) {
					this.offset = Integer.parseInt(j.toString());
				}
			} else if (offset != null && offset instanceof Integer) {
				this.offset = (Integer) offset;
			}
		}
		if (soapob.c("countryId")) {
			Object countryId = (Object) soapob.a("countryId");
			if (countryId != null && countryId.getClass().equals(p.class)) {

				p j = (p) countryId;
				if (j.toString() != null) {
					this.countryId = j.toString();
				} else {
					return;
				}
			} else if (countryId != null && countryId instanceof String) {
				this.countryId = (String) countryId;
			} else {
				return;
			}
		}

	}

	public SearchByIngredients() {
		super();
	}

	public String getCountryId() {
		return countryId;
	}

	public ArrayList<String> getIngredient() {
		return ingredient;
	}

	public Integer getLimit() {
		return limit;
	}

	public Integer getOffset() {
		return offset;
	}

	/**
	 * Each of the four fixed fields that is null comes back as p.NullSkip. With ingredients
	 * ["egg", "milk"], index 4 returns "egg" and index 5 returns "milk".
	 */
	public Object getProperty(int index) {

		if (index == 0) {
			if (this.shops != null) {
				return shops;
			} else {
				return p.NullSkip;
			}
		}

		if (index == 1) {
			if (this.limit != null) {
				return limit;
			} else {
				return p.NullSkip;
			}
		}

		if (index == 2) {
			if (this.offset != null) {
				return offset;
			} else {
				return p.NullSkip;
			}
		}

		if (index == 3) {
			if (this.countryId != null) {
				return countryId;
			} else {
				return p.NullSkip;
			}
		}

		if (index >= 4 && index < this.ingredient.size() + 4) {
			return ingredient.get(index - 4);
		}

		return null;
	}

	/**
	 * A null ingredient list still leaves the four fixed fields, so the count is 4; two
	 * ingredients give 6.
	 */
	public int getPropertyCount() {
		return this.ingredient == null ? 4 : this.ingredient.size() + 4;
	}

	/**
	 * Only shops is typed as VECTOR_CLASS. limit and offset are INTEGER_CLASS, while countryId and
	 * every ingredient are STRING_CLASS.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void getPropertyInfo(int index, Hashtable arg1, n info) {

		if (index == 0) {
			info.e = n.VECTOR_CLASS;
			info.a = "shops";
			info.b = "";
		}

		if (index == 1) {
			info.e = n.INTEGER_CLASS;
			info.a = "limit";
			info.b = "";
		}

		if (index == 2) {
			info.e = n.INTEGER_CLASS;
			info.a = "offset";
			info.b = "";
		}

		if (index == 3) {
			info.e = n.STRING_CLASS;
			info.a = "countryId";
			info.b = "";
		}

		if (index >= 4 && index <= this.ingredient.size() + 4) {
			info.e = n.STRING_CLASS;
			info.a = "ingredient";
			info.b = "";
		}

	}

	public ShopIds getShops() {
		return shops;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public void setIngredient(ArrayList<String> ingredient) {
		this.ingredient = ingredient;
	}

	public void setLimit(Integer limit) {
		this.limit = limit;
	}

	public void setOffset(Integer offset) {
		this.offset = offset;
	}

	public void setProperty(int index, Object value) {
	}

	public void setShops(ShopIds shops) {
		this.shops = shops;
	}

	private String countryId;
	private ArrayList<String> ingredient;
	private Integer limit;
	private Integer offset;
	private ShopIds shops;
}
