package com.jaltatia.media.jni;

/**
 * Native fish-eye dewarp parameters for one video aspect, filled by a raw copy of
 * nativeObjectSize bytes into the native object. widthPre and heightPre are the aspect's divisors,
 * such as 16 and 9.
 */
public class JNIDewarpParameter {
    private final long mNativePointer;

    public JNIDewarpParameter() {
        mNativePointer = nativeConstruct();
    }

    private native long nativeConstruct();

    private native void nativeFinalize(long pointer);

    public static native int nativeObjectSize();

    public native int getWidthPre();

    public native int getHeightPre();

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
