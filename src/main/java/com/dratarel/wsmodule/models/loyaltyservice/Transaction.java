/*
 * Holds the data of one loyalty transaction and links it with SOAP structures. The package-private
 * constructor fills the fields from a parsed object passed as soap. getPropertyCount, getProperty
 * and getPropertyInfo expose the same six fields by position so they can be written back out. The
 * public setters let callers build an instance by hand.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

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

public class Transaction extends a_2 implements Serializable, g{
	private Date dateTime;
	private LoyaltyAssignmentType type;
	private Integer points;
	private String title;
	private String description;
	private Integer receiptId;

	public Transaction(){}

	@SuppressWarnings("unchecked")
	Transaction(Object soap, ExtendedSoapSerializationEnvelope _envelope)
	{
		if(soap==null) return;
		o _soap = (o) soap;
		if(_soap.c("dateTime"))
		{
			Object obj = _soap.a("dateTime");
			if(obj!=null&& obj.getClass().equals(p.class)) {
				p j =(p) obj;
				if(j.toString()!=null)
					dateTime=Helper.ConvertFromWebService(j.toString());
			}
			else if (obj!= null && obj instanceof Date){
				dateTime=(Date)obj;
			}
		}
		if(_soap.c("assignmentType"))
		{
			Object obj = _soap.a("assignmentType");
			if(obj!=null&& obj.getClass().equals(p.class)) {
				p j =(p) obj;
				if(j.toString()!=null)
					type=LoyaltyAssignmentType.fromString(j.toString());
			}
			else if (obj!= null && obj instanceof LoyaltyAssignmentType){
				type=(LoyaltyAssignmentType)obj;
			}
		}
		if(_soap.c("points"))
		{
			Object obj = _soap.a("points");
			if(obj!=null&& obj.getClass().equals(p.class)) {
				p j =(p) obj;
				if(j.toString()!=null)
					points=Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Integer){
				points=(Integer)obj;
			}
		}
		if(_soap.c("title"))
		{
			Object obj = _soap.a("title");
			if(obj!=null&& obj.getClass().equals(p.class)) {
				p j =(p) obj;
				if(j.toString()!=null)
					title=j.toString();
			}
			else if (obj!= null && obj instanceof String){
				title=(String)obj;
			}
		}
		if(_soap.c("description"))
		{
			Object obj = _soap.a("description");
			if(obj!=null&& obj.getClass().equals(p.class)) {
				p j =(p) obj;
				if(j.toString()!=null)
					description=j.toString();
			}
			else if (obj!= null && obj instanceof String){
				description=(String)obj;
			}
		}
		if(_soap.c("receiptId"))
		{
			Object obj = _soap.a("receiptId");
			if(obj!=null&& obj.getClass().equals(p.class)) {
				p j =(p) obj;
				if(j.toString()!=null)
					receiptId=Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Integer){
				receiptId=(Integer)obj;
			}
		}
	}
	public Date getDateTime() {
		return dateTime;
	}
	public String getDescription() {
		return description;
	}
	public Integer getPoints() {
		return points;
	}
	@Override
	public Object getProperty(int pos) {
		switch(pos)
		{
		case 0:
			return dateTime;
		case 1:
			return points;
		case 2:
			return title;
		case 3:
			// An unset description returns p.NullSkip rather than null, while unset dateTime,
			// points, title and type return plain null.
			if(description!=null)
				return description;
			else
				return p.NullSkip;
		case 4:
			if(receiptId!=null)
				return receiptId;
			else
				return p.NullSkip;
		case 5:
			return type;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of positions handled by getProperty and getPropertyInfo.
		return 6;
	}

	@Override
	public void getPropertyInfo(int pos, Hashtable properties, n info) {
		// A position outside 0 to 5 leaves info unchanged.
		switch(pos)
		{
		case 0:
			info.e=n.STRING_CLASS;
			info.a="dateTime";
			info.b="";
			break;
		case 1:
			info.e=n.INTEGER_CLASS;
			info.a="points";
			info.b="";
			break;
		case 2:
			info.e=n.STRING_CLASS;
			info.a="title";
			info.b="";
			break;
		case 3:
			info.e=n.STRING_CLASS;
			info.a="description";
			info.b="";
			break;
		case 4:
			info.e=n.INTEGER_CLASS;
			info.a="receiptId";
			info.b="";
			break;
		case 5:
			info.e=LoyaltyAssignmentType.class;
			info.a="assignmentType";
			info.b="";
			break;
		}
	}
	public Integer getReceiptId() {
		return receiptId;
	}
	public String getTitle() {
		return title;
	}
	public LoyaltyAssignmentType getType() {
		return type;
	}
	public void setDateTime(Date dateTime) {
		this.dateTime = dateTime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setPoints(Integer points) {
		this.points = points;
	}

	@Override
	public void setProperty(int index, Object value) {

	}

	public void setReceiptId(Integer receiptId) {
		this.receiptId = receiptId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(LoyaltyAssignmentType type) {
		this.type = type;
	}
}
