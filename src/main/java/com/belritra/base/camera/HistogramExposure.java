/*
 * Computes camera exposure and gain from a brightness histogram built on the GPU with an OpenGL ES
 * 3.1 compute shader. The constructor compiles the program, makes it current and creates the
 * histogram storage buffer, so it needs a current GL context. Each update() uploads the frame
 * bytes into an RGBA8 texture, clears the 256-bin buffer, runs the shader over a fixed 60 x 200
 * texel window and maps the counts back. computeExposure then scales the incoming exposure times
 * gain by a brightness ratio and splits the result back into the exposure and gain fields, which
 * the getters return.
 */
package com.belritra.base.camera;

import android.annotation.TargetApi;
import android.opengl.GLES31;
import android.os.Build;

import com.belritra.base.gl.ComputeShader;
import com.belritra.base.gl.ExposureHistory;
import com.belritra.base.gl.GlUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Exposure and gain calculated from a histogram of a region of the image.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class HistogramExposure {

    /**
     * Each invocation reads one RGBA8 texel at inTopLeft plus its global ID and adds 1 to the bin
     * of each of its four bytes. Image binding 0, buffer binding 1 and uniform location 100 match
     * the Java calls below.
     */
    private static final String HISTOGRAM_COMPUTE = "#version 310 es\n" +
            "#extension GL_EXT_texture_buffer : require\n" +
            "layout(local_size_x = " + 10 + ", local_size_y = " + 10 + ") in;\n" +
            "layout(std430, binding=1) buffer SSBO { uint outHistogram[]; };\n" +
            "layout(location = 100) uniform ivec2 inTopLeft;\n" +
            "layout(binding=0, rgba8) uniform mediump readonly image2D inPixels;\n" +
            "void main() {\n" +
            "    ivec2 pos = inTopLeft + ivec2(gl_GlobalInvocationID.xy);\n" +
            "    ivec4 intensity = ivec4(255.0 * imageLoad(inPixels, pos));\n" +
            "    atomicAdd(outHistogram[intensity.x], 1u);\n" +
            "    atomicAdd(outHistogram[intensity.y], 1u);\n" +
            "    atomicAdd(outHistogram[intensity.z], 1u);\n" +
            "    atomicAdd(outHistogram[intensity.w], 1u);\n" +
            "}";

    /**
     * 6 x 20 groups of 10 x 10 invocations cover a 60 x 200 texel window: 12000 texels, or 48000
     * counted values per frame.
     */
    private final static int NUM_GROUPS_Y = 20;
    private final static int LOCAL_SIZE = 10;
    private final static int NUM_GROUPS_X = 6;

    private ComputeShader shader;

    private int histogramBuffer;
    private int programId = 0;
    private int emptyBuffer = 0;
    private int textureId = 0;
    /**
     * Never written in this class, so it stays all zeros; uploading it with glBufferData clears
     * the histogram bins.
     */
    private IntBuffer histogram = IntBuffer.allocate(256);
    /**
     * Running sums of the histogram bins, reused across frames.
     */
    private int[] cumulative = new int[256];
    private int textureWidth = 0;
    private int textureHeight = 0;

    private long minValue;
    private long maxValue;
    private int minGain, maxGain;

    private long exposure;
    private int gain;

    private ExposureHistory context;

    public HistogramExposure(ExposureHistory context, long minV, long maxV, int minG, int maxG) {
        minValue = minV;
        maxValue = maxV;
        minGain = minG;
        maxGain = maxG;

        // Starting values, kept until update() supplies the camera's current exposure and gain.
        gain = maxGain;
        exposure = minValue;

        this.context = context;
        this.shader = new ComputeShader(context, 4, 4);

        // Without a compiled shader, GL setup is skipped and update() always returns false.
        if (!shader.isCompiled()) {
            return;
        }

        textureId = 0;
        programId = GlUtil.compileProgram(HISTOGRAM_COMPUTE);

        GLES31.glUseProgram(programId);
        GlUtil.checkGlError("glUseProgram");

        // Create buffers
        histogramBuffer = createHistogramBuffer();
        emptyBuffer = createEmptyBuffer();

        GlUtil.checkGlError("glTexStorage2D");
    }

    private void uploadTexture(int width, int height, ByteBuffer pixels) {
        int textures[] = new int[1];

        // Four 8-bit values are packed into each RGBA8 texel, so the texture is a quarter of the frame width.

        if (textureWidth != width || textureHeight != height) {
            // A new texture is made only when the frame size changes. glTexStorage2D storage is
            // immutable, so the old texture is deleted rather than resized.
            if (textureId != 0) {
                textures[0] = textureId;
                GLES31.glDeleteTextures(1, textures, 0);
            }

            GLES31.glGenTextures(1, textures, 0);

            textureId = textures[0];
            textureWidth = width;
            textureHeight = height;

            // Allocate storage for the texture
            GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, textureId);
            GlUtil.checkGlError("glBindTexture");

            GLES31.glTexStorage2D(GLES31.GL_TEXTURE_2D, 1, GLES31.GL_RGBA8, width / 4, height);

            GlUtil.checkGlError("glTexStorage2D");

            // Sets the shader's window origin in texels, which needs the program made current in
            // the constructor. For example, a 1280 x 720 frame gives (152, 260), so the window
            // spans texels 152-211 by 260-459 of a 320 x 720 texture.
            GLES31.glUniform2i(100, (width - 60) / 8, (height - 200) / 2);
        }

        // Rewinds so the upload reads from the buffer's start, not from wherever an earlier read
        // left the position.
        pixels.rewind();

        GLES31.glTexSubImage2D(GLES31.GL_TEXTURE_2D, 0, 0, 0, width / 4, height, GLES31.GL_RGBA, GLES31.GL_UNSIGNED_BYTE, pixels);
        GlUtil.checkGlError("glTexSubImage2D");
    }

    /**
     * Needs at least 21 bins because it indexes size - 21; the mapped buffer has 256.
     */
    private boolean computeExposure(IntBuffer histogramBuffer) {
        int size = histogramBuffer.limit();
        cumulative[0] = histogramBuffer.get(0);

        int k;
        for (k = 1; k < size; k++) {
            cumulative[k] = cumulative[k-1] + histogramBuffer.get(k);
        }

        // The total number of counted values is the last cumulative entry
        if (cumulative[size-1] == 0) {
            // With nothing counted, exposure and gain keep the values update() stored and false is
            // returned.
            return false;
        }

        // Number of values in the 20 brightest bins
        int pixelCount = cumulative[size-1];
        int lastPixels = pixelCount - cumulative[size-21];

        // Compute the number of pixels we want to be brighter than
        int numSaturated = pixelCount / 50;

        // Ignore bright spots if there aren't a significant number of pixels
        int saturatedLimit = pixelCount / 800;

        float ratio = 1.0f;

        // Bins size-5 to size-1 (251 to 255 for 256 bins) hold near-saturated values; any count
        // beyond 1/800 of the total lowers the ratio by its share. For example, 48000 values,
        // limit 60 and 1020 in those bins give ratio = 1 - 960/48000 = 0.98.
        if (pixelCount - cumulative[size-6] > saturatedLimit) {
            ratio = 1 - ((float) (pixelCount - cumulative[size-6] - saturatedLimit) / pixelCount);
        } else if (lastPixels < numSaturated) {
            int k2;
            // Adds bins downward from size-21 until 2% of the values are reached. k2 ends one
            // below the last bin added, so k2 + 1 is that bin. For example, reaching 2% at bin 123
            // of 256 gives ratio = 246 / 123 = 2; reaching k2 = 0 gives 246, later clamped to 4.
            for (k2 = size - 21; lastPixels < numSaturated && k2 > 0; k2--) {
                lastPixels += histogramBuffer.get(k2);
            }
            ratio = (float) (size-10) / (k2 + 1);
        }
        if (ratio > 4.0f) {
            ratio = 4.0f;
        }
        if (ratio < 1 / 16.0f) {
            ratio = 1 / 16.0f;
        }

        // The target is exposure times gain times ratio; the split below prefers exposure 500000
        // and uses gain for the rest.
        float target = ratio * (gain * exposure);

        float targetExposure = 500000.0f;
        float targetGain;

        // For example, gain 100, exposure 1000000 and ratio 2 give target 2e8. With minGain 100
        // the threshold is 5e7, so gain becomes 400 and exposure 500000. Below the threshold, gain
        // sits at minGain and exposure absorbs the target; above maxGain, gain is capped and
        // exposure absorbs the rest.
        if (target > (500000.0f * (float) minGain)) {
            targetGain = target / 500000.0f;
        } else {
            targetGain = (float) minGain;
            targetExposure = target / (float) (minGain);
        }

        if (targetGain >  (float) maxGain) {
            targetGain = (float) maxGain;
            targetExposure = target / targetGain;
        }

        // The cast truncates the gain, and exposure is then clamped to [minValue, maxValue], so
        // their product can differ from target.
        gain = (int) targetGain;
        exposure = (long) targetExposure;

        if (exposure > maxValue) {
            exposure = maxValue;
        } else if (exposure < minValue) {
            exposure = minValue;
        }
        return true;
    }

    /**
     * Generates a buffer name and binds it briefly, without allocating a data store.
     */
    private int createEmptyBuffer() {
        int[] bufferArray = new int[1];
        int buffer;
        GLES31.glGenBuffers(1, bufferArray, 0);
        GlUtil.checkGlError("glGenBuffers");
        buffer = bufferArray[0];
        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, buffer);
        GlUtil.checkGlError("glBindBuffer");
        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, 0);
        GlUtil.checkGlError("glBindBuffer");

        return buffer;
    }

    private int createHistogramBuffer() {
        int[] bufferArray = new int[1];
        int buffer;
        GLES31.glGenBuffers(1, bufferArray, 0);
        GlUtil.checkGlError("glGenBuffers");
        buffer = bufferArray[0];
        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, buffer);
        GlUtil.checkGlError("glBindBuffer");
        // 256 ints, 1024 bytes, filled from the zero histogram field.
        GLES31.glBufferData(GLES31.GL_SHADER_STORAGE_BUFFER, histogram.capacity()*4, histogram, GLES31.GL_DYNAMIC_DRAW);
        GlUtil.checkGlError("glBufferData");
        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, 0);
        GlUtil.checkGlError("glBindBuffer");
        return buffer;
    }

    public long getExposure() {
        return exposure;
    }

    public boolean update(long currentExposure, int currentGain, int width, int height, ByteBuffer byteBuffer) {
        if (!shader.isCompiled()) {
            return false;
        }

        // The camera's current values are the base that computeExposure scales.
        exposure = currentExposure;
        gain = currentGain;

        // uploadTexture's glTexStorage2D and glTexSubImage2D act on the bound texture, so binding
        // must come first.
        GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, textureId);
        GlUtil.checkGlError("glBindTexture");
        uploadTexture(width, height, byteBuffer);

        // Bind the texture as the shader's input image
        GLES31.glBindImageTexture(0, textureId, 0, false, 0, GLES31.GL_READ_ONLY, GLES31.GL_RGBA8);
        GlUtil.checkGlError("glBindImageTexture");

        GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 1, histogramBuffer);
        GlUtil.checkGlError("glBindBufferBase");

        GlUtil.checkGlError("glBufferData");

        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, histogramBuffer);
        // Re-uploading the zero buffer clears the previous frame's counts before the shader adds
        // to them.
        histogram.rewind();
        GLES31.glBufferData(GLES31.GL_SHADER_STORAGE_BUFFER, histogram.capacity() * 4, histogram, GLES31.GL_DYNAMIC_DRAW);
        GlUtil.checkGlError("glBufferData");

        GLES31.glMemoryBarrier(GLES31.GL_ALL_BARRIER_BITS);

        GLES31.glDispatchCompute(NUM_GROUPS_X, NUM_GROUPS_Y, 1);
        GlUtil.checkGlError("glDispatchCompute");

        // Wait for the compute shader to finish
        GLES31.glMemoryBarrier(GLES31.GL_ALL_BARRIER_BITS);
        GlUtil.checkGlError("glMemoryBarrier");

        // Map the output buffer and compute the exposure from it
        GlUtil.checkGlError("glBindBuffer");
        // Mapping reads the buffer bound to GL_SHADER_STORAGE_BUFFER, which is histogramBuffer
        // from the glBindBuffer above; the local names shadow the fields.
        ByteBuffer histogramBuffer = (ByteBuffer) GLES31.glMapBufferRange(
                GLES31.GL_SHADER_STORAGE_BUFFER, 0, 256 * 4, GLES31.GL_MAP_READ_BIT);
        GlUtil.checkGlError("glMapBufferRange");
        // Reads the mapped bytes in native order to match how the GPU stored the uint counts.
        IntBuffer histogram = histogramBuffer.order(ByteOrder.nativeOrder()).asIntBuffer();
        boolean result = computeExposure(histogram);
        // Unmaps only after computeExposure has finished with the mapped view.
        GLES31.glUnmapBuffer(GLES31.GL_SHADER_STORAGE_BUFFER);
        GlUtil.checkGlError("glUnmapBuffer");

        return result;
    }

    public int getGain() {
        return gain;
    }
}
