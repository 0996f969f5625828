package com.dratarel.wsmodule.models.simpletags;

import com.f.a.b.a_2;
import com.f.a.b.b_2;
import com.f.a.b.d;
import com.f.a.b.e;
import com.f.a.j;
import com.f.a.l;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps the id attribute and three child elements by name. Unknown ones throw when config.a() is
 * set and are skipped otherwise.
 */
@SuppressWarnings("unchecked")
public class TagCacheService$$TypeAdapter implements e<TagCacheService> {

    private Map<String, a_2<TagCacheService>> attributeBinders = new HashMap<>();
    private Map<String, b_2<TagCacheService>> childElementBinders = new HashMap<>();

    public TagCacheService$$TypeAdapter() {
        
        attributeBinders.put("id", new a_2<TagCacheService>() {
            @Override
            public void fromXml(j reader, com.f.a.b_2 config, TagCacheService value) throws IOException {
                value.setId(reader.g());
            }
        });
        
        // Each service child inside cleanCacheByServices adds one entry, decoded by the
        // TagCacheCleanByService adapter. The list is created with the first entry, so with none
        // it stays null.
        childElementBinders.put("cleanCacheByServices", new d<TagCacheService>(false) {
        {
        childElementBinders = new HashMap<>();
        childElementBinders.put("service", new b_2<TagCacheService>() {
            @Override
            public void fromXml(j reader, com.f.a.b_2 config, TagCacheService value)  throws IOException {
            if(null == value.getCleanCacheByServices()) {
            value.setCleanCacheByServices(new ArrayList<TagCacheCleanByService>());
            }
            value.getCleanCacheByServices().add((TagCacheCleanByService) config.b(TagCacheCleanByService.class).fromXml(reader, config));
            }
        });
        }
        });

        childElementBinders.put("cacheTimeMinutes", new b_2<TagCacheService>() {
            @Override
            public void fromXml(j reader, com.f.a.b_2 config, TagCacheService value) throws IOException {
                
                // Attributes on this element are never mapped. xmlns declarations always pass, and
                // others throw when config.a() is set.
                while (reader.e()) {
                    String name = reader.f();
                    if (config.a() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.u());
                    }
                    reader.l();
                }   
        value.setCacheTimeMinutes(reader.p());
        
            }
        });

        childElementBinders.put("cleanCacheOnAppStart", new b_2<TagCacheService>() {
            @Override
            public void fromXml(j reader, com.f.a.b_2 config, TagCacheService value) throws IOException {
                
                while (reader.e()) {
                    String name = reader.f();
                    if (config.a() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.u());
                    }
                    reader.l();
                }   
        value.setCleanCacheOnAppStart(reader.s());
        
            }
        });

    }

    @Override
    public TagCacheService fromXml(j reader, com.f.a.b_2 config) throws IOException {
    

        TagCacheService value = new TagCacheService();

        



        while (reader.e()) {

            String name = reader.f();

            a_2<TagCacheService> attributeBinder = attributeBinders.get(name);

            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, config, value);
            } else if (config.a() && !name.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.u() +
                        " to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                        "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
                reader.l();
            }

        }

        while (true) {

            if (reader.d()) {

                reader.b();
                final String elementName = reader.v();

                b_2<TagCacheService> childElementBinder = childElementBinders.get(elementName);

                if (childElementBinder != null) {

                    childElementBinder.fromXml(reader, config, value);
                    // reader.c() follows every binder call, so binders read only inside their
                    // element and never call it themselves.
                    reader.c();

                } else if (config.a()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.u() +
                            "' " + "to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.w();
                }

            } else {
                // Text directly inside service is not mapped: it throws when config.a() is set and
                // is dropped otherwise.
                if (reader.n()) {
                    if(config.a()) {
                        throw new IOException("Could not map the xml element's text content at path '" + reader.u() + " to java class. "
                                + "Have you annotated such a field in your java class to map the xml element's text content? "
                            + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    reader.t();
                } else {
                    // The loop ends when neither a child element nor text comes next.
                    break;
                }

            }

        }

        return value;

    }

    @Override
    public void toXml(l writer, com.f.a.b_2 config, TagCacheService value, String name) throws IOException {
        if(null == value) {
        return;
        }

        writer.a(null == name ? "service" : name);

        // The attribute is written right after the start tag and before any child, since
        // attributes can only belong to the open tag.
        if (value.getId() != null) {
            writer.a("id", value.getId());
        }

        // The wrapper is always written, so a null list comes out as an empty cleanCacheByServices
        // element, which reads back as a null list.
        writer.a("cleanCacheByServices");
        if(null != value.getCleanCacheByServices()) {
        List<TagCacheCleanByService> cleanCacheByServicesList = value.getCleanCacheByServices();
            final int cleanCacheByServicesListSize = cleanCacheByServicesList.size();
            for (int i = 0; i < cleanCacheByServicesListSize; i++) {
            TagCacheCleanByService element = cleanCacheByServicesList.get(i);
            // Written with the service tag so the nested binder above reads each entry back.
            config.b(TagCacheCleanByService.class).toXml(writer, config, element, "service");
            }
        }

        writer.a();

        // Both primitives are always written, even at their defaults of 0 and false.
        writer.a("cacheTimeMinutes");
        writer.a(value.getCacheTimeMinutes());
        writer.a();

        writer.a("cleanCacheOnAppStart");
        writer.a(value.isCleanCacheOnAppStart());
        writer.a();

        // Closes the element opened for this service.
        writer.a();
    }
}
