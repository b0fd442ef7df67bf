/*
 * Wraps a native message queue that exchanges messages by passing the native pointer of a
 * TPMessageJNI, so any other TPMessage implementation fails with ClassCastException. The
 * no-argument constructor builds a queue with both blocking flags false, 128 messages and a buffer
 * size of 256; the pointer constructor attaches to an existing queue that finalize will not free.
 * peek and recv use one native call and differ only in its recv flag.
 */
package com.jaltatia.applibs.util;

public class TPMessageQueueJNI implements TPMessageQueue {
    private static final int MAX_MSG_NUM = 128;
    private static final int MSG_BUFFER_SIZE = 256;

    static {
        System.loadLibrary("AppLibs");
        nativeSetup();
    }

    private final boolean mIsAttached;
    private final long mJniPointer;
    /**
     * Cached messages, each created on first use by getRecvMsg or getSendMsg and reused after
     * that.
     */
    private TPMessageJNI mRecvMsg;
    private TPMessageJNI mSendMsg;

    public TPMessageQueueJNI() {
        this(false, false, 128, 256);
    }

    /**
     * Attached queues never call nativeConstruct, and finalize skips freeing them.
     */
    public TPMessageQueueJNI(long peer) {
        mJniPointer = peer;
        mIsAttached = true;
    }

    public TPMessageQueueJNI(boolean blockingSend, boolean blockingRecv, int maxMsgNum, int msgBufferSize) {
        mJniPointer = nativeConstruct(blockingSend, blockingRecv, maxMsgNum, msgBufferSize);
        mIsAttached = false;
    }

    private TPMessageJNI getRecvMsg() {
        if (mRecvMsg == null) {
            mRecvMsg = new TPMessageJNI();
        }
        return mRecvMsg;
    }

    private TPMessageJNI getSendMsg() {
        if (mSendMsg == null) {
            mSendMsg = new TPMessageJNI();
        }
        return mSendMsg;
    }

    private native long nativeConstruct(boolean blockingSend, boolean blockingRecv, int maxMsgNum, int msgBufferSize);

    private native void nativeFinalize();

    private native boolean nativePeek(long msg, boolean recv);

    private native boolean nativePeekForID(long reply, int msgID, boolean remove);

    private native boolean nativeSend(long msg);

    private native void nativeSetCondMutex(long blockingMutexPointer, long normalMutexPointer);

    private static native void nativeSetup();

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

    public long getJniPointer() {
        return mJniPointer;
    }

    @Override
    public boolean peek(TPMessage msg) {
        // The recv flag is false here; recv makes the same call with true.
        return nativePeek(((TPMessageJNI) msg).getJniPointer(), false);
    }

    @Override
    public boolean peekForID(int msgID, TPMessage msg, boolean remove) {
        // remove is passed through unchanged, so the caller decides whether a matching message is
        // taken off the queue.
        return nativePeekForID(((TPMessageJNI) msg).getJniPointer(), msgID, remove);
    }

    @Override
    public boolean recv(TPMessage msg) {
        return nativePeek(((TPMessageJNI) msg).getJniPointer(), true);
    }

    /**
     * Sends from raw values without a TPMessage; which value fills which message field is set by
     * native code.
     */
    @Override
    public native boolean send(int i, int i2, int i3, int i4, long j);

    @Override
    public boolean send(TPMessage msg) {
        return nativeSend(((TPMessageJNI) msg).getJniPointer());
    }

    /**
     * Both handles are raw longs such as TPCondMutexJNI.getPointer returns; the queue keeps no
     * Java reference to their owners, so those objects must outlive the queue or their finalize
     * frees the native mutexes.
     */
    @Override
    public void setCondMutex(long blockingMutexPointer, long normalMutexPointer) {
        nativeSetCondMutex(blockingMutexPointer, normalMutexPointer);
    }
}
