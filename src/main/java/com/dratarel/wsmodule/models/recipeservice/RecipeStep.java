/*
 * Builds a recipe step from a parsed a_2 structure and exposes it again as five indexed
 * properties. The constructor copies number, imageId, name, description and videoUrl, but only
 * those whose names soapob.c reports; the rest stay null. getProperty, getPropertyCount and
 * getPropertyInfo share one index order: 0 number, 1 imageId, 2 name, 3 description, 4 videoUrl.
 * They must be changed together.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class RecipeStep extends a_2 implements Serializable, g {

	/**
	 * A null argument leaves every field null, the same as the no-argument constructor.
	 */
	public RecipeStep(Object o, ExtendedSoapSerializationEnvelope soap) {
		if (o == null) {
			return;
		}

		// The argument must be castable to a_2 and then to o, otherwise ClassCastException is
		// thrown before any field is set.
		o soapob = (o) (a_2) o;

		if (soapob.c("number")) {
			Object number = (Object) soapob.a("number");
			// The getClass().equals test matches p exactly, so a subclass of p falls to the
			// instanceof branch. A p whose text is "12" gives number 12, and text that is not an
			// integer makes Integer.parseInt throw NumberFormatException out of the constructor.
			if (number != null && number.getClass().equals(p.class)) {

				p j = (p) number;
				if (j.toString() != null) {
					this.number = Integer.parseInt(j.toString());
				}
			} else if (number != null && number instanceof Integer) {
				this.number = (Integer) number;
			}
		}
		if (soapob.c("imageId")) {
			Object imageId = (Object) soapob.a("imageId");
			if (imageId != null && imageId.getClass().equals(p.class)) {

				p j = (p) imageId;
				if (j.toString() != null) {
					this.imageId = Integer.parseInt(j.toString());
				}
			} else if (imageId != null && imageId instanceof Integer) {
				this.imageId = (Integer) imageId;
			}
		}
		if (soapob.c("name")) {
			Object name = (Object) soapob.a("name");
			if (name != null && name.getClass().equals(p.class)) {

				p j = (p) name;
				if (j.toString() != null) {
					this.name = j.toString();
				}
			} else if (name != null && name instanceof String) {
				this.name = (String) name;
			}
		}
		if (soapob.c("description")) {
			Object description = (Object) soapob.a("description");
			if (description != null && description.getClass().equals(p.class)) {

				p j = (p) description;
				if (j.toString() != null) {
					this.description = j.toString();
				}
			} else if (description != null && description instanceof String) {
				this.description = (String) description;
			}
		}
		if (soapob.c("videoUrl")) {
			Object videoUrl = (Object) soapob.a("videoUrl");
			if (videoUrl != null && videoUrl.getClass().equals(p.class)) {

				p j = (p) videoUrl;
				if (j.toString() != null) {
					this.videoUrl = j.toString();
				} else {
					return;
				}
			} else if (videoUrl != null && videoUrl instanceof String) {
				this.videoUrl = (String) videoUrl;
			} else {
				return;
			}
		}

	}

	public RecipeStep() {
		super();
	}

	public String getDescription() {
		return description;
	}

	public Integer getImageId() {
		return imageId;
	}

	public String getName() {
		return name;
	}

	public Integer getNumber() {
		return number;
	}

	/**
	 * Indices 0 and 3 return number and description even when null. A null imageId, name or
	 * videoUrl comes back as p.NullSkip, and any index outside 0 to 4 returns null.
	 */
	public Object getProperty(int index) {

		if (index == 0) {
			return number;
		}

		if (index == 1) {
			if (this.imageId != null) {
				return imageId;
			} else {
				return p.NullSkip;
			}
		}

		if (index == 2) {
			if (this.name != null) {
				return name;
			} else {
				return p.NullSkip;
			}
		}

		if (index == 3) {
			return description;
		}

		if (index == 4) {
			if (this.videoUrl != null) {
				return videoUrl;
			} else {
				return p.NullSkip;
			}
		}

		return null;
	}

	/**
	 * Fixed at five to match the indices handled by getProperty and getPropertyInfo.
	 */
	public int getPropertyCount() {
		return 5;
	}

	/**
	 * For indices 0 to 4, puts the element name in info.a and the value class in info.e, and sets
	 * info.b to an empty string; any other index leaves info unchanged.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void getPropertyInfo(int index, Hashtable arg1, n info) {

		if (index == 0) {
			info.e = n.INTEGER_CLASS;
			info.a = "number";
			info.b = "";
		}

		if (index == 1) {
			info.e = n.INTEGER_CLASS;
			info.a = "imageId";
			info.b = "";
		}

		if (index == 2) {
			info.e = n.STRING_CLASS;
			info.a = "name";
			info.b = "";
		}

		if (index == 3) {
			info.e = n.STRING_CLASS;
			info.a = "description";
			info.b = "";
		}

		if (index == 4) {
			info.e = n.STRING_CLASS;
			info.a = "videoUrl";
			info.b = "";
		}

	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setImageId(Integer imageId) {
		this.imageId = imageId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumber(Integer number) {
		this.number = number;
	}

	public void setProperty(int index, Object value) {
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	private String description;
	private Integer imageId;
	private String name;
	private Integer number;
	private String videoUrl;
}
