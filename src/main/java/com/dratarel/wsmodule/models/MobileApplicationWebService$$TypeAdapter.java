package com.dratarel.wsmodule.models;

import com.f.a.b.a_2;
import com.f.a.b.b_2;
import com.f.a.b.e;
import com.f.a.j;
import com.f.a.l;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Attributes go through attributeBinders and child elements through childElementBinders. A name
 * with no binder either throws or is passed over, depending on options.a().
 */
public class MobileApplicationWebService$$TypeAdapter implements e<MobileApplicationWebService> {

    private Map<String, a_2<MobileApplicationWebService>> attributeBinders = new HashMap<String, a_2<MobileApplicationWebService>>();

    private Map<String, b_2<MobileApplicationWebService>> childElementBinders = new HashMap<String, b_2<MobileApplicationWebService>>();

    public MobileApplicationWebService$$TypeAdapter() {
        attributeBinders.put("id", new a_2<MobileApplicationWebService>() {
            @Override
            public void fromXml(j reader, com.f.a.b_2 options, MobileApplicationWebService instance) throws IOException {
                instance.setId(reader.g());
            }
        });
        attributeBinders.put("version", new a_2<MobileApplicationWebService>() {
            @Override
            public void fromXml(j reader, com.f.a.b_2 options, MobileApplicationWebService instance) throws IOException {
                instance.setVersion(reader.g());
            }
        });
        childElementBinders.put("wsEndpoint", new b_2<MobileApplicationWebService>() {


            @Override
            public void fromXml(j reader, com.f.a.b_2 options, MobileApplicationWebService instance) throws IOException {
                // Any attribute on <wsEndpoint> whose name does not start with "xmlns" throws when
                // options.a() is true. Otherwise reader.l() is called for it.
                while(reader.e()){
                    String attr = reader.f();
                    if(options.a() && !attr.startsWith("xmlns")){
                        throw new IOException("Unread attribute '" + attr + "' at path " + reader.u());
                    }
                    reader.l();
                }
                // The element's text becomes the endpoint, and a missing element leaves it null.
                instance.setWsEndpoint(reader.o());

            }
        });
    }

    @Override
    public MobileApplicationWebService fromXml(j reader, com.f.a.b_2 options) throws IOException {
        MobileApplicationWebService instance = new MobileApplicationWebService();
        // All attributes are handled before any child element or text is looked at.
        while(reader.e()){
            String tag = reader.f();
            a_2<MobileApplicationWebService> binder = attributeBinders.get(tag);
            if (binder != null) {
                binder.fromXml(reader, options, instance);
            }else {
                // Names starting with "xmlns" never throw, even when options.a() is true.
                if (options.a() && !tag.startsWith("xmlns")) {
                    throw new IOException("Could not map the xml attribute with the name '" + tag + "' at path " + reader.u() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }else {
                    reader.l();
                }
            }
        }
        // Repeats while reader.d() or reader.n() is true, and ends at the first pass where neither
        // holds.
        loop0: while(true){
            if (reader.d()) {
                reader.b();
                String tagName = reader.v();
                b_2<MobileApplicationWebService> elementBinder = childElementBinders.get(tagName);
                if (elementBinder != null) {
                    elementBinder.fromXml(reader, options, instance);
                    // Every mapped element opened by reader.b() is closed by reader.c() after its
                    // binder returns. Unmapped elements call reader.w() instead.
                    reader.c();
                }else {
                    if (options.a()) {
                        throw new IOException(
                                "Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.u() +
                                        "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }else {
                        reader.w();
                    }
                }
                continue loop0;
            }
            // Text directly inside the root element has no field. It throws when options.a() is
            // true and is passed to reader.t() otherwise.
            if (reader.n()) {
                if(options.a()){
                    throw new IOException(
                            "Could not map the xml element's text content at path '" + reader.u() +
                                    " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }else{
                    reader.t();
                }
                continue loop0;
            }
            break;
        }
        return instance;
    }

    @Override
    public void toXml(l writer, com.f.a.b_2 options, MobileApplicationWebService instance, String tag) throws IOException {
        // A null instance writes nothing at all, not even an empty tag.
        if (instance != null) {
            // With no tag given, the element is named "mobileApplicationWebService".
            if (tag == null){
                writer.a("mobileApplicationWebService");
            }else {
                writer.a(tag);
            }
            // Null id or version is omitted, not written as an empty attribute. Attributes belong
            // to the start tag, so both must come before the wsEndpoint child.
            if (instance.getId() != null) {
                writer.a("id", instance.getId());
            }
            if (instance.getVersion() != null) {
                writer.a("version", instance.getVersion());
            }
            if (instance.getWsEndpoint() != null) {
                writer.a("wsEndpoint");
                if (instance.getWsEndpoint() != null) {
                    writer.b(instance.getWsEndpoint());
                }
                // Closes wsEndpoint, and the final writer.a() closes the outer element, so the
                // opens and closes stay balanced.
                writer.a();
            }
            writer.a();
        }
    }
}
