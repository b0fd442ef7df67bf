package com.jaltatia.applibs;

import java.nio.ByteBuffer;

/**
 * Entry of the AppLibs native library.
 */
public class AppLibs {

    static {
        System.loadLibrary("AppLibs");
    }

    /**
     * Wraps size bytes of native memory at pointer in a direct ByteBuffer, without copying; the
     * memory stays owned by native code.
     */
    public static native ByteBuffer allocByteBuffer(long pointer, int size);
}
