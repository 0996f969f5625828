package com.dratarel.wsmodule.models;

import com.f.a.a.b_2;
import com.f.a.a.d;
import com.f.a.a.e;
import com.f.a.a.g;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every field type must stay serializable. Fields whose tags are absent from the
 * XML stay null after reading.
 */
@g
public class UpdateResult implements Serializable {
	
	/**
	 * Stays null unless at least one item element is read. An empty or null list writes an empty
	 * wrapper, which reads back as null.
	 */
	@b_2
	@d(a = "mobileApplicationWebServices")
	private List<MobileApplicationWebService> mobileApplicationWebServices;
	
	@b_2
	@d(a = "systemServlets")
	private List<SystemServlet> systemServlets;
	
	@e
	private String currentVersion;
	
	@e
	private String portalURLPrefix;
	
	/**
	 * Read and written through UpdateLevelConverter.
	 */
	@e(b = UpdateLevelConverter.class)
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
