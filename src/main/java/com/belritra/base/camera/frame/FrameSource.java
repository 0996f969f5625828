package com.belritra.base.camera.frame;

import com.belritra.recognition.ImageDescription;

/**
 * Defines an interface for access to image data. The data and the methods to
 * access it are defined in a way so that it is possible to write generic code
 * accessing the images independent of the camera API used to receive the
 * underlying images.
 *
 */
public interface FrameSource {

    /**
     * Enumerates the different colorspace options of the camera image data.
     */
    enum PixelFormat {
        /**
         * The two 4:2:0 formats differ only in the order of the chroma components.
         */
        YCrCb_420,
        YCbCr_420,
        /**
         * Returned when the layout is not recognised, e.g. by ByteArrayFrameSource for every
         * layout except YPCRCB.
         */
        UNKNOWN,
    }

    /**
     * Raw bytes paired with their description. ImageFrameSource returns the same instance every
     * time and overwrites its array on the next load.
     */
    public class FrameData {
        public byte[] data;
        public ImageDescription image;
    }

    /**
     * Gives access to the pixel data of the current frame.
     */
    FrameData getFrameData();

    /**
     * The {@link PixelFormat} defines the layout of the represented pixel data
     * held by a FrameSource.
     *
     * @return the represented pixel layout format of the FrameSource
     */
    PixelFormat getPixelFormat();

    /**
     * Gives the width of the underlying image.
     *
     * @return the width of the image
     */
    int getWidth();

    /**
     * Gives the height of the underlying image.
     *
     * @return the height of the image
     */
    int getHeight();

    /**
     * Releases the resources associated with this FrameSource.
     */
    void release();

    /**
     * Tells if the frame source has been already released.
     * @return a {@code boolean} indicating if the frame source has been already released
     */
    boolean isReleased();

    /**
     * Returns a copy of this FrameSource. The underlying image data is not the same,
     * each frame source has independent image data.
     *
     * @return a copy of this frame source.
     */
    FrameSource copy();

}
