// Stand-in for the SOAP library (ksoap2 layout, obfuscated names): KvmSerializable, an object
// that the envelope writes property by property.
package org.a.a;

import java.util.Hashtable;

public interface g {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, Hashtable properties, n info);
}
