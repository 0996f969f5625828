/*
 * Holds a friend-search result, a count and a Users list, read from a SOAP-side object and sent
 * back as two ksoap properties: count at index 0 and users at index 1. The fields start as 0 and
 * an empty Users, so a null source or a missing key leaves those defaults in place.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class SearchedFriends extends a_2 implements Serializable, g
{
	public Integer count = 0;
	public Users users = new Users();

	public SearchedFriends() 
	{
	}

	public SearchedFriends (Object jaxbSoapObject, ExtendedSoapSerializationEnvelope env)
	{
		if(jaxbSoapObject == null)
			return;
		
		o source = (o)(a_2)jaxbSoapObject;
		
		if (source.c("count"))
		{
			Object j_count = source.a("count");
			// count comes either as a p whose text is parsed, so "7" gives 7, or as an Integer
			// already. Text that is not a decimal integer makes Integer.parseInt throw
			// NumberFormatException.
			if (j_count != null && j_count.getClass().equals(p.class))
			{
				p j_count_str = (p)j_count;	
				if(j_count_str.toString()!=null)
					this.count =  Integer.parseInt(j_count_str.toString());
			}
			else if (j_count != null && j_count instanceof Integer)
			{
				this.count = (Integer)j_count;
			}
		}
		
		if (source.c("users"))
		{
			Object j_Users = source.a("users");
			// The raw value is handed to the Users constructor, which returns an empty list when
			// that value is null.
			this.users = new Users(j_Users, env);
		}
	}
	
	public Integer getCount() {
		return count;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	public Users getUsers() {
		return users;
	}
	public void setUsers(Users users) {
		this.users = users;
	}
	
	/*###################################################
	BEGIN KSOAP STUFF
	#####################################################*/

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public Object getProperty(int index)
	{		
		if (index == 0)
		{
			return this.count;
		} 
		else if (index == 1)
		{
			// A null users list is sent as p.NullSkip instead of null.
			if (this.users != null)
				return this.users;
			else
				return p.NullSkip;
		} 

		// Indexes other than 0 and 1 yield null.
		return null;
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable ht, n info)
	{
		if (index == 0)
		{
			info.e = n.INTEGER_CLASS;
			info.a = "count";
			info.b = "";
		}
		if (index == 1)
		{
			info.e = n.VECTOR_CLASS;
			info.a = "users";
			info.b = "";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
		
	}
	
	/*###################################################
	END KSOAP STUFF
	#####################################################*/
}
