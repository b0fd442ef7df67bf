package com.jaltatia.media.jni;

import com.jaltatia.media.common.TPAVFrameQueue;

/**
 * Java view of a native frame queue. Like TPMessageQueueJNI, it owns the native queue unless
 * attached to one made by the player engine.
 */
public class JNITPAVFrameQueue implements TPAVFrameQueue {
    private final long mNativePointer;
    private final boolean mIsAttached;

    public JNITPAVFrameQueue() {
        mNativePointer = nativeConstruct();
        mIsAttached = false;
    }

    public JNITPAVFrameQueue(long nativePointer) {
        mNativePointer = nativePointer;
        mIsAttached = true;
    }

    private native long nativeConstruct();

    private native void nativeFinalize();

    /**
     * Gives the queue bufferCount frames with audio buffers of bufferSize samples of channelCount
     * channels.
     */
    public native void allocAudioBuffers(int bufferCount, int bufferSize, int channelCount);

    @Override
    public native TPAVFrame appendPos(int pos);

    @Override
    public native void append();

    @Override
    public native void notifyConsumer();

    @Override
    public native void notifyProducer();

    @Override
    public native TPAVFrame firstReadyFrame();

    @Override
    public native TPAVFrame lastReadyFrame();

    @Override
    public native void advance();

    @Override
    public native void advanceAfter(TPAVFrame frame);

    @Override
    public long getNativePointer() {
        return mNativePointer;
    }

    @Override
    public native void setCondMutex(long condMutexPointer);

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
}
