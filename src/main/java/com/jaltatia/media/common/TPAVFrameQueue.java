package com.jaltatia.media.common;

import com.jaltatia.media.jni.TPAVFrame;

/**
 * A ring of frames between one producer and one consumer. The producer fills the free frame from
 * appendPos, commits it with append and wakes the consumer; the consumer reads ready frames,
 * oldest first, and frees them with advance or advanceAfter.
 */
public interface TPAVFrameQueue {

    /**
     * The free frame pos places after the write position, or null when the queue is full.
     */
    TPAVFrame appendPos(int pos);

    void append();

    void notifyConsumer();

    void notifyProducer();

    /**
     * The oldest ready frame, or null when none is ready.
     */
    TPAVFrame firstReadyFrame();

    /**
     * The newest ready frame, or null when none is ready.
     */
    TPAVFrame lastReadyFrame();

    void advance();

    /**
     * Frees every ready frame up to and including frame.
     */
    void advanceAfter(TPAVFrame frame);

    long getNativePointer();

    /**
     * The condition mutex that notifyConsumer signals.
     */
    void setCondMutex(long condMutexPointer);
}
