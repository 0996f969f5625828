/*
 * Reads and writes a TagCacheCleanByService as a single XML element whose whole text content
 * becomes its text value. fromXml first drains the attributes of the current element. It then
 * loops over the content, appending every text piece and skipping or rejecting child elements, and
 * stops when neither is left. toXml writes one element, named service unless a name is passed,
 * with the text inside when the text is not null.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;

public class TagCacheCleanByService$$TypeAdapter implements TypeAdapter<TagCacheCleanByService> {


    @Override
    public TagCacheCleanByService fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        TagCacheCleanByService cleanByService = new TagCacheCleanByService();
        // Text pieces split by skipped child elements are joined in order, so "ab<x/>cd" yields
        // "abcd" when unread XML is allowed. With no text at all, the result is the empty string,
        // not null.
        StringBuilder contentBuilder = new StringBuilder();

        while (reader.hasAttribute()) {
            String name = reader.nextAttributeName();
            // When config.exceptionOnUnreadXml() is set, any attribute other than an xmlns declaration throws;
            // otherwise it is passed over.
            if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath() +
                        " to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                        "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }

        while (true) {

            // reader.endElement is not called here, so the end of this element is left to the
            // caller.
            if (reader.hasElement()) {
                reader.beginElement();
                final String elementName = reader.nextElementName();

                // Child elements are never mapped: they throw when config.exceptionOnUnreadXml() is set and are
                // skipped otherwise.
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() +
                            "' " + "to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
                reader.skipRemainingElement();

            } else if (reader.hasTextContent()) {
                contentBuilder.append(reader.nextTextContent());

            } else {
                // Reached when the reader reports neither a child element nor text in this
                // element's content.
                break;
            }
        }

        cleanByService.setText(contentBuilder.toString());

        return cleanByService;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, TagCacheCleanByService cleanByService, String name) throws IOException {

        // A null object writes nothing, not even an empty element.
        if (cleanByService != null) {
            if (name == null) {
                writer.beginElement("service");
            } else {
                writer.beginElement(name);
            }
            // A null text gives an empty element, which fromXml reads back as the empty string,
            // not null.
            if (cleanByService.getText() != null) {
                writer.textContent(cleanByService.getText());
            }
            writer.endElement();
        }
    }

}
