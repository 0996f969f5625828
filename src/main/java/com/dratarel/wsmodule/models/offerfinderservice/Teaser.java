/*
 * Holds one teaser record and moves it to and from a keyed property form. The package-private
 * constructor reads named entries from an o object, accepting either a p value, whose text is
 * parsed into the field's type, or a value already of that type. getPropertyCount, getPropertyInfo
 * and getProperty expose the same eleven fields by index 0 to 10 in one fixed order, so the three
 * must stay in step when a field is added or moved. linkDisplayType is not among the eleven: the
 * constructor derives it from urlType, and setLinkDisplayType in turn sets urlType. Equality and
 * hashing use id alone.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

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

public class Teaser extends a_2 implements Serializable, g
{

	/**
	 * Read and written under the name "clickable", not the field name.
	 */
	private TeaserClickType teaserClickType;
	private String description;
	private Integer id;
	private Integer imageId;
	/**
	 * Read and written under the name "place".
	 */
	private TeaserPlacement teaserPlacement;
	private Boolean showOnlyOnce;
	private String title;
	private String url;
	private UrlType urlType;
	/**
	 * Not an indexed property; only the constructor and setLinkDisplayType keep it in step with
	 * urlType.
	 */
	private LinkDisplayType linkDisplayType;
	private Date validFrom;
	private Date validTill;
	
	/**
	 * Leaves every field null, linkDisplayType included.
	 */
	public Teaser() {

	}
	
	/**
	 * With a null o every field stays null. Each block below runs only when x.c returns true for
	 * its name; a value that is neither of class p nor of the field's own type, null included,
	 * leaves that field null.
	 */
	Teaser(Object o, ExtendedSoapSerializationEnvelope envelope) 
	{
		if (o == null)
			return;
		o x = (o) o;
		if (x.c("clickable")) {
			Object obj = x.a("clickable");
			// Exact class match, so a subclass of p is not parsed here and falls to the instanceof
			// branch.
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				// fromString returns null for text it does not know, so an unknown value leaves
				// the field null.
				if (j.toString() != null)
					this.teaserClickType = TeaserClickType.fromString(j.toString());
			}
			else if (obj instanceof TeaserClickType) {
				TeaserClickType j = ((TeaserClickType)obj);
				this.teaserClickType = j;
			}
		}
		if (x.c("description")) {
			Object obj = x.a("description");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if (j.toString() != null)
					this.description = j.toString();
			}
			else if (obj instanceof String) {
				String j = ((String)obj);
				this.description = j;
			}
		}
		if (x.c("id")) {
			Object obj = x.a("id");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				// parseInt throws NumberFormatException on text such as "12a" or a number beyond
				// int range, and that escapes the constructor.
				if (j.toString() != null)
					this.id = Integer.parseInt(j.toString());
			}
			else if (obj instanceof Integer) {
				Integer j = ((Integer)obj);
				this.id = j;
			}
		}
		if (x.c("imageId")) {
			Object obj = x.a("imageId");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if (j.toString() != null)
					this.imageId = Integer.parseInt(j.toString());
			}
			else if (obj instanceof Integer) {
				Integer j = ((Integer)obj);
				this.imageId = j;
			}
		}
		if (x.c("place")) {
			Object obj = x.a("place");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if (j.toString() != null)
					this.teaserPlacement = TeaserPlacement.fromString(j.toString());
			}
			else if (obj instanceof TeaserPlacement) {
				TeaserPlacement j = ((TeaserPlacement)obj);
				this.teaserPlacement = j;
			}
		}
		if (x.c("showOnlyOnce")) {
			Object obj = x.a("showOnlyOnce");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				// Boolean.valueOf gives true only for "true" in any letter case; other text, such
				// as "1", gives false.
				if (j.toString() != null)
					this.showOnlyOnce = Boolean.valueOf(j.toString());
			}
			else if (obj instanceof Boolean) {
				Boolean j = ((Boolean)obj);
				this.showOnlyOnce = j;
			}
		}
		if (x.c("title")) {
			Object obj = x.a("title");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if (j.toString() != null)
					this.title = j.toString();
			}
			else if (obj instanceof String) {
				String j = ((String)obj);
				this.title = j;
			}
		}
		if (x.c("url")) {
			Object obj = x.a("url");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if (j.toString() != null)
					this.url = j.toString();
			}
			else if (obj instanceof String) {
				String j = ((String)obj);
				this.url = j;
			}
		}
		if (x.c("urlType")) {
			Object obj = x.a("urlType");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if (j.toString() != null)
					this.urlType = UrlType.fromString(j.toString());
			}
			else if (obj instanceof UrlType) {
				UrlType j = ((UrlType)obj);
				this.urlType = j;
			}
			
			// Runs only when the urlType entry is present: code 0 (INTERNAL) gives
			// INTERNAL_BROWSER and any other code gives EXTERNAL_BROWSER; if urlType stays null,
			// linkDisplayType stays null too.
			if(urlType!=null)
				this.linkDisplayType = urlType.getCode()==0 ? LinkDisplayType.INTERNAL_BROWSER : LinkDisplayType.EXTERNAL_BROWSER;
		}
		if (x.c("validFrom")) {
			Object obj = x.a("validFrom");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if (j.toString() != null)
					this.validFrom = Helper.ConvertFromWebService(j.toString());
			}
			else if (obj instanceof Date) {
				Date j = ((Date)obj);
				this.validFrom = j;
			}
		}
		if (x.c("validTill")) {
			Object obj = x.a("validTill");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if (j.toString() != null)
					this.validTill = Helper.ConvertFromWebService(j.toString());
			}
			else if (obj instanceof Date) {
				Date j = ((Date)obj);
				this.validTill = j;
			}
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Teaser other = (Teaser) obj;
        if (id != null) {
            return id.equals(other.id);
        }
        return other.id == null;
	}
	
	@Override
	public int hashCode() {
		// A null id hashes to 0, matching equals, which treats two null ids as equal.
		return id != null ? id.hashCode() : 0;
	}
	
	public String getDescription() {
		return description;
	}

	public Integer getId() {
		return id;
	}

	public Integer getImageId() {
		return imageId;
	}
	
	/**
	 * Null unless the constructor read a urlType or setLinkDisplayType was called.
	 */
	public LinkDisplayType getLinkDisplayType() {
		return linkDisplayType;
	}

	/**
	 * Indices match getPropertyInfo. Enums go out as their constant names, which fromString reads
	 * back; null strings, enums and dates become p.NullSkip. Any index outside 0 to 10 gives null.
	 */
	public Object getProperty(int location) {
		if (location == 0) {
			if (teaserClickType != null)
				return teaserClickType.toString();
			else
				return p.NullSkip;
		}
		if (location == 1) {
			if (description != null)
				return description;
			else
				return p.NullSkip;
		}
		// id, imageId and showOnlyOnce are returned even when null, unlike the other fields.
		if (location == 2)
			return id;
		if (location == 3)
			return imageId;
		if (location == 4) {
			if (teaserPlacement != null)
				return teaserPlacement.toString();
			else
				return p.NullSkip;
		}
		if (location == 5)
			return showOnlyOnce;
		if (location == 6) {
			if (title != null)
				return title;
			else
				return p.NullSkip;
		}
		if (location == 7) {
			if (url != null)
				return url;
			else
				return p.NullSkip;
		}
		if (location == 8) {
			if (urlType != null)
				return urlType.toString();
			else
				return p.NullSkip;
		}
		if (location == 9) {
			if (validFrom != null)
				return validFrom;
			else
				return p.NullSkip;
		}
		if (location == 10) {
			if (validTill != null)
				return validTill;
			else
				return p.NullSkip;
		}
		return null;
	}

	public int getPropertyCount() {
		return 11;
	}

	/**
	 * Sets class, name and an empty b on info for one index; an index outside 0 to 10 leaves info
	 * unchanged.
	 */
	public void getPropertyInfo(int index, Hashtable arg1, n info) {
		if (index == 0) {
			info.e = n.STRING_CLASS;
			info.a = "clickable";
			info.b = "";
		}
		if (index == 1) {
			info.e = n.STRING_CLASS;
			info.a = "description";
			info.b = "";
		}
		if (index == 2) {
			info.e = n.INTEGER_CLASS;
			info.a = "id";
			info.b = "";
		}
		if (index == 3) {
			info.e = n.INTEGER_CLASS;
			info.a = "imageId";
			info.b = "";
		}
		if (index == 4) {
			info.e = n.STRING_CLASS;
			info.a = "place";
			info.b = "";
		}
		if (index == 5) {
			info.e = n.BOOLEAN_CLASS;
			info.a = "showOnlyOnce";
			info.b = "";
		}
		if (index == 6) {
			info.e = n.STRING_CLASS;
			info.a = "title";
			info.b = "";
		}
		if (index == 7) {
			info.e = n.STRING_CLASS;
			info.a = "url";
			info.b = "";
		}
		if (index == 8) {
			info.e = n.STRING_CLASS;
			info.a = "urlType";
			info.b = "";
		}
		if (index == 9) {
			info.e = n.STRING_CLASS;
			info.a = "validFrom";
			info.b = "";
		}
		if (index == 10) {
			info.e = n.STRING_CLASS;
			info.a = "validTill";
			info.b = "";
		}
	}

	public TeaserClickType getTeaserClickType() {
		return teaserClickType;
	}

	public TeaserPlacement getTeaserPlacement() {
		return teaserPlacement;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public Date getValidFrom() {
		return validFrom;
	}

	public Date getValidTill() {
		return validTill;
	}

	public Boolean isShowOnlyOnce() {
		return showOnlyOnce;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setImageId(Integer imageId) {
		this.imageId = imageId;
	}
	
	/**
	 * Any value other than EXTERNAL_BROWSER, null included, sets urlType to INTERNAL.
	 */
	public void setLinkDisplayType(LinkDisplayType linkDisplayType) {
		this.linkDisplayType = linkDisplayType;
		// keep the serialized url type in line with the display type
		this.urlType = linkDisplayType == LinkDisplayType.EXTERNAL_BROWSER ? UrlType.EXTERNAL : UrlType.INTERNAL;
	}

	public void setProperty(int arg0, Object arg1) {

	}

	public void setShowOnlyOnce(Boolean showOnlyOnce) {
		this.showOnlyOnce = showOnlyOnce;
	}

	public void setTeaserClickType(TeaserClickType teaserClickType) {
		this.teaserClickType = teaserClickType;
	}

	public void setTeaserPlacement(TeaserPlacement teaserPlacement) {
		this.teaserPlacement = teaserPlacement;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public void setValidTill(Date validTill) {
		this.validTill = validTill;
	}

}
