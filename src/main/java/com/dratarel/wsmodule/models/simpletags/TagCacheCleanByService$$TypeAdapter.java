package com.dratarel.wsmodule.models.simpletags;

import com.f.a.b.e;
import com.f.a.b_2;
import com.f.a.j;
import com.f.a.l;

import java.io.IOException;

/**
 * Reads and writes a service element as plain text, with no attributes or child elements mapped.
 */
public class TagCacheCleanByService$$TypeAdapter implements e<TagCacheCleanByService> {


    @Override
    public TagCacheCleanByService fromXml(j reader, b_2 config) throws IOException {
        TagCacheCleanByService cleanByService = new TagCacheCleanByService();
        StringBuilder contentBuilder = new StringBuilder();

        while (reader.e()) {
            String name = reader.f();
            // When config.a() is set, any attribute other than an xmlns declaration throws;
            // otherwise it is passed over.
            if (config.a() && !name.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.u() +
                        " to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                        "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.l();
        }

        while (true) {

            if (reader.d()) {
                reader.b();
                final String elementName = reader.v();

                // Child elements are never mapped: they throw when config.a() is set and are
                // skipped otherwise.
                if (config.a()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.u() +
                            "' " + "to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
                reader.w();

            } else if (reader.n()) {
                // Every text chunk is appended, so text split by skipped children joins into one
                // string. No text gives "" rather than null.
                contentBuilder.append(reader.o());

            } else {
                break;
            }
        }

        cleanByService.setText(contentBuilder.toString());

        return cleanByService;
    }

    @Override
    public void toXml(l writer, b_2 config, TagCacheCleanByService cleanByService, String name) throws IOException {

        if (cleanByService != null) {
            // A null name falls back to the service tag. A null object writes nothing, and null
            // text writes an empty element.
            if (name == null) {
                writer.a("service");
            } else {
                writer.a(name);
            }
            if (cleanByService.getText() != null) {
                writer.b(cleanByService.getText());
            }
            writer.a();
        }
    }

}
