/*
 * Keeps each attachment as a byte buffer keyed by id; openOutput creates the buffer and openInput
 * reads a copy of what was written.
 */
package com.c.a.attachment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public class InMemoryDestinationManager implements AttachmentDestinationManager {

    public Hashtable streams = new Hashtable();

    @Override
    public InputStream openInput(String id) {
        // The id must have been opened for output first; otherwise ret is null and toByteArray
        // throws NullPointerException.
        ByteArrayOutputStream ret = (ByteArrayOutputStream) streams.get(id);
        return new ByteArrayInputStream(ret.toByteArray());
    }

    @Override
    public OutputStream openOutput(String id, String contentType) {
        // A second call with the same id replaces the earlier buffer; contentType is not used.
        ByteArrayOutputStream ret = new ByteArrayOutputStream();
        streams.put(id, ret);
        return ret;

    }

    @Override
    public Enumeration listIds() {
        return streams.keys();
    }

    @Override
    public void clear() {
        streams.clear();
    }

    @Override
    public void remove(String id) {
        streams.remove(id);
    }
}
