// Stand-in for the SOAP library (ksoap2 layout, obfuscated names): SoapSerializationEnvelope.
// Writes bodyOut (a SoapObject or a KvmSerializable) as a SOAP body with xsi types and the
// registered marshals; reads a response body into SoapObject / SoapPrimitive trees (values with an
// xsi type that a marshal knows become Java values), resolving id/href references.
package org.a.a;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class q extends org.a.b_2 {
    /** no xsi:type where the value's class is the declared one */
    public boolean implicitTypes;
    protected boolean addAdornments = true;
    protected Hashtable properties = new Hashtable();
    /** class name -> {namespace, name, null, marshal} */
    private final Hashtable<String, Object[]> classToQName = new Hashtable<String, Object[]>();
    /** "namespace^name" -> marshal */
    private final Hashtable<String, h> qNameToMarshal = new Hashtable<String, h>();
    private final Hashtable<String, Object> idMap = new Hashtable<String, Object>();
    /** forward references: {id, owner, index} */
    private final List<Object[]> pending = new ArrayList<Object[]>();

    public q(int version) {
        super(version);
        h simple = new Simple();
        addMapping(xsd, "string", String.class, simple);
        addMapping(xsd, "int", Integer.class, simple);
        addMapping(xsd, "long", Long.class, simple);
        addMapping(xsd, "boolean", Boolean.class, simple);
    }

    public void setAddAdornments(boolean addAdornments) {
        this.addAdornments = addAdornments;
    }

    public void addMapping(String namespace, String name, Class clazz) {
        addMapping(namespace, name, clazz, null);
    }

    public void addMapping(String namespace, String name, Class clazz, h marshal) {
        classToQName.put(clazz.getName(), new Object[] {namespace, name, null, marshal});
        if (marshal != null) qNameToMarshal.put(namespace + "^" + name, marshal);
    }

    /** {namespace, name, template, marshal} of a value or class */
    public Object[] getInfo(Object type, Object instance) {
        if (type == null) type = instance instanceof o || instance instanceof p ? instance : instance.getClass();
        if (type instanceof o) return new Object[] {((o) type).namespace, ((o) type).name, null, null};
        if (type instanceof p) return new Object[] {((p) type).namespace, ((p) type).name, null, null};
        Object[] qName = type instanceof Class ? classToQName.get(((Class) type).getName()) : null;
        return qName != null ? qName : new Object[] {xsd, "anyType", null, null};
    }

    // ---- reading ----

    @Override
    protected void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = null;
        // Unlike the SOAP library, which turns a Fault body element into a fault object, this stub
        // reads a fault like any other element into bodyIn.
        while (parser.getEventType() == XmlPullParser.START_TAG) {
            String root = parser.getAttributeValue(enc, "root");
            Object value = read(parser, null, -1, parser.getNamespace(), parser.getName());
            if ("1".equals(root) || bodyIn == null) bodyIn = value;
            parser.nextTag();
        }
    }

    /** reads the attributes and child elements of the element the parser stands on into so */
    protected void readSerializable(XmlPullParser parser, o so) throws IOException, XmlPullParserException {
        readAttributes(parser, so);
        readProperties(parser, so, parser.nextTag());
    }

    private void readProperties(XmlPullParser parser, o so, int event) throws IOException, XmlPullParserException {
        while (event == XmlPullParser.START_TAG) {
            n info = new n();
            info.a = parser.getName();
            info.b = parser.getNamespace();
            so.a(info);
            info.b(read(parser, so, so.getPropertyCount() - 1, info.b, info.a));
            event = parser.nextTag();
        }
    }

    private void readAttributes(XmlPullParser parser, a_2 target) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (!xsi.equals(parser.getAttributeNamespace(i))) target.addAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
    }

    /** reads one element (the parser stands on its start tag and ends on its end tag) */
    protected Object read(XmlPullParser parser, o owner, int index, String namespace, String name) throws IOException, XmlPullParserException {
        String elementName = parser.getName();
        String href = parser.getAttributeValue(null, "href");
        Object result;
        if (href != null) {
            String id = getIdFromHref(href);
            result = idMap.get(id);
            // An href on a top-level element is only looked up here, giving null if its id is not
            // yet known; the SOAP library throws for such an href.
            if (result == null && owner != null) pending.add(new Object[] {id, owner, index});
            parser.nextTag();
        } else {
            String nil = parser.getAttributeValue(xsi, "nil");
            if (nil == null) nil = parser.getAttributeValue(xsi, "null");
            String id = parser.getAttributeValue(null, "id");
            if ("true".equals(nil) || "1".equals(nil)) {
                result = null;
                parser.nextTag();
            } else {
                String type = parser.getAttributeValue(xsi, "type");
                if (type != null) {
                    int cut = type.indexOf(':');
                    name = type.substring(cut + 1);
                    namespace = parser.getNamespace(cut == -1 ? "" : type.substring(0, cut));
                }
                // A missing xsi:type leaves implicitTypes as it is here; the SOAP library sets it
                // to true when it reads such an element.
                h marshal = qNameToMarshal.get(namespace + "^" + name);
                result = marshal != null && type != null ? marshal.readInstance(parser, namespace, name, null) : readUnknown(parser, namespace, name);
            }
            if (id != null && result != null) resolveReference(id, result);
        }
        parser.require(XmlPullParser.END_TAG, null, elementName);
        return result;
    }

    private Object readUnknown(XmlPullParser parser, String namespace, String name) throws IOException, XmlPullParserException {
        o holder = new o(namespace, name);
        readAttributes(parser, holder);
        String text = null;
        int event = parser.next();
        if (event == XmlPullParser.TEXT) {
            text = parser.getText();
            event = parser.next();
        }
        // Text before the first child element is dropped here even when it is not blank; the SOAP
        // library throws on such mixed content.
        if (event == XmlPullParser.START_TAG) {
            readProperties(parser, holder, event);
            return holder;
        }
        if (text == null) return holder;
        p primitive = new p(namespace, name, text);
        primitive.attributes.addAll(holder.attributes);
        return primitive;
    }

    protected String getIdFromHref(String href) {
        return href.substring(1);
    }

    /** binds id to value, also in properties read before the value was */
    protected void resolveReference(String id, Object value) {
        // A repeated id replaces the earlier value here; the SOAP library throws on a double id.
        idMap.put(id, value);
        for (int i = pending.size() - 1; i >= 0; i--) {
            Object[] ref = pending.get(i);
            if (ref[0].equals(id)) {
                ((o) ref[1]).setProperty((Integer) ref[2], value);
                pending.remove(i);
            }
        }
    }

    // ---- writing ----

    @Override
    protected void writeBody(XmlSerializer writer) throws IOException {
        Object[] qName = getInfo(null, bodyOut);
        writer.startTag((String) qName[0], (String) qName[1]);
        if (addAdornments) {
            writer.attribute(null, "id", "o0");
            writer.attribute(enc, "root", "1");
        }
        writeElement(writer, bodyOut, null, qName[3]);
        writer.endTag((String) qName[0], (String) qName[1]);
    }

    /** writes the properties of obj as child elements; NullSkip values are left out */
    public void writeObjectBody(XmlSerializer writer, g obj) throws IOException {
        for (int i = 0; i < obj.getPropertyCount(); i++) {
            Object value = obj.getProperty(i);
            if (value == p.NullSkip) continue;
            n info = new n();
            obj.getPropertyInfo(i, properties, info);
            writer.startTag(info.b, info.a);
            if (value instanceof o) writeElement(writer, value, info, null);
            else writeProperty(writer, value, info);
            writer.endTag(info.b, info.a);
        }
    }

    /** writes the content of one property element: nil, or an xsi type where needed and the value */
    protected void writeProperty(XmlSerializer writer, Object obj, n type) throws IOException {
        if (obj == null || obj == p.NullNilElement) {
            writer.attribute(xsi, version >= VER12 ? "nil" : "null", "true");
            return;
        }
        Object[] qName = getInfo(null, obj);
        // The multiRef flag of the property is never read; the SOAP library writes such values as
        // href references to separate elements.
        if (!implicitTypes || obj.getClass() != type.e) {
            writer.attribute(xsi, "type", writer.getPrefix((String) qName[0], true) + ":" + qName[1]);
        }
        writeElement(writer, obj, type, qName[3]);
    }

    protected void writeElement(XmlSerializer writer, Object element, n type, Object marshal) throws IOException {
        if (element instanceof a_2) {
            for (Object[] a : ((a_2) element).attributes) writer.attribute(null, (String) a[0], String.valueOf(a[1]));
        }
        if (marshal != null) {
            ((h) marshal).writeInstance(writer, element);
        } else if (element instanceof p) {
            if (((p) element).value != null) writer.text(element.toString());
        } else if (element instanceof g) {
            writeObjectBody(writer, (g) element);
        } else if (element instanceof Vector) {
            for (Object item : (Vector) element) {
                writer.startTag(null, "item");
                writeProperty(writer, item, n.OBJECT_TYPE);
                writer.endTag(null, "item");
            }
        } else {
            writer.text(element.toString());
        }
    }

    /** the XML schema's string, int, long and boolean */
    static class Simple implements h {
        public Object readInstance(XmlPullParser parser, String namespace, String name, n expected) throws IOException, XmlPullParserException {
            String text = parser.nextText();
            if (name.equals("int")) return Integer.valueOf(text.trim());
            if (name.equals("long")) return Long.valueOf(text.trim());
            if (name.equals("boolean")) return Boolean.valueOf(text.trim()) || text.trim().equals("1");
            return text;
        }

        public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
            writer.text(instance.toString());
        }

        public void register(q envelope) {
        }
    }
}
