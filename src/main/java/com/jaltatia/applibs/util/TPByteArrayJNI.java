package com.jaltatia.applibs.util;

import com.jaltatia.applibs.AppLibs;

/**
 * TPByteArray over native memory. Reads and writes go through the direct buffer that
 * TPByteArrayBuffer wraps around the memory; putObject and getObject copy raw bytes between this
 * array's position and another native address.
 */
public class TPByteArrayJNI extends TPByteArrayBuffer {

    static {
        System.loadLibrary("AppLibs");
    }

    private final long mBufferPointer;
    private final boolean mIsAttached;

    /**
     * Owns size bytes of new native memory, freed in finalize.
     */
    public TPByteArrayJNI(int size) {
        this(nativeAlloc(size), size, false);
    }

    /**
     * Attached to memory owned elsewhere, such as a message's payload.
     */
    public TPByteArrayJNI(long bufferPointer, int size) {
        this(bufferPointer, size, true);
    }

    private TPByteArrayJNI(long bufferPointer, int size, boolean attached) {
        super(bufferPointer, size);
        mBufferPointer = bufferPointer;
        mIsAttached = attached;
    }

    private static native long nativeAlloc(int size);

    private static native void nativeFree(long bufferPointer);

    private static native void nativeCopy(long dstPointer, long srcPointer, int len);

    public long getBufferPointer() {
        return mBufferPointer;
    }

    /**
     * The address of the current position, for example the buffer pointer plus 8 after two
     * getInt calls.
     */
    @Override
    public long curBufferPos() {
        return mBufferPointer + curPos();
    }

    /**
     * Copies len bytes from srcPointer to the current position and moves past them.
     */
    public void putObject(long srcPointer, int len) {
        nativeCopy(curBufferPos(), srcPointer, len);
        advance(len);
    }

    /**
     * Copies len bytes at the current position to dstPointer and moves past them.
     */
    public void getObject(long dstPointer, int len) {
        nativeCopy(dstPointer, curBufferPos(), len);
        advance(len);
    }

    @Override
    public void finalize() throws Throwable {
        try {
            if (!mIsAttached) {
                nativeFree(mBufferPointer);
            }
        } finally {
            super.finalize();
        }
    }
}
