package com.belritra.base.camera.frame;

import android.annotation.TargetApi;
import android.graphics.ImageFormat;
import android.media.Image;

import com.belritra.recognition.ImageDescription;
import com.belritra.recognition.Native;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Frame source holding a copy of the pixel data of an android.media.Image.
 */
@TargetApi(19)
public class ImageFrameSource implements FrameSource {
    /**
     * True from loadImage until release, so a new source reports itself as released.
     */
    private final AtomicBoolean frameReady = new AtomicBoolean(false);
    private PixelFormat pixelFormat = PixelFormat.YCbCr_420;
    private FrameData frameData = new FrameData();

    public ImageFrameSource() {
        frameData.image = new ImageDescription();
    }

    @Override
    public PixelFormat getPixelFormat() {
        return pixelFormat;
    }

    /**
     * Copies the image data and replaces the data in this image source.
     *
     * @param image a YUV_420_888 image
     */
    public void loadImage(final Image image) {
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("only YUV420 images are supported");
        }

        // Full-size Y plus two quarter-size chroma planes. For example, 640x480 gives 307200 +
        // 153600 = 460800 bytes.
        final int imageSize = image.getWidth() * image.getHeight() * 3 / 2;
        // The array is only reallocated when the size changes. Otherwise it is overwritten in
        // place, which changes what earlier getFrameData callers see.
        if (image.getWidth() != frameData.image.getWidth() ||
                image.getHeight() != frameData.image.getHeight()) {
            frameData.data = new byte[imageSize];
        }

        frameData.image.setWidth(image.getWidth());
        frameData.image.setHeight(image.getHeight());

        frameData.image.setLayout(ImageDescription.IMAGE_LAYOUT_YPCBCR_8U);
        frameData.image.setMemorySize(imageSize);
        final Image.Plane[] planes = image.getPlanes();
        // Y plane
        final ByteBuffer ybuffer = planes[0].getBuffer();
        // the chroma data starts right after the Y plane
        final int chromaOffset = image.getWidth() * image.getHeight();
        if (image.getWidth() == planes[0].getRowStride()) {
            ybuffer.get(frameData.data, 0, image.getWidth() * image.getHeight());
        } else {
            // rows are padded: copy row by row, skipping the padding
            for (int row = 0; row < image.getHeight(); ++row) {
                ((Buffer) ybuffer).position(row * planes[0].getRowStride());
                // For example, width 640 with rowStride 704 reads row r at r * 704 and writes it
                // at r * 640.
                ybuffer.get(frameData.data, row * image.getWidth(), image.getWidth());
            }
        }

        // interleave both chroma planes after the Y plane
        for (int p = 1; p < 3; ++p) {
            // Plane 1 is written from chromaOffset and plane 2 from chromaOffset + 1, so their
            // samples alternate. The strides are passed through because the Image planes need not
            // be tightly packed.
            Native.sc_copy_direct_uv_buffer_plane(planes[p].getBuffer(),
                    frameData.data, chromaOffset + p - 1, image.getWidth() / 2,
                            planes[p].getPixelStride(), planes[p].getRowStride(),
                            image.getHeight() / 2);
        }

        // frame is ready to be used when not being written
        frameReady.set(true);
    }

    @Override
    public int getWidth() {
        return frameData.image.getWidth();
    }

    @Override
    public int getHeight() {
        return frameData.image.getHeight();
    }

    @Override
    public FrameData getFrameData() {
        return frameData;
    }

    @Override
    public void release() {
        // Only clears the ready flag and keeps the data, so calling release again has no effect.
        frameReady.compareAndSet(true, false);
    }

    @Override
    public boolean isReleased() {
        return !frameReady.get();
    }

    @Override
    public FrameSource copy() {
        // Requires an earlier loadImage, since data is null before that. The bytes are copied, but
        // the ImageDescription is the same instance, so a later load that changes the size also
        // changes the copy's dimensions.
        final byte[] data = Arrays.copyOf(frameData.data, frameData.data.length);
        return new ByteArrayFrameSource(data, frameData.image, null) {
            @Override
            public void release() {
            }
        };
    }

    public boolean isFrameReady() {
        return frameReady.get();
    }
}
