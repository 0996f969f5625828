package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.offerfinderservice.LinkDisplayType;
import com.dratarel.wsmodule.models.offerfinderservice.UrlType;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Maps one link to and from SOAP. Indices 0–7 must mean the same field in getProperty and
 * getPropertyInfo, and getPropertyCount must equal the number of indices.
 */
public class Link extends a_2 implements Serializable, g {

	private Integer id;
	private String title;
	private String description;
	private String link;
	private LinkType linkType;
	private String url;
	private String urlOpenType;
	private LinkDisplayType linkDisplayType;
	private Integer commonContentId;
	private Integer imageId;

	public Link() {
	}

	/**
	 * A field is set only when obj.c(name) is true and the value is either a p, whose text is
	 * used, or already of the field's Java type. Any other value leaves the field null, and a null
	 * soapObject gives an all-null link.
	 */
	Link(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		o obj = (o)soapObject;
		if (obj.c("id"))
			{
			Object j = obj.a("id");
			if (j != null && j.getClass().equals(p.class)) {

				p j2 = (p)j;

				// Integer.parseInt throws NumberFormatException on non-numeric text, which ends
				// the whole constructor.
				if (j2.toString() != null)
					id = Integer.parseInt(j2.toString());

			} else if(j != null && j instanceof Integer){
				id = (Integer)j;
				}

			}
		if (obj.c("title"))
			{
			Object j = obj.a("title");
			if (j != null && j.getClass().equals(p.class)) {

				p j2 = (p)j;

				if (j2.toString() != null)
					title = j2.toString();

			} else if(j != null && j instanceof String){
				title = (String)j;
				}

			}
		if (obj.c("description"))
			{
			Object j = obj.a("description");
			if (j != null && j.getClass().equals(p.class)) {

				p j2 = (p)j;

				if (j2.toString() != null)
					description = j2.toString();

			} else if(j != null && j instanceof String){
				description = (String)j;
				}

			}
		if (obj.c("linkType"))
			{
			Object j = obj.a("linkType");
			if (j != null && j.getClass().equals(p.class)) {

				p j2 = (p)j;

				if (j2.toString() != null)
					link = j2.toString();

			} else if(j != null && j instanceof String){
				link = (String)j;
				}
			// The raw text stays in link, which getProperty sends back at index 3. linkType holds
			// only the parsed enum, and is null for unmatched text.
			linkType = link != null ? LinkType.fromString(link) : null;
			}
		if (obj.c("url"))
			{
			Object j = obj.a("url");
			if (j != null && j.getClass().equals(p.class)) {

				p j2 = (p)j;

				if (j2.toString() != null)
					url = j2.toString();

			} else if(j != null && j instanceof String){
				url = (String)j;
				}

			}
		if (obj.c("urlOpenType"))
		{
		Object j = obj.a("urlOpenType");
		if (j != null && j.getClass().equals(p.class)) {

			p j2 = (p)j;

			if (j2.toString() != null)
				urlOpenType = j2.toString();

		} else if(j != null && j instanceof String){
			urlOpenType = (String)j;
			}
		
		// Only the exact text "APP" selects the internal browser. Any other value, or null, gives
		// the external browser.
		linkDisplayType = urlOpenType!=null && urlOpenType.equals("APP") ? LinkDisplayType.INTERNAL_BROWSER : LinkDisplayType.EXTERNAL_BROWSER;
		
		}
		else
		{
			// A link without an urlOpenType element is treated as common content, not as a browser
			// link.
			linkDisplayType = LinkDisplayType.COMMONCONTENT;
		}
		if (obj.c("commonContentId"))
		{
		Object j = obj.a("commonContentId");
		if (j != null && j.getClass().equals(p.class)) {

			p j2 = (p)j;

			if (j2.toString() != null)
				commonContentId = Integer.parseInt(j2.toString());

		} else if(j != null && j instanceof Integer){
			commonContentId = (Integer)j;
			}
		}

		if (obj.c("imageId"))
		{
		Object j = obj.a("imageId");
		if (j != null && j.getClass().equals(p.class)) {

			p j2 = (p)j;

			if (j2.toString() != null)
				imageId = Integer.parseInt(j2.toString());

		} else if(j != null && j instanceof Integer){
			imageId = (Integer)j;
			}
		}
	}

	/**
	 * Gets the value of commonContentId
	 * 
	 * @return the commonContentId
	 */

	public Integer getCommonContentId() {
		return commonContentId;
	}

	/**
	 * Gets the value of description
	 * 
	 * @return the description
	 */

	public String getDescription() {
		return description;
	}

	/**
	 * Gets the value of id
	 * 
	 * @return the id
	 */

	public Integer getId() {
		return id;
	}

	/**
	 * Gets the value of imageId
	 * 
	 * @return the imageId
	 */

	public Integer getImageId() {
		return imageId;
	}

	/**
	 * Gets the value of linkDisplayType
	 * 
	 * @return the linkDisplayType
	 */

	public LinkDisplayType getLinkDisplayType() {
		return linkDisplayType;
	}

	/**
	 * Gets the value of linkType
	 * 
	 * @return the linkType
	 */

	public LinkType getLinkType() {
		return linkType;
	}

	/**
	 * Optional fields give p.NullSkip instead of null. id, title and link are returned even when
	 * null, and indices outside 0–7 return null.
	 */
	public Object getProperty(int propertyIndex) {

		if (propertyIndex == 0) {
			return id;
		} else if (propertyIndex == 1) {
			return title;
		} else if (propertyIndex == 2) {
			return description != null ? description : p.NullSkip;
		} else if (propertyIndex == 3) {
			return link;
		} else if (propertyIndex == 4) {
			return url != null ? url : p.NullSkip;
		} else if (propertyIndex == 5) {
			return urlOpenType != null ? urlOpenType : p.NullSkip;
		} else if (propertyIndex == 6) {
			return commonContentId != null ? commonContentId : p.NullSkip;
		} else if (propertyIndex == 7) {
			return imageId != null ? imageId : p.NullSkip;
		}

		return null;
	}

	public int getPropertyCount() {
		return 8;
	}

	/**
	 * These names must match the element names read in the constructor so that both directions use
	 * the same keys.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			n info) {

		if (propertyIndex == 0) {
			info.e = n.INTEGER_CLASS;
			info.a = "id";
			info.b = "";
		}

		if (propertyIndex == 1) {
			info.e = n.STRING_CLASS;
			info.a = "title";
			info.b = "";
		}

		if (propertyIndex == 2) {
			info.e = n.STRING_CLASS;
			info.a = "description";
			info.b = "";
		}

		if (propertyIndex == 3) {
			info.e = n.STRING_CLASS;
			// Declared as a string because the raw link text is sent, not the enum.
			info.a = "linkType";
			info.b = "";
		}

		if (propertyIndex == 4) {
			info.e = n.STRING_CLASS;
			info.a = "url";
			info.b = "";
		}

		if (propertyIndex == 5) {
			info.e = n.STRING_CLASS;
			info.a = "urlOpenType";
			info.b = "";
		}

		if (propertyIndex == 6) {
			info.e = n.INTEGER_CLASS;
			info.a = "commonContentId";
			info.b = "";
		}

		if (propertyIndex == 7) {
			info.e = n.INTEGER_CLASS;
			info.a = "imageId";
			info.b = "";
		}

	}

	/**
	 * Gets the value of title
	 * 
	 * @return the title
	 */

	public String getTitle() {
		return title;
	}

	/**
	 * Gets the value of url
	 * 
	 * @return the url
	 */

	public String getUrl() {
		return url;
	}

	/**
	 * Sets the value of commonContentId
	 * 
	 * @param aCommonContentId
	 *            the commonContentId
	 */

	public void setCommonContentId(Integer aCommonContentId) {
		commonContentId = aCommonContentId;
	}

	/**
	 * Sets the value of description
	 * 
	 * @param aDescription
	 *            the description
	 */

	public void setDescription(String aDescription) {
		description = aDescription;
	}

	/**
	 * Sets the value of id
	 * 
	 * @param aId
	 *            the id
	 */

	public void setId(Integer aId) {
		id = aId;
	}

	/**
	 * Sets the value of imageId
	 * 
	 * @param aImageId
	 *            the imageId
	 */

	public void setImageId(Integer aImageId) {
		imageId = aImageId;
	}

	/**
	 * Sets the value of linkDisplayType
	 * 
	 * @param aLinkDisplayType
	 *            the linkDisplayType
	 */

	public void setLinkDisplayType(LinkDisplayType aLinkDisplayType) {
		// Also rewrites urlOpenType, so index 5 follows the display type. INTERNAL_BROWSER gives
		// UrlType.INTERNAL's name, any other non-null type gives EXTERNAL's, and null clears it.
		linkDisplayType = aLinkDisplayType;
		
		if (aLinkDisplayType != null)
			urlOpenType = (aLinkDisplayType == LinkDisplayType.INTERNAL_BROWSER ? UrlType.INTERNAL : UrlType.EXTERNAL).name();
		else
			urlOpenType = null;
	}

	/**
	 * Sets the value of linkType
	 * 
	 * @param aLinkType
	 *            the linkType
	 */

	public void setLinkType(LinkType aLinkType) {
		// The text sent at index 3 follows the enum, and null clears it.
		linkType = aLinkType;
		link = aLinkType != null ? aLinkType.getValue() : null;
	}

	/**
	 * Empty, so values come in only through the constructor and the setters.
	 */
	public void setProperty(int arg0, Object arg1) {
	}

	/**
	 * Sets the value of title
	 * 
	 * @param aTitle
	 *            the title
	 */

	public void setTitle(String aTitle) {
		title = aTitle;
	}

	/**
	 * Sets the value of url
	 * 
	 * @param aUrl
	 *            the url
	 */

	public void setUrl(String aUrl) {
		url = aUrl;
	}
}
