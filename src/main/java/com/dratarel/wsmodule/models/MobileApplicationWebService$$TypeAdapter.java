/*
 * Reads and writes MobileApplicationWebService objects as TikXml XML, with id and version carried
 * as attributes of the root element and wsEndpoint as the text of a child element. The constructor
 * fills the two binder maps once per adapter. fromXml consumes all attributes of the element
 * first, then loops over its children and text, dispatching names through the maps. toXml does the
 * reverse, writing each attribute only when its getter is non-null and the wsEndpoint element only
 * when the endpoint is set, so an absent field round-trips as null.
 */
package com.dratarel.wsmodule.models;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Attributes go through attributeBinders and child elements through childElementBinders. A name
 * with no binder either throws or is passed over, depending on options.exceptionOnUnreadXml().
 */
public class MobileApplicationWebService$$TypeAdapter implements TypeAdapter<MobileApplicationWebService> {

    /**
     * Keyed by attribute name; filled only in the constructor and looked up once per attribute by
     * fromXml.
     */
    private Map<String, AttributeBinder<MobileApplicationWebService>> attributeBinders = new HashMap<String, AttributeBinder<MobileApplicationWebService>>();

    /**
     * Holds a single key, "wsEndpoint"; any other child name takes the unmapped path in fromXml.
     */
    private Map<String, ChildElementBinder<MobileApplicationWebService>> childElementBinders = new HashMap<String, ChildElementBinder<MobileApplicationWebService>>();

    public MobileApplicationWebService$$TypeAdapter() {
        attributeBinders.put("id", new AttributeBinder<MobileApplicationWebService>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig options, MobileApplicationWebService instance) throws IOException {
                // Stores the attribute text as read, with no conversion or check.
                instance.setId(reader.nextAttributeValue());
            }
        });
        attributeBinders.put("version", new AttributeBinder<MobileApplicationWebService>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig options, MobileApplicationWebService instance) throws IOException {
                // Same handling as id: the version text is kept as a String, with no numeric
                // parsing.
                instance.setVersion(reader.nextAttributeValue());
            }
        });
        // The binder is called once fromXml has opened <wsEndpoint> and read its name, so it must
        // first consume that element's own attributes before reading its text.
        childElementBinders.put("wsEndpoint", new ChildElementBinder<MobileApplicationWebService>() {


            @Override
            public void fromXml(XmlReader reader, TikXmlConfig options, MobileApplicationWebService instance) throws IOException {
                // Any attribute on <wsEndpoint> whose name does not start with "xmlns" throws when
                // options.exceptionOnUnreadXml() is true. Otherwise reader.skipAttributeValue() is called for it.
                while(reader.hasAttribute()){
                    String attr = reader.nextAttributeName();
                    if(options.exceptionOnUnreadXml() && !attr.startsWith("xmlns")){
                        throw new IOException("Unread attribute '" + attr + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                // The endpoint text is stored without any format check; a second <wsEndpoint>
                // element would overwrite the first.
                instance.setWsEndpoint(reader.nextTextContent());

            }
        });
    }

    @Override
    public MobileApplicationWebService fromXml(XmlReader reader, TikXmlConfig options) throws IOException {
        // A new instance per call; any attribute or element that is absent leaves its field null.
        MobileApplicationWebService instance = new MobileApplicationWebService();
        while(reader.hasAttribute()){
            // For example id="a" version="2" sends "id" then "version" to their binders, while an
            // attribute such as lang with no binder takes the else path.
            String tag = reader.nextAttributeName();
            AttributeBinder<MobileApplicationWebService> binder = attributeBinders.get(tag);
            if (binder != null) {
                binder.fromXml(reader, options, instance);
            }else {
                // Names starting with "xmlns" never throw, even when options.exceptionOnUnreadXml() is true.
                if (options.exceptionOnUnreadXml() && !tag.startsWith("xmlns")) {
                    throw new IOException("Could not map the xml attribute with the name '" + tag + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }else {
                    reader.skipAttributeValue();
                }
            }
        }
        // Repeats while reader.hasElement() or reader.hasTextContent() is true, and ends at the first pass where neither
        // holds.
        loop0: while(true){
            if (reader.hasElement()) {
                // beginElement must come before nextElementName, and a binder then sees the reader
                // inside the child.
                reader.beginElement();
                String tagName = reader.nextElementName();
                ChildElementBinder<MobileApplicationWebService> elementBinder = childElementBinders.get(tagName);
                if (elementBinder != null) {
                    elementBinder.fromXml(reader, options, instance);
                    // Every mapped element opened by reader.beginElement() is closed by reader.endElement() after its
                    // binder returns. Unmapped elements call reader.skipRemainingElement() instead.
                    reader.endElement();
                }else {
                    if (options.exceptionOnUnreadXml()) {
                        throw new IOException(
                                "Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() +
                                        "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }else {
                        // No endElement follows here, unlike the mapped branch.
                        reader.skipRemainingElement();
                    }
                }
                continue loop0;
            }
            // Text directly inside the root element has no field. It throws when options.exceptionOnUnreadXml() is
            // true and is passed to reader.skipTextContent() otherwise.
            if (reader.hasTextContent()) {
                if(options.exceptionOnUnreadXml()){
                    throw new IOException(
                            "Could not map the xml element's text content at path '" + reader.getPath() +
                                    " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }else{
                    reader.skipTextContent();
                }
                continue loop0;
            }
            // The method returns without calling endElement for the element whose attributes it
            // read.
            break;
        }
        return instance;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig options, MobileApplicationWebService instance, String tag) throws IOException {
        // A null instance writes nothing, not even an empty element.
        if (instance != null) {
            // A null tag falls back to "mobileApplicationWebService"; a caller's tag such as
            // "service" names the element instead.
            if (tag == null){
                writer.beginElement("mobileApplicationWebService");
            }else {
                writer.beginElement(tag);
            }
            // Attributes are written right after beginElement and before the wsEndpoint child,
            // while the start tag is still open.
            if (instance.getId() != null) {
                writer.attribute("id", instance.getId());
            }
            if (instance.getVersion() != null) {
                writer.attribute("version", instance.getVersion());
            }
            if (instance.getWsEndpoint() != null) {
                writer.beginElement("wsEndpoint");
                if (instance.getWsEndpoint() != null) {
                    writer.textContent(instance.getWsEndpoint());
                }
                // Closes wsEndpoint, and the final writer.endElement() closes the outer element, so the
                // opens and closes stay balanced.
                writer.endElement();
            }
            writer.endElement();
        }
    }
}
