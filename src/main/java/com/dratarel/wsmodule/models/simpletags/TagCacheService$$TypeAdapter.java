/*
 * Converts a TagCacheService to and from its XML element. fromXml creates the object, then hands
 * each attribute and child element to a binder looked up by name in the maps filled by the
 * constructor. It calls reader.endElement after each bound child. toXml writes the id attribute
 * only when it is set. It then always writes cleanCacheByServices as a wrapper holding one service
 * element per list item, followed by cacheTimeMinutes and cleanCacheOnAppStart.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.NestedChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps the id attribute and three child elements by name. Unknown ones throw when config.exceptionOnUnreadXml() is
 * set and are skipped otherwise.
 */
@SuppressWarnings("unchecked")
public class TagCacheService$$TypeAdapter implements TypeAdapter<TagCacheService> {

    /**
     * Keyed by attribute name, and only id is put here.
     */
    private Map<String, AttributeBinder<TagCacheService>> attributeBinders = new HashMap<>();
    private Map<String, ChildElementBinder<TagCacheService>> childElementBinders = new HashMap<>();

    public TagCacheService$$TypeAdapter() {
        
        attributeBinders.put("id", new AttributeBinder<TagCacheService>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, TagCacheService value) throws IOException {
                value.setId(reader.nextAttributeValue());
            }
        });
        
        // Binder for the cleanCacheByServices wrapper. Its initializer registers a service binder
        // that parses each child and appends it to the list.
        childElementBinders.put("cleanCacheByServices", new NestedChildElementBinder<TagCacheService>(false) {
        {
        childElementBinders = new HashMap<>();
        childElementBinders.put("service", new ChildElementBinder<TagCacheService>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, TagCacheService value)  throws IOException {
            // The list is created only when the first service child arrives, so a missing or empty
            // wrapper leaves getCleanCacheByServices() null.
            if(null == value.getCleanCacheByServices()) {
            value.setCleanCacheByServices(new ArrayList<TagCacheCleanByService>());
            }
            // config.getTypeAdapter supplies the TagCacheCleanByService adapter, whose fromXml
            // reads the service element's attributes and text.
            value.getCleanCacheByServices().add((TagCacheCleanByService) config.getTypeAdapter(TagCacheCleanByService.class).fromXml(reader, config));
            }
        });
        }
        });

        childElementBinders.put("cacheTimeMinutes", new ChildElementBinder<TagCacheService>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, TagCacheService value) throws IOException {
                
                // Attributes on this element are never mapped. xmlns declarations always pass, and
                // others throw when config.exceptionOnUnreadXml() is set.
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }   
        // The element's text is read as an int, so "30" sets 30 minutes.
        value.setCacheTimeMinutes(reader.nextTextContentAsInt());
        
            }
        });

        childElementBinders.put("cleanCacheOnAppStart", new ChildElementBinder<TagCacheService>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, TagCacheService value) throws IOException {
                
                // Attributes are handled the same way as for cacheTimeMinutes: xmlns passes, and
                // others throw only when config.exceptionOnUnreadXml() is set.
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }   
        value.setCleanCacheOnAppStart(reader.nextTextContentAsBoolean());
        
            }
        });

    }

    @Override
    public TagCacheService fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    

        // Fields start at Java defaults: id and the list are null, minutes are 0 and the flag is
        // false. Tags absent from the XML keep these values.
        TagCacheService value = new TagCacheService();

        



        while (reader.hasAttribute()) {

            String name = reader.nextAttributeName();

            // Names starting with xmlns never throw, even when config.exceptionOnUnreadXml() is
            // set.
            AttributeBinder<TagCacheService> attributeBinder = attributeBinders.get(name);

            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, config, value);
            } else if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath() +
                        " to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                        "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
                reader.skipAttributeValue();
            }

        }

        while (true) {

            if (reader.hasElement()) {

                reader.beginElement();
                final String elementName = reader.nextElementName();

                ChildElementBinder<TagCacheService> childElementBinder = childElementBinders.get(elementName);

                if (childElementBinder != null) {

                    childElementBinder.fromXml(reader, config, value);
                    // reader.endElement() follows every binder call, so binders read only inside their
                    // element and never call it themselves.
                    reader.endElement();

                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() +
                            "' " + "to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // skipRemainingElement consumes the unmapped child through its end, so no
                    // reader.endElement follows in this branch.
                    reader.skipRemainingElement();
                }

            } else {
                // Text directly inside service is not mapped: it throws when config.exceptionOnUnreadXml() is set and
                // is dropped otherwise.
                if (reader.hasTextContent()) {
                    if(config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. "
                                + "Have you annotated such a field in your java class to map the xml element's text content? "
                            + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    reader.skipTextContent();
                } else {
                    break;
                }

            }

        }

        return value;

    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, TagCacheService value, String name) throws IOException {
        // A null value writes nothing.
        if(null == value) {
        return;
        }

        writer.beginElement(null == name ? "service" : name);

        // id is the only optional output, and the three children are always written.
        if (value.getId() != null) {
            writer.attribute("id", value.getId());
        }

        // The wrapper is written even for a null or empty list, as an empty cleanCacheByServices
        // element.
        writer.beginElement("cleanCacheByServices");
        if(null != value.getCleanCacheByServices()) {
        List<TagCacheCleanByService> cleanCacheByServicesList = value.getCleanCacheByServices();
            final int cleanCacheByServicesListSize = cleanCacheByServicesList.size();
            for (int i = 0; i < cleanCacheByServicesListSize; i++) {
            TagCacheCleanByService element = cleanCacheByServicesList.get(i);
            // Each item is written under the fixed name service, the name the nested binder reads
            // back.
            config.getTypeAdapter(TagCacheCleanByService.class).toXml(writer, config, element, "service");
            }
        }

        writer.endElement();

        writer.beginElement("cacheTimeMinutes");
        // Primitive fields are always written, so a default object gives 0 and false.
        writer.textContent(value.getCacheTimeMinutes());
        writer.endElement();

        writer.beginElement("cleanCacheOnAppStart");
        writer.textContent(value.isCleanCacheOnAppStart());
        writer.endElement();

        // Closes the element opened under name, or under service when name is null.
        writer.endElement();
    }
}
