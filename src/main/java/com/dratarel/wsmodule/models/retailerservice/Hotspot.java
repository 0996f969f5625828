/*
 * Holds one hotspot record of ten fields, read from an o value by the two-argument constructor and
 * written back through the indexed getProperty, getPropertyCount and getPropertyInfo methods. Each
 * field the constructor reads may arrive either as a p value, whose text is parsed into the
 * field's type, or as a value already of that type. Serialization relies on the three indexed
 * methods agreeing: the same index names the same field in getProperty and getPropertyInfo, and
 * getPropertyCount bounds the indexes. The getters and setters read and replace the same fields
 * directly.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.math.BigDecimal;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Fields stay null until the reading constructor or a setter fills them.
 */
public class Hotspot extends a_2 implements g {
	
	/**
	 * The declaration order here matches the property indexes 0 to 9 used by getProperty and
	 * getPropertyInfo.
	 */
	private Integer id;
	private Integer retailerSubsidiaryCountryId;
	private String name;
	private BigDecimal gpsLongitude;
	private BigDecimal gpsLatitude;
	private String beaconUUID;
	private Integer beaconProtocolMinVersion;
	private Integer beaconProtocolMaxVersion;
	private BigDecimal radius;
	/**
	 * Filled from text by RadiusUnitType.fromString, so any text other than the three exact
	 * constant names leaves it null.
	 */
	private RadiusUnitType radiusUnit;
	/**
	 * Konstruktor (nacten ze SOAP)
	 * 
	 * @param source
	 */
    public Hotspot(Object source, ExtendedSoapSerializationEnvelope env) {
    	// A null source gives an object with every field null, the same as the no-argument
    	// constructor.
    	if (source == null)
    		return;

    	// The cast throws ClassCastException when source is not an o.
    	o soapObject = (o) source;
    	// Each block below repeats one pattern: a(name) is fetched only when c(name) is true; a
    	// value whose exact class is p is converted from its toString text; a value already of the
    	// field's type is cast; anything else, including null, leaves the field unset.
    	if (soapObject.c("id"))
		{
			Object obj = soapObject.a("id");
			// getClass().equals needs the exact class, so a subclass of p is not converted here
			// and, not being an Integer, leaves id unset.
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j = ((p) obj);
				// Integer.parseInt turns "42" into 42, but throws NumberFormatException for text
				// such as "12.5" or "abc", and that exception leaves the constructor.
				if(j.toString() != null)
					this.id = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Integer){
				this.id = (Integer)obj;
			}
		}
    	if (soapObject.c("retailerSubsidiaryCountryId"))
		{
			Object obj = soapObject.a("retailerSubsidiaryCountryId");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j = ((p) obj);
				if(j.toString() != null)
					this.retailerSubsidiaryCountryId = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Integer){
				this.retailerSubsidiaryCountryId = (Integer)obj;
			}
		}
    	if (soapObject.c("name"))
		{
			Object obj = soapObject.a("name");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j = ((p) obj);
				if(j.toString() != null)
					this.name = j.toString();
			}
			else if (obj!= null && obj instanceof String){
				this.name = (String)obj;
			}
		}
    	if (soapObject.c("gpsLongitude"))
		{
			Object obj = soapObject.a("gpsLongitude");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j = ((p) obj);
				if(j.toString() != null)
					this.gpsLongitude = new BigDecimal(j.toString());
			}
			else if (obj!= null && obj instanceof BigDecimal){
				this.gpsLongitude = (BigDecimal)obj;
			}
		}
    	if (soapObject.c("gpsLatitude"))
		{
			Object obj = soapObject.a("gpsLatitude");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j = ((p) obj);
				if(j.toString() != null)
					this.gpsLatitude = new BigDecimal(j.toString());
			}
			else if (obj!= null && obj instanceof BigDecimal){
				this.gpsLatitude = (BigDecimal)obj;
			}
		}
    	if (soapObject.c("beaconUUID"))
		{
			Object obj = soapObject.a("beaconUUID");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j = ((p) obj);
				if(j.toString() != null)
					this.beaconUUID = j.toString();
			}
			else if (obj!= null && obj instanceof String){
				this.beaconUUID = (String)obj;
			}
		}
    	if (soapObject.c("beaconProtocolMinVersion"))
		{
			Object obj = soapObject.a("beaconProtocolMinVersion");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j = ((p) obj);
				if(j.toString() != null)
					this.beaconProtocolMinVersion = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Integer){
				this.beaconProtocolMinVersion = (Integer)obj;
			}
		}
    	if (soapObject.c("beaconProtocolMaxVersion"))
		{
			Object obj = soapObject.a("beaconProtocolMaxVersion");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j = ((p) obj);
				if(j.toString() != null)
					this.beaconProtocolMaxVersion = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Integer){
				this.beaconProtocolMaxVersion = (Integer)obj;
			}
		}
    	if (soapObject.c("radius"))
		{
			Object obj = soapObject.a("radius");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j = ((p) obj);
				if(j.toString() != null)
					this.radius = new BigDecimal(j.toString());
			}
			else if (obj!= null && obj instanceof BigDecimal){
				this.radius = (BigDecimal)obj;
			}
		}
    	if (soapObject.c("radiusUnit"))
		{
			Object obj = soapObject.a("radiusUnit");
			if (obj != null && obj.getClass().equals(p.class))
			{
				p j = ((p) obj);
				// This return ends the constructor, but radiusUnit is the last field read, so no
				// other field depends on it.
				if(j.toString() == null)
					return;
				// The match is case-sensitive, so "meter" gives null from fromString and
				// radiusUnit stays null.
				this.radiusUnit = RadiusUnitType.fromString(j.toString());
			}
			else if (obj!= null && obj instanceof RadiusUnitType){
				this.radiusUnit = (RadiusUnitType)obj;
			}
		}
    	
    }
    /**
     * Default konstruktor.
     */
	public Hotspot()
    {
		// Every field stays null, and the setters supply the values.
		super();
    }

	/**
	 * @return the beaconProtocolMaxVersion
	 */
	public Integer getBeaconProtocolMaxVersion() {
		return beaconProtocolMaxVersion;
	}

	/**
	 * @return the beaconProtocolMinVersion
	 */
	public Integer getBeaconProtocolMinVersion() {
		return beaconProtocolMinVersion;
	}

	/**
	 * @return the beaconUUID
	 */
	public String getBeaconUUID() {
		return beaconUUID;
	}

	/**
	 * @return the gpsLatitude
	 */
	public BigDecimal getGpsLatitude() {
		return gpsLatitude;
	}

	/**
	 * @return the gpsLongitude
	 */
	public BigDecimal getGpsLongitude() {
		return gpsLongitude;
	}

	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Vraci parametr na danem indexu.
	 * 
	 * @param index Index parametru.
	 * @return      Parametr.
	 */
	@Override
	public Object getProperty(int index) {
		
		// Indexes 0 to 2 return the field even when it is null, while indexes 3 to 9 return
		// p.NullSkip in place of null.
		if (index == 0)
			return this.id;
		if (index == 1)
			return this.retailerSubsidiaryCountryId;
		if (index == 2)
			return this.name;
		// BigDecimal fields are sent as strings, which matches the STRING_CLASS declared for
		// indexes 3, 4 and 8. For example, latitude 50.0875 goes out as "50.0875".
		if (index == 3)
			return (gpsLongitude != null) ? this.gpsLongitude.toString() : p.NullSkip;
		if (index == 4)
			return (gpsLatitude != null) ? this.gpsLatitude.toString() : p.NullSkip;
		if (index == 5)
			return (beaconUUID != null) ? this.beaconUUID : p.NullSkip;
		if (index == 6)
			return (beaconProtocolMinVersion != null) ? this.beaconProtocolMinVersion : p.NullSkip;
		if (index == 7)
			return (beaconProtocolMaxVersion != null) ? this.beaconProtocolMaxVersion : p.NullSkip;
		if (index == 8)
			return (radius != null) ? this.radius.toString() : p.NullSkip;
		// Sends the enum constant's name, so KILOMETER goes out as "KILOMETER", which fromString
		// maps back to the same constant.
		if (index == 9)
			return (radiusUnit != null) ? this.radiusUnit.toString() : p.NullSkip;
		
		
		
		// Any index outside 0 to 9 returns null.
		return null;
	}

	/**
	 * Vraci pocet parametru
	 * 
	 * @return Pocet parametru.
	 */
	@Override
	public int getPropertyCount() {
		// Must equal the number of index branches in getProperty and getPropertyInfo. A larger
		// count without new branches would give null values and leave info unfilled for the extra
		// indexes.
		return 10;
	}

	/**
	 * Vraci informace pro jeden parameter.
	 * 
	 * @param index Index parametru.
	 * @param hashtable Hashovaci tabulka.
	 * @param info      Parametr.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable,
			n info) {
		// Each branch sets info.e to a class constant of n, info.a to the field's name and info.b
		// to an empty string. An index outside 0 to 9 leaves info unchanged.
		if (index == 0)
		{
			info.e = n.INTEGER_CLASS;
			info.a = "id";
			info.b = "";
		}
		if (index == 1)
		{
			info.e = n.INTEGER_CLASS;
			info.a = "retailerSubsidiaryCountryId";
			info.b = "";
		}
		if (index == 2)
		{
			info.e = n.STRING_CLASS;
			info.a = "name";
			info.b = "";
		}
		if (index == 3)
		{
			// Declared as STRING_CLASS even though the field is a BigDecimal, to match the string
			// that getProperty returns for index 3.
			info.e = n.STRING_CLASS;
			info.a = "gpsLongitude";
			info.b = "";
		}
		if (index == 4)
		{
			info.e = n.STRING_CLASS;
			info.a = "gpsLatitude";
			info.b = "";
		}
		if (index == 5)
		{
			info.e = n.STRING_CLASS;
			info.a = "beaconUUID";
			info.b = "";
		}
		if (index == 6)
		{
			info.e = n.INTEGER_CLASS;
			info.a = "beaconProtocolMinVersion";
			info.b = "";
		}
		if (index == 7)
		{
			info.e = n.INTEGER_CLASS;
			info.a = "beaconProtocolMaxVersion";
			info.b = "";
		}
		if (index == 8)
		{
			info.e = n.STRING_CLASS;
			info.a = "radius";
			info.b = "";
		}
		if (index == 9)
		{
			// Declared as STRING_CLASS because getProperty sends the enum constant's name text.
			info.e = n.STRING_CLASS;
			info.a = "radiusUnit";
			info.b = "";
		}
	}
	/**
	 * @return the radius
	 */
	public BigDecimal getRadius() {
		return radius;
	}

	/**
	 * @return the radiusUnit
	 */
	public RadiusUnitType getRadiusUnit() {
		return radiusUnit;
	}
	/**
	 * @return the retailerSubsidiaryCountryId
	 */
	public Integer getRetailerSubsidiaryCountryId() {
		return retailerSubsidiaryCountryId;
	}

	/**
	 * @param beaconProtocolMaxVersion the beaconProtocolMaxVersion to set
	 */
	public void setBeaconProtocolMaxVersion(Integer beaconProtocolMaxVersion) {
		// Stored as given. Nothing ties it to beaconProtocolMinVersion; the two versions are kept
		// independently.
		this.beaconProtocolMaxVersion = beaconProtocolMaxVersion;
	}

	/**
	 * @param beaconProtocolMinVersion the beaconProtocolMinVersion to set
	 */
	public void setBeaconProtocolMinVersion(Integer beaconProtocolMinVersion) {
		this.beaconProtocolMinVersion = beaconProtocolMinVersion;
	}

	/**
	 * @param beaconUUID the beaconUUID to set
	 */
	public void setBeaconUUID(String beaconUUID) {
		this.beaconUUID = beaconUUID;
	}
	/**
	 * @param gpsLatitude the gpsLatitude to set
	 */
	public void setGpsLatitude(BigDecimal gpsLatitude) {
		this.gpsLatitude = gpsLatitude;
	}

	/**
	 * @param gpsLongitude the gpsLongitude to set
	 */
	public void setGpsLongitude(BigDecimal gpsLongitude) {
		this.gpsLongitude = gpsLongitude;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		// A null id is still returned as null by getProperty at index 0, not as p.NullSkip.
		this.id = id;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Nastavuje hodnotu parametru.
	 * 
	 * @param index 	     Index parametru.
	 * @param paramsObject   Hodnota parametru.
	 */
	@Override
	public void setProperty(int index, Object paramsObject) {
	}
	/**
	 * @param radius the radius to set
	 */
	public void setRadius(BigDecimal radius) {
		// Stored as given and sent through BigDecimal.toString, so a value built by new
		// BigDecimal("1E+3") goes out as "1E+3".
		this.radius = radius;
	}
	/**
	 * @param radiusUnit the radiusUnit to set
	 */
	public void setRadiusUnit(RadiusUnitType radiusUnit) {
		this.radiusUnit = radiusUnit;
	}
	/**
	 * @param retailerSubsidiaryCountryId the retailerSubsidiaryCountryId to set
	 */
	public void setRetailerSubsidiaryCountryId(Integer retailerSubsidiaryCountryId) {
		this.retailerSubsidiaryCountryId = retailerSubsidiaryCountryId;
	}
	
}
