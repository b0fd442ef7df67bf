/*
 * Turns decoded frames into images. getBitmapFromFrame makes an Android Bitmap from an RGB565 or
 * 32-bit RGBA frame by native copy. CaptureImage has native code write a thumbnail to a path from
 * a frame, then refreshes the frame's Java fields. The constructor calls nativeSetup and keeps the
 * handle from nativeConstruct in mJniPointer, and finalize() calls nativeFinalize. The static
 * block loads the native libraries when the class is first used.
 */
package com.jaltatia.media;

import android.graphics.Bitmap;

import com.jaltatia.foundation.TPLog;
import com.jaltatia.media.jni.TPAVFrame;

public class TPThumbnailGenerator {
    private static final String TAG = TPThumbnailGenerator.class.getSimpleName();

    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("avutil-55");
        System.loadLibrary("avcodec-57");
        System.loadLibrary("swscale-4");
        System.loadLibrary("swresample-2");
        System.loadLibrary("TPMediaKit");
    }

    public TPThumbnailGenerator() {
        TPThumbnailGenerator.nativeSetup();
        mJniPointer = nativeConstruct();
    }

    /**
     * Returns null for a null frame, for any other format or when the native copy fails. The
     * bitmap takes the frame's width and height.
     */
    public static Bitmap getBitmapFromFrame(TPAVFrame frame) {
        // 14: RGB565 frame, 12: 32-bit RGBA frame
        if (frame != null
            && (frame.format == 14 || frame.format == 12)) {
            Bitmap.Config cfg = frame.format == 14 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
            Bitmap bitmap = Bitmap.createBitmap(frame.width, frame.height, cfg);
            if (nativeGetBitmapFromAVFrame(bitmap, frame.getNativeAVFramePointer())) {
                return bitmap;
            }
        }
        return null;
    }

    private static native void nativeSetup();

    private native long nativeConstruct();

    private native void nativeFinalize();

    private native boolean nativeCaptureThumbnail(String imgPath, long nativeAVFramePtr);

    private static native boolean nativeGetBitmapFromAVFrame(Object destBitmap, long nativeAVFramePtr);

    @Override
    public void finalize() throws Throwable {
        try {
            nativeFinalize();
        } finally {
            super.finalize();
        }
    }

    /**
     * The frame must not be null, since it is dereferenced at once. On success its Java fields are
     * reloaded from native state with syncFromNative.
     */
    public boolean CaptureImage(String imgPath, TPAVFrame frame) {
        if (nativeCaptureThumbnail(imgPath, frame.getNativeAVFramePointer())) {
            frame.syncFromNative();
            TPLog.d(TAG, "Capture Thumbnail successfully");
            return true;
        } else {
            TPLog.d(TAG, "Capture Thumbnail failed");
            return false;
        }
    }

    /**
     * Handle returned by nativeConstruct in the constructor.
     */
    public long mJniPointer;
}
