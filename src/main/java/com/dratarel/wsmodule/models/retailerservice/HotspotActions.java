package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Carries a single property at index 0, named "actions".
 */
public class HotspotActions extends a_2 implements g {

	private Actions actions;	
	
	/**
	 * Konstruktor (nacten ze SOAP)
	 * 
	 * @param source
	 */
    public HotspotActions(Object source, ExtendedSoapSerializationEnvelope env) {
    	
    	if (source == null)
    		return;

    	o soapObject = (o) source;
    	// actions is built whenever the key exists, whatever value it holds. A missing key leaves
    	// it null.
    	if (soapObject.c("actions"))
		{
			Object obj = soapObject.a("actions");
			this.actions = new Actions(obj, env);
		}
    }
    
    /**
     * Default konstruktor.
     */
	public HotspotActions()
    {
		super();
    }
	/**
	 * @return the actions
	 */
	public Actions getActions() {
		return actions;
	}

	/**
	 * Vraci parametr na danem indexu.
	 * 
	 * @param index Index parametru.
	 * @return      Parametr.
	 */
	@Override
	public Object getProperty(int index) {
		
		// An unset actions field returns p.NullSkip rather than null. Any other index returns
		// null.
		if (index == 0)
			return (actions != null) ? this.actions : p.NullSkip;
		
		return null;
	}

	/**
	 * Vraci pocet parametru
	 * 
	 * @return Pocet parametru.
	 */
	@Override
	public int getPropertyCount() {
		return 1;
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
		if (index == 0)
		{
			info.e = n.VECTOR_CLASS;
			info.a = "actions";
			info.b = "";
		}
	}
	/**
	 * @param actions the actions to set
	 */
	public void setActions(Actions actions) {
		this.actions = actions;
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
	
}
