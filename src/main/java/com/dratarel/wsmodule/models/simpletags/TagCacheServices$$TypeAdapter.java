/*
 * Reads and writes the services root element as a TagCacheServices holding a list of
 * TagCacheService. fromXml passes every service child to the registered binder, which parses the
 * child with the TagCacheService adapter taken from config and appends it. Other attributes,
 * children and stray text are rejected or skipped depending on config.exceptionOnUnreadXml().
 * toXml writes the root under services or the given name, with one service child per list item in
 * list order.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class TagCacheServices$$TypeAdapter implements TypeAdapter<TagCacheServices> {

    /**
     * Only the service element name is registered, and that happens in the constructor.
     */
    private Map<String, ChildElementBinder<TagCacheServices>> childElementBinders = new HashMap<>();

    public TagCacheServices$$TypeAdapter() {
        
        childElementBinders.put("service", new ChildElementBinder<TagCacheServices>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, TagCacheServices value)  throws IOException {
            // The list is created on the first service child, so a root with no service children
            // leaves getService() null.
            if(null == value.getService()) {
            value.setService(new ArrayList<TagCacheService>());
        }
            // The adapter from config parses the child's id and children, and the loop in fromXml
            // then reads the closing tag.
            value.getService().add((TagCacheService) config.getTypeAdapter(TagCacheService.class).fromXml(reader, config));
        }
        });

    }

    @Override
    public TagCacheServices fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    

        // A root with no recognised children returns an object whose list is null.
        TagCacheServices value = new TagCacheServices();

        



        while (reader.hasAttribute()) {

            String name = reader.nextAttributeName();

            // No attributes are mapped: any not starting with xmlns throws when config.exceptionOnUnreadXml() is set,
            // and the rest are skipped.
            if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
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

                ChildElementBinder<TagCacheServices> childElementBinder = childElementBinders.get(elementName);

                if (childElementBinder != null) {

                    childElementBinder.fromXml(reader, config, value);
                    // reader.endElement() follows each binder call, and the binder only decodes the child's
                    // content.
                    reader.endElement();

                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() +
                            "' " + "to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // With exceptionOnUnreadXml off, an unknown child such as <other> is consumed
                    // whole and ignored.
                    reader.skipRemainingElement();
                }

            } else {
                // Stray text under services throws when config.exceptionOnUnreadXml() is set and is dropped
                // otherwise.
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
    public void toXml(XmlWriter writer, TikXmlConfig config, TagCacheServices value, String name) throws IOException {
        // A null value writes nothing.
        if(null == value) {
        return;
        }

        // The element name defaults to services when name is null.
        writer.beginElement(null == name ? "services" : name);

        // A null list gives an empty services element. Each item is written as service, the name
        // the binder reads back.
        if(null != value.getService()) {
        List<TagCacheService> serviceList = value.getService();
            final int serviceListSize = serviceList.size();
            for (int i = 0; i < serviceListSize; i++) {
            TagCacheService element = serviceList.get(i);
            config.getTypeAdapter(TagCacheService.class).toXml(writer, config, element, "service");
            }
        }

        writer.endElement();
    }
}
