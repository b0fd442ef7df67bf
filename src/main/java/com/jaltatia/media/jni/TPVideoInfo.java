/*
 * Holds codec, width and height in public fields and mirrors them into a native object that each
 * constructor creates. Only the three-argument constructor and SyncToNative copy the fields to
 * native code, so direct field changes need a SyncToNative call.
 */
package com.jaltatia.media.jni;

public class TPVideoInfo {
    private long mNativePointer;
    /**
     * Both constructors set this to false; when it is true, finalize skips nativeFinalize.
     */
    private boolean mIsAttached;

    public int codec;
    public int width;
    public int height;

    /**
     * Creates the native object without calling nativeSetInfo; the fields stay 0 until
     * SyncToNative is called.
     */
    public TPVideoInfo() {
        mNativePointer = nativeConstruct();
        mIsAttached = false;
    }

    public TPVideoInfo(int codec, int width, int height) {
        this.codec = codec;
        this.width = width;
        this.height = height;
        mNativePointer = nativeConstruct();
        mIsAttached = false;
        nativeSetInfo(this.codec, this.width, this.height, mNativePointer);
    }

    public void SyncToNative() {
        nativeSetInfo(this.codec, this.width, this.height, mNativePointer);
    }

    @Override
    public void finalize() throws Throwable {
        try {
            if (!mIsAttached) {
                nativeFinalize(mNativePointer);
            }
        } finally {
            super.finalize();
        }
    }

    public long getNativePointer() {
        return mNativePointer;
    }

    private native long nativeConstruct();

    private native void nativeFinalize(long pointer);

    private native void nativeSetInfo(int codec, int width, int height, long pointer);
}
