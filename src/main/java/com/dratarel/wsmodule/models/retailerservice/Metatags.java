package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class Metatags extends Vector<String> implements g {
	
	/**
	 * Konstruktor (nacten ze SOAP).
	 * 
	 * @param source
	 */
	public Metatags(Object source, ExtendedSoapSerializationEnvelope env) {
		
		// A null source yields an empty list.
		if (source == null)
			return;

		o soapObject = (o) source;
		int size = soapObject.getPropertyCount();
		for (int index = 0; index < size; index++) {
			Object object = soapObject.getProperty(index);
			
			if (object == null)
				continue;
			
			// Only a_2 elements are kept, each stored as its toString text. Nulls and other types
			// are dropped.
			if (object instanceof a_2) {
				this.add(((a_2) soapObject.getProperty(index)).toString());
			}
			
		}
	}

	/**
	 * Default konstruktor.
	 */
	public Metatags() {
		super();
	}

	/**
	 * Vraci parametr na danem indexu.
	 * 
	 * @param index Index parametru.
	 * @return      Parametr.
	 */
	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	/**
	 * Vraci pocet parametru
	 * 
	 * @return Pocet parametru.
	 */
	@Override
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * Vraci informace pro jeden parameter.
	 * 
	 * @param index Index parametru.
	 * @param hashtable Hashovaci tabulka.
	 * @param info      Parametr.
	 */
	@Override
	public void getPropertyInfo(int index,
			@SuppressWarnings("rawtypes") Hashtable hashtable, n info) {
		// Every element is described the same way, as a String named "metatag", whatever the
		// index.
		info.a = "metatag";
		info.e = String.class;
		info.b = "";
	}

	/**
	 * Nastavuje hodnotu parametru.
	 * 
	 * @param index 	     Index parametru.
	 * @param paramsObject   Hodnota parametru.
	 */
	@Override
	public void setProperty(int index, Object paramsObject) {}
}
