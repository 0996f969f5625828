/*
 * Holds binary data for an attachment, with a random content id and a default content type.
 */
package com.c.a.attachment;

import java.io.InputStream;
import java.util.UUID;

public class Attachment {
    public String contentId = UUID.randomUUID().toString();
    public String contentType = "application/octet-stream";
    public InputStream stream;
    public boolean inline;

    public Attachment(InputStream is) {
        stream = is;
    }

    /**
     * Returns the default type when contentType has been set to null.
     */
    public String getContentType() {
        if (contentType == null) {
            return "application/octet-stream";
        }
        return contentType;
    }
}
