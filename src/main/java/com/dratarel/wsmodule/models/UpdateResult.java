/*
 * Holds one update result as TikXml maps it: three text fields and two lists, each list read from
 * and written under its own wrapper element. Getters return the stored lists themselves, so
 * changes made through them reach this object.
 */
package com.dratarel.wsmodule.models;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Path;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;
import java.util.List;

@Xml
public class UpdateResult implements Serializable {
	
	@Element
	@Path("mobileApplicationWebServices")
	private List<MobileApplicationWebService> mobileApplicationWebServices;
	
	@Element
	@Path("systemServlets")
	private List<SystemServlet> systemServlets;
	
	@PropertyElement
	private String currentVersion;
	
	@PropertyElement
	private String portalURLPrefix;
	
	/**
	 * Held as text in XML; UpdateLevelConverter turns that text into an UpdateLevel and back.
	 */
	@PropertyElement(converter = UpdateLevelConverter.class)
	private UpdateLevel updateLevel;
	
	public String getCurrentVersion() {
		return currentVersion;
	}
	
	public List<MobileApplicationWebService> getMobileApplicationWebServices() {
		return mobileApplicationWebServices;
	}
	
	public String getPortalURLPrefix() {
		return portalURLPrefix;
	}
	
	public List<SystemServlet> getSystemServlets() {
		return systemServlets;
	}
	
	public UpdateLevel getUpdateLevel() {
		return updateLevel;
	}
	
	public void setCurrentVersion(String currentVersion) {
		this.currentVersion = currentVersion;
	}
	
	public void setMobileApplicationWebServices(List<MobileApplicationWebService> mobileApplicationWebServices) {
		this.mobileApplicationWebServices = mobileApplicationWebServices;
	}

	public void setPortalURLPrefix(String portalURLPrefix) {
		this.portalURLPrefix = portalURLPrefix;
	}
	
	public void setSystemServlets(List<SystemServlet> systemServlets) {
		this.systemServlets = systemServlets;
	}

	public void setUpdateLevel(UpdateLevel updateLevel) {
		this.updateLevel = updateLevel;
	}
	
}
