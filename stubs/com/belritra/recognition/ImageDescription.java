package com.belritra.recognition;

/**
 * Stand-in for the native recognition engine's image description: size and plane layout of a
 * camera frame in memory.
 */
public class ImageDescription {
    public static final int IMAGE_LAYOUT_YPCRCB_8U = 1;
    public static final int IMAGE_LAYOUT_YPCBCR_8U = 2;

    private int layout;
    private int width;
    private int height;
    private int firstPlaneRowBytes;
    private int firstPlaneOffset;
    private int secondPlaneRowBytes;
    private int secondPlaneOffset;
    private long memorySize;

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFirstPlaneRowBytes(int rowBytes) {
        this.firstPlaneRowBytes = rowBytes;
    }

    public int getFirstPlaneOffset() {
        return firstPlaneOffset;
    }

    public void setFirstPlaneOffset(int offset) {
        this.firstPlaneOffset = offset;
    }

    public void setSecondPlaneRowBytes(int rowBytes) {
        this.secondPlaneRowBytes = rowBytes;
    }

    public int getSecondPlaneOffset() {
        return secondPlaneOffset;
    }

    public void setSecondPlaneOffset(int offset) {
        this.secondPlaneOffset = offset;
    }

    public long getMemorySize() {
        return memorySize;
    }

    public void setMemorySize(long memorySize) {
        this.memorySize = memorySize;
    }
}
