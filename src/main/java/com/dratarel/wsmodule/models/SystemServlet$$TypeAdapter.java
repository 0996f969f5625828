/*
 * Maps SystemServlet to and from XML for TikXml. fromXml reads the id attribute, then loops over
 * the child nodes and keeps only the url element's text. toXml writes the same shape back and
 * leaves out null parts. The config's exceptionOnUnreadXml flag decides whether unknown
 * attributes, elements or text throw an IOException or are skipped.
 */
package com.dratarel.wsmodule.models;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;

/**
 * Reads and writes SystemServlet: attribute id, child element url.
 */
public class SystemServlet$$TypeAdapter implements TypeAdapter<SystemServlet> {

    @Override
    public SystemServlet fromXml(XmlReader reader, TikXmlConfig options) throws IOException {
        SystemServlet instance = new SystemServlet();
        while (reader.hasAttribute()) {
            String name = reader.nextAttributeName();
            if (name.equals("id")) {
                instance.setId(reader.nextAttributeValue());
            } else if (options.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath() + " to java class.");
            } else {
                reader.skipAttributeValue();
            }
        }
        // Loops until neither a child element nor text remains. Only then is the instance
        // returned.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String name = reader.nextElementName();
                if (name.equals("url")) {
                    instance.setUrl(reader.nextTextContent());
                    // Closes the url element begun above, so the next pass reads its next sibling.
                    reader.endElement();
                } else if (options.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + name + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // An unknown child is skipped whole, including anything nested in it.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                if (options.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class.");
                }
                reader.skipTextContent();
            } else {
                return instance;
            }
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig options, SystemServlet instance, String tag) throws IOException {
        // A null instance writes nothing, not even an empty element.
        if (instance != null) {
            // A null tag falls back to "systemServlet".
            writer.beginElement(tag == null ? "systemServlet" : tag);
            if (instance.getId() != null) {
                writer.attribute("id", instance.getId());
            }
            if (instance.getUrl() != null) {
                writer.beginElement("url");
                writer.textContent(instance.getUrl());
                writer.endElement();
            }
            writer.endElement();
        }
    }
}
