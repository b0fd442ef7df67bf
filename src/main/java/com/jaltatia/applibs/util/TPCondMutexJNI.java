/*
 * Wraps a native mutex paired with a condition variable, created in the constructor and released
 * in finalize. The static block loads the library before any native method can run. No Java method
 * here takes the lock on its own, so ordering lock, wait or signal, and unlock around each other
 * is left to the caller; getPointer exposes the raw handle as a long for use by other native code.
 */
package com.jaltatia.applibs.util;

import com.jaltatia.foundation.TPLog;

public class TPCondMutexJNI {
    static {
        System.loadLibrary("AppLibs");

        TPLog.d("TPCondMutexJNI", "nativeSetup");
    }

    /**
     * Final, so finalize always frees the same native object that the constructor created.
     */
    private final long mCondMutexPointer;

    public TPCondMutexJNI() {
        mCondMutexPointer = nativeConstruct();
    }

    private native void nativeCondVarSafeSignal(long condMutexPointer);

    private native void nativeCondVarSignal(long condMutexPointer);

    private native void nativeCondVarTimedWait(long condMutexPointer, long timeout);

    private native void nativeCondVarWait(long condMutexPointer);

    private native long nativeConstruct();

    private native void nativeFinalize(long condMutexPointer);

    private native void nativeLock(long condMutexPointer);

    private native void nativeUnlock(long condMutexPointer);

    public void condLock() {
        nativeLock(mCondMutexPointer);
    }

    public void condUnlock() {
        nativeUnlock(mCondMutexPointer);
    }

    public void condVarSafeSignal() {
        nativeCondVarSafeSignal(mCondMutexPointer);
    }

    public void condVarSignal() {
        nativeCondVarSignal(mCondMutexPointer);
    }

    /**
     * The timeout is handed to native code unchanged; its unit is fixed on the native side.
     */
    public void condVarTimedWait(long ms) {
        nativeCondVarTimedWait(mCondMutexPointer, ms);
    }

    public void condVarWait() {
        nativeCondVarWait(mCondMutexPointer);
    }

    @Override
    public void finalize() throws Throwable {
        try {
            nativeFinalize(mCondMutexPointer);
        } finally {
            super.finalize();
        }
    }

    public long getPointer() {
        return mCondMutexPointer;
    }
}
