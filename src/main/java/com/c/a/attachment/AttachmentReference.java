/*
 * Refers to attachment data held by a destination manager, found by content id, instead of holding
 * the stream itself.
 */
package com.c.a.attachment;

import java.io.InputStream;
import java.util.UUID;

public class AttachmentReference {
    public String contentId = UUID.randomUUID().toString();
    public String contentType = "application/octet-stream";
    AttachmentDestinationManager manager;

    public AttachmentReference(AttachmentDestinationManager manager) {
        this.manager = manager;
    }

    public String getContentType() {
        if (contentType == null) {
            return "application/octet-stream";
        }
        return contentType;
    }

    /**
     * contentId must match the id under which the data was written to the manager.
     */
    public InputStream getStream() {
        return manager.openInput(contentId);
    }
}
