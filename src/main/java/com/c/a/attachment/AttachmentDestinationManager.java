/*
 * Stores attachment data by id: written through openOutput, read back through openInput, and
 * listed, removed or cleared.
 */
package com.c.a.attachment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

public interface AttachmentDestinationManager {
    InputStream openInput(String id);

    OutputStream openOutput(String id, String contentType);

    Enumeration listIds();

    void clear();

    void remove(String id);
}
