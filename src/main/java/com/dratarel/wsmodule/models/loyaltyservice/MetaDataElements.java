package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * List of MetaDataElement parsed from the children of one SOAP object, serialized back as repeated
 * metaDataElement elements.
 */
public class MetaDataElements extends Vector<MetaDataElement> implements KvmSerializable {

	public MetaDataElements() {
		super();
	}
	
	MetaDataElements(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		super();
		if (obj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) obj;
		// Children keep their document order. Only AttributeContainer children are converted, so
		// primitive or null children are dropped and the list may be shorter than the property
		// count.
		for (int i = 0; i < soapObject.getPropertyCount(); i++) {
			Object j = soapObject.getProperty(i);
			if (j != null && j instanceof AttributeContainer) {
				MetaDataElement x = (MetaDataElement)envelope.get((AttributeContainer) soapObject.getProperty(i), MetaDataElement.class);
				this.add(x);
			}
		}
	}

	public Object getProperty(int index) {
		return this.get(index);
	}

	public int getPropertyCount() {
		return this.size();
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name ="metaDataElement";
        info.type = MetaDataElement.class;
        info.namespace ="";
	}

	public void setProperty(int index, Object value) {		
	}
}
