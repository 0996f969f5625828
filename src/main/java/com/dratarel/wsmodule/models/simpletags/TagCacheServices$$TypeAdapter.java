package com.dratarel.wsmodule.models.simpletags;

import com.f.a.b.b_2;
import com.f.a.b.e;
import com.f.a.j;
import com.f.a.l;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the services root. Only service children are mapped, and no attributes are.
 */
@SuppressWarnings("unchecked")
public class TagCacheServices$$TypeAdapter implements e<TagCacheServices> {

    private Map<String, b_2<TagCacheServices>> childElementBinders = new HashMap<>();

    public TagCacheServices$$TypeAdapter() {
        
        // The list is created with the first service child, so a document without any leaves
        // getService() null.
        childElementBinders.put("service", new b_2<TagCacheServices>() {
            @Override
            public void fromXml(j reader, com.f.a.b_2 config, TagCacheServices value)  throws IOException {
            if(null == value.getService()) {
            value.setService(new ArrayList<TagCacheService>());
        }
            value.getService().add((TagCacheService) config.b(TagCacheService.class).fromXml(reader, config));
        }
        });

    }

    @Override
    public TagCacheServices fromXml(j reader, com.f.a.b_2 config) throws IOException {
    

        TagCacheServices value = new TagCacheServices();

        



        while (reader.e()) {

            String name = reader.f();

            // No attributes are mapped: any not starting with xmlns throws when config.a() is set,
            // and the rest are skipped.
            if (config.a() && !name.startsWith("xmlns")) {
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

                b_2<TagCacheServices> childElementBinder = childElementBinders.get(elementName);

                if (childElementBinder != null) {

                    childElementBinder.fromXml(reader, config, value);
                    // reader.c() follows each binder call, and the binder only decodes the child's
                    // content.
                    reader.c();

                } else if (config.a()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.u() +
                            "' " + "to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.w();
                }

            } else {
                // Stray text under services throws when config.a() is set and is dropped
                // otherwise.
                if (reader.n()) {
                    if(config.a()) {
                        throw new IOException("Could not map the xml element's text content at path '" + reader.u() + " to java class. "
                                + "Have you annotated such a field in your java class to map the xml element's text content? "
                            + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    reader.t();
                } else {
                    break;
                }

            }

        }

        return value;

    }

    @Override
    public void toXml(l writer, com.f.a.b_2 config, TagCacheServices value, String name) throws IOException {
        if(null == value) {
        return;
        }

        writer.a(null == name ? "services" : name);

        // A null list writes an empty services element, which reads back with getService() null.
        if(null != value.getService()) {
        List<TagCacheService> serviceList = value.getService();
            final int serviceListSize = serviceList.size();
            for (int i = 0; i < serviceListSize; i++) {
            TagCacheService element = serviceList.get(i);
            // Each entry uses the service tag so the child binder above picks it up again.
            config.b(TagCacheService.class).toXml(writer, config, element, "service");
            }
        }

        writer.a();
    }
}
