package com.belritra.transformation;

/**
 * One typed value that a transformation reads or produces, as text and as bytes.
 */
public class TransformationData {
    private final String type;
    private final String value;
    private final byte[] bytes;

    public TransformationData(String type, String value, byte[] bytes) {
        this.type = type;
        this.value = value;
        this.bytes = bytes;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
