package com.jaltatia.media.jni;

import java.nio.ByteBuffer;

/**
 * Java fields of a native audio or video frame. format is 10 (I420), 11 (NV12), 12 (RGBA32),
 * 14 (RGB565) or 20 (16-bit PCM audio). Times are in units of their time scale. The fields reach
 * the native frame through syncToNative and come back through syncFromNative; audioStream is a
 * direct buffer over the native audio data.
 */
public class TPAVFrame {
    private final long mNativePointer;

    public int format;
    public int width;
    public int height;
    public long pts;
    public long utc;
    public long time;
    public int timeScale;
    public int ptsTimeScale;
    public int samplingFrequency;
    public int numberOfBits;
    public int numberOfChannels;
    public int numberSamples;
    public int linesize;
    public ByteBuffer audioStream;

    public TPAVFrame() {
        mNativePointer = nativeConstruct();
    }

    private native long nativeConstruct();

    private native void nativeFinalize(long pointer);

    /**
     * Makes this frame refer to the data of frame and takes its fields.
     */
    public native void RefFrom(TPAVFrame frame);

    public native void syncToNative();

    public native void syncFromNative();

    public long getNativeAVFramePointer() {
        return mNativePointer;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            nativeFinalize(mNativePointer);
        } finally {
            super.finalize();
        }
    }
}
