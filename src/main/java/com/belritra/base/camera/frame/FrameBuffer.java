/*
 * Holds a ByteBuffer with the width, height and row stride describing it; these are stored
 * unchecked, and only the buffer can be replaced later.
 */
package com.belritra.base.camera.frame;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class FrameBuffer {

    private ByteBuffer buffer;
    private int width;
    private int height;
    private int rowStride;

    FrameBuffer(ByteBuffer buffer, int width, int height, int rowStride) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.rowStride = rowStride;
    }

    public ByteBuffer getBuffer() {
        // rewind so that readers start at the beginning of the data
        ((Buffer) buffer).rewind();

        return buffer;
    }

    public void setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getRowStride() {
        return rowStride;
    }
}
