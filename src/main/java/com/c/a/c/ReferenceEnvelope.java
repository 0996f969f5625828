package com.c.a.c;

import com.c.a.attachment.Attachment;
import com.c.a.attachment.BinaryWrapper;
import com.c.a.attachment.MtomSerializer;

import java.io.IOException;
import java.util.Hashtable;

import org.xmlpull.v1.XmlSerializer;

/**
 * MTOM envelope with references: a parsed element that refers to a resolved id (an attachment
 * by "cid:", a multi-ref by "#") gives that object, and binary content is written as a reference
 * to an attachment.
 */
public class ReferenceEnvelope extends MtomSerializer {
    private final Hashtable<String, Object> references = new Hashtable<String, Object>();

    public ReferenceEnvelope(int version) {
        super(version);
    }

    @Override
    protected void resolveReference(String id, Object value) {
        references.put(id, value);
        super.resolveReference(id, value);
    }

    /** The object that element refers to through its href attribute, or null. */
    public Object getReference(Object element) {
        if (!(element instanceof org.a.a.a_2) || !((org.a.a.a_2) element).hasAttribute("href")) return null;
        return references.get(getIdFromHref(((org.a.a.a_2) element).getAttributeAsString("href")));
    }

    /** Writes attachments and wrapped binary content as references; false for other objects. */
    public boolean writeReferenceObject(XmlSerializer writer, Object obj) throws IOException {
        if (!(obj instanceof Attachment) && !(obj instanceof BinaryWrapper)) return false;
        writeElement(writer, obj, null, null);
        return true;
    }
}
