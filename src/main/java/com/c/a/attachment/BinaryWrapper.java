package com.c.a.attachment;

/**
 * Binary content (byte[], InputStream or Attachment) with the way MtomSerializer writes it.
 */
public class BinaryWrapper {
    private final Object value;
    public boolean inline;
    public String contentType;

    public BinaryWrapper(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
