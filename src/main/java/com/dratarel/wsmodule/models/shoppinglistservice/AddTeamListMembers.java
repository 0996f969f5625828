/*
 * Carries a shopping list id and a variable-length list of user ids as one flat property sequence:
 * index 0 is shoppingListId and each later index is one user id. The property count therefore
 * grows with the list, so with userId [7, 9] getPropertyCount gives 3 and getProperty(2) gives 9.
 * The second constructor rebuilds both fields from a passed-in object.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class AddTeamListMembers extends a_2 implements Serializable, g {
	/**
	 * Starts at 0 rather than null, so it reads 0 when no shoppingListId element is present.
	 */
	public Integer shoppingListId = 0;
	public ArrayList<Integer> userId= new ArrayList<Integer>() ;

	public AddTeamListMembers(){
	}public AddTeamListMembers (Object object, ExtendedSoapSerializationEnvelope envelope){
		if (object == null)
		return;
		o soapObject = (o)object;
		// Text such as "42" parses to 42; non-numeric text throws NumberFormatException.
		if (soapObject.c("shoppingListId"))
		{Object property = soapObject.a("shoppingListId");if (property != null && property.getClass().equals(p.class)){p primitive = (p)property;if (primitive.toString() != null)shoppingListId = Integer.parseInt(primitive.toString());}else if (property != null && property instanceof Integer)shoppingListId = (Integer)property;}
		if (soapObject.c("userId"))			// userId is sent as repeated 'userId' elements
		{userId = new ArrayList<Integer>();		// initialize the ArrayList userId
int propertyCount =  soapObject.getPropertyCount();	// the number of sub objects (which are 'key=value')
// Walks every child in order and keeps only those named userId, so other elements are skipped and
// the incoming order of ids is preserved.
for (int i = 0; i < propertyCount; ++i) {
	n info = new n() ;
	soapObject.a(i, info);
if (info.h() != null && info.a.equals("userId")) {	// info.h().toString() is value of the current key
	Integer temp = Integer.parseInt(info.h().toString());
	userId.add(temp );					// put the value to array
}
} }}

	/**
	 * Shifts the index down by one to reach the list, so index 1 maps to userId.get(0); indexes
	 * past the end give null.
	 */
	public java.lang.Object getProperty(int index) {
			if (index == 0)
		return shoppingListId;
			if (index >= 1 && index < userId.size() + 1)
		return userId.get(index - 1);
		return null;
		}
	public int getPropertyCount() {
		return userId.size() + 1;
	}
	/**
	 * Every index from 1 upward reports the same name, userId, so the list goes out as repeated
	 * elements rather than as one nested element.
	 */
	public void getPropertyInfo(int index, Hashtable properties, n info) {
			if (index == 0)
		{
			info.e = n.INTEGER_CLASS;
			info.a = "shoppingListId";
		info.b = "";
		}
			if (index >= 1 &&  index  <=  userId.size() + 1)
		{
			info.e = n.INTEGER_CLASS;
			info.a = "userId";
		info.b = "";
		}
	}
	public Integer getShoppingListId(){
		return shoppingListId;
	}
	public ArrayList<Integer> getUserId(){
		return userId;
	}
	public void setProperty(int index, java.lang.Object value) {
		}
	public void setShoppingListId(Integer value){
		shoppingListId=value;
	}
	public void setUserId(ArrayList<Integer> value){
		userId=value;
	}
}
