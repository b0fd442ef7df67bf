/*
 * Wraps a native heat-map generator whose handle is created in the constructor, passed to every
 * native call and released in finalize. getBitmap asks native code for the map's width and height,
 * allocates an ARGB_8888 bitmap of that size, then has native code draw into it.
 */
package com.jaltatia.applibs;

import android.graphics.Bitmap;

public class TPHeatMapGeneratorJNI {
    private long mNativePointer;

    public TPHeatMapGeneratorJNI() {
        mNativePointer = nativeConstruct();
    }

    private native long nativeConstruct();

    private native void nativeFinalize(long p);

    private native boolean nativeFillBitmap(long p, Object bitmapObject);

    private native int nativeGetHeatMapWidth(long p);
    private native int nativeGetHeatMapHeight(long p);

    private native int nativeSaveHeatMapToAlbum(long p, String str);

    @Override
    public void finalize() throws Throwable {
        try {
            nativeFinalize(mNativePointer);
        } finally {
            super.finalize();
        }
    }

    public long getNativePointer() {
        return mNativePointer;
    }

    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(
                nativeGetHeatMapWidth(mNativePointer),
                nativeGetHeatMapHeight(mNativePointer),
                Bitmap.Config.ARGB_8888
        );

        // A failed fill discards the freshly allocated bitmap and yields null, so callers never
        // receive a partly drawn image.
        if (nativeFillBitmap(mNativePointer, bitmap)) {
            return bitmap;
        }

        return null;
    }

    /**
     * The int status comes straight from native code and is not interpreted here.
     */
    public int saveHeatMapToAlbum(String fileName) {
        return nativeSaveHeatMapToAlbum(mNativePointer, fileName);
    }
}
