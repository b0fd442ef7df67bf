package com.jaltatia.media.jni;

/**
 * The audio format holder of applibs, mirrored into a native object at construction, as
 * TPVideoInfo does for video. Later setter calls do not reach the native object.
 */
public class TPAudioInfo extends com.jaltatia.applibs.util.TPAudioInfo {
    private final long mNativePointer;

    public TPAudioInfo(int audioCodecId, int sampleRate, int channelCount, int bits) {
        super(audioCodecId, sampleRate, channelCount, bits);
        mNativePointer = nativeConstruct(audioCodecId, sampleRate, channelCount, bits);
    }

    private native long nativeConstruct(int codec, int sampleRate, int channelCount, int bits);

    private native void nativeFinalize(long pointer);

    public long getNativePointer() {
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
