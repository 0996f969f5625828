/*
 * Presents a byte array plus its ImageDescription as a FrameSource. Readers get the array itself
 * through getFrameData, release passes it back to the sink through addCallbackBuffer and flags the
 * source as released, and copy builds a sink-less source over a duplicated array.
 */
package com.belritra.base.camera.frame;

import com.belritra.base.camera.CameraController2;
import com.belritra.recognition.ImageDescription;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ByteArrayFrameSource implements FrameSource {

    byte[] data;
    ImageDescription frameInfo;
    /**
     * Null for copies; those override release, so the null is never dereferenced.
     */
    CameraController2 sink;
    boolean released = false;

    /**
     *
     * @param data
     *            the actual bytes of image data.
     * @param frameInfo
     *            description of the image held in data.
     * @param sink
     *            receives the data array back on release; {@code null} for
     *            copies, which do not hand their data back.
     */
    public ByteArrayFrameSource(byte[] data, ImageDescription frameInfo,
            CameraController2 sink) {
        this.data = data;
        this.frameInfo = frameInfo;
        this.sink = sink;
        released = false;
    }

    private ByteBuffer getPlaneBuffer(int plane) {
        int start;
        int end;
        switch (plane) {
        case 0:
            start = frameInfo.getFirstPlaneOffset();
            end = frameInfo.getSecondPlaneOffset();
            break;
        default:
            start = frameInfo.getSecondPlaneOffset();
            end = (int) frameInfo.getMemorySize();
            break;
        }
        int len = end - start;
        end = (plane == 2 ? start + 1 : start);
        return ByteBuffer.wrap(data, end, len);
    }

    @Override
    public PixelFormat getPixelFormat() {
        // Only this one layout is recognized; any other layout reports UNKNOWN.
        if (frameInfo.getLayout() == ImageDescription.IMAGE_LAYOUT_YPCRCB_8U) {
            return PixelFormat.YCrCb_420;
        }
        return PixelFormat.UNKNOWN;
    }

    @Override
    public int getWidth() {
        return frameInfo.getWidth();
    }

    @Override
    public int getHeight() {
        return frameInfo.getHeight();
    }

    @Override
    public FrameData getFrameData() {
        // A new FrameData is built per call, but its data field is this source's own array, so
        // writes through it change the frame.
        FrameData frameData = new FrameData();
        frameData.data = data;
        frameData.image = frameInfo;
        return frameData;
    }

    @Override
    public void release() {
        // The array goes back to the sink here; FrameData objects obtained earlier still point at
        // it.
        sink.addCallbackBuffer(data);
        released = true;
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    @Override
    public FrameSource copy() {
        // Only the pixel array is duplicated; frameInfo is passed by reference, so the copy shares
        // the same ImageDescription. The copy's release does nothing and never sets released, so
        // its isReleased stays false.
        final byte[] data = Arrays.copyOf(this.data, this.data.length);
        return new ByteArrayFrameSource(data, this.frameInfo, null) {
            @Override
            public void release() {
            }
        };
    }

}
