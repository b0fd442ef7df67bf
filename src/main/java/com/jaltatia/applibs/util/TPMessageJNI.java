/*
 * Java face of a native message: id, sequence number, params and data length are read and written
 * only through native methods, while array() exposes the payload as a TPByteArrayJNI built from a
 * native pointer and size. An instance either owns a newly constructed native message or is
 * attached to an existing one given by pointer, and finalize frees only owned messages. The static
 * block loads the library and runs nativeSetup once, before any instance exists.
 */
package com.jaltatia.applibs.util;

import com.jaltatia.foundation.TPLog;

public class TPMessageJNI implements TPMessage {
    private static final String TAG = "TPMessageJNI";

    static {
        // This local shadows the static TAG and holds the same text, taken from the class's simple
        // name.
        String TAG = TPMessageJNI.class.getSimpleName();

        System.loadLibrary("AppLibs");

        TPLog.d(TAG, "nativeSetup");
        nativeSetup();
    }

    private TPByteArray mByteArray;
    /**
     * True when wrapping a pointer this object did not create, so finalize must leave it alone.
     */
    private final boolean mIsAttached;
    private final long mJniPointer;

    public TPMessageJNI() {
        mJniPointer = nativeConstruct();
        mIsAttached = false;
    }

    public TPMessageJNI(long peer) {
        mJniPointer = peer;
        mIsAttached = true;
    }

    private native long nativeConstruct();

    private native TPMessage nativeCopyFrom(long p);

    private native void nativeFinalize();

    private native long nativeGetBufferPointer();

    private native int nativeGetBufferSize();

    private static native void nativeSetup();

    @Override
    public TPByteArray array() {
        // Built on first call and cached, so the native buffer pointer and size are read only once
        // and later calls return the same view.
        if (mByteArray == null) {
            synchronized (this) {
                if (mByteArray == null) {
                    mByteArray = new TPByteArrayJNI(nativeGetBufferPointer(), nativeGetBufferSize());
                }
            }
        }

        return mByteArray;
    }

    @Override
    public TPMessage copyFrom(TPMessage msg) {
        // Throws ClassCastException when msg is not a TPMessageJNI; the returned message is
        // whatever object native code supplies.
        return nativeCopyFrom(((TPMessageJNI) msg).getJniPointer());
    }

    @Override
    public void finalize() throws Throwable {
        try {
            if (!mIsAttached) {
                nativeFinalize();
            }
        } finally {
            super.finalize();
        }
    }

    @Override
    public native int getDataLength();

    @Override
    public native int getID();

    public long getJniPointer() {
        return mJniPointer;
    }

    @Override
    public native int getParam0();

    @Override
    public native int getParam1();

    @Override
    public native long getParamL();

    @Override
    public native int getSeqNum();

    @Override
    public native TPMessage setDataLength(int i);

    @Override
    public native TPMessage setID(int i);

    @Override
    public native TPMessage setParam0(int i);

    @Override
    public native TPMessage setParam1(int i);

    @Override
    public native TPMessage setParamL(long j);

    @Override
    public native TPMessage setSeqNum(int i);

    /**
     * Each value is fetched through a native call, so this needs a live native message.
     */
    @Override
    public String toString() {
        return "TPMessageJNI{id = " + getID() + ", seqNum = " + getSeqNum() + ", param0 = " + getParam0() + ", param1 = " + getParam1() + ", paramL = " + getParamL() + "}";
    }
}
