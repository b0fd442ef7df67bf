// Stands in for TPMediaKit's native frame queue: a ring of frames with direct audio buffers. The
// engine side that reads the queue is a consumer run when the producer notifies it.
package com.jaltatia.shadows;

import com.jaltatia.media.jni.JNITPAVFrameQueue;
import com.jaltatia.media.jni.TPAVFrame;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.nio.ByteBuffer;

@Implements(JNITPAVFrameQueue.class)
public class ShadowJNITPAVFrameQueue {

    public static class FrameQueue {
        private TPAVFrame[] mFrames;
        private int mFirst;
        private int mCount;
        private long mCondMutex;
        /**
         * Reads the ready frames when the producer notifies; null leaves them queued.
         */
        public volatile Runnable consumer;

        public FrameQueue(int frameCount, int audioBufferSize) {
            allocAudioBuffers(frameCount, audioBufferSize);
        }

        /**
         * Replaces the frames with frameCount empty ones of audioBufferSize bytes.
         */
        public synchronized void allocAudioBuffers(int frameCount, int audioBufferSize) {
            mFrames = new TPAVFrame[frameCount];
            for (int i = 0; i < frameCount; i++) {
                mFrames[i] = new TPAVFrame();
                mFrames[i].audioStream = ByteBuffer.allocateDirect(audioBufferSize);
            }
            mFirst = 0;
            mCount = 0;
        }

        public synchronized TPAVFrame appendPos(int pos) {
            if (mCount + pos >= mFrames.length) {
                return null;
            }
            TPAVFrame frame = mFrames[(mFirst + mCount + pos) % mFrames.length];
            frame.audioStream.clear();
            return frame;
        }

        /**
         * The frame's audio is its first linesize bytes, which the consumer reads as remaining().
         */
        public synchronized void append() {
            TPAVFrame frame = mFrames[(mFirst + mCount) % mFrames.length];
            frame.audioStream.position(0);
            frame.audioStream.limit(Math.min(frame.linesize, frame.audioStream.capacity()));
            mCount++;
        }

        public synchronized TPAVFrame firstReadyFrame() {
            return mCount == 0 ? null : mFrames[mFirst];
        }

        public synchronized TPAVFrame lastReadyFrame() {
            return mCount == 0 ? null : mFrames[(mFirst + mCount - 1) % mFrames.length];
        }

        public synchronized void advance() {
            if (mCount > 0) {
                mFirst = (mFirst + 1) % mFrames.length;
                mCount--;
            }
        }

        public synchronized void advanceAfter(TPAVFrame frame) {
            for (int i = 0; i < mCount; i++) {
                if (mFrames[(mFirst + i) % mFrames.length] == frame) {
                    mFirst = (mFirst + i + 1) % mFrames.length;
                    mCount -= i + 1;
                    return;
                }
            }
        }

        void notifyConsumer() {
            long condMutex;
            synchronized (this) {
                condMutex = mCondMutex;
            }
            ShadowTPCondMutexJNI.CondMutex mutex = NativeMemory.get(condMutex);
            if (mutex != null) {
                mutex.safeSignal();
            }
            Runnable reader = consumer;
            if (reader != null) {
                reader.run();
            }
        }
    }

    @RealObject
    private JNITPAVFrameQueue real;

    private FrameQueue queue() {
        return NativeMemory.get(real.getNativePointer());
    }

    /**
     * A queue of its own has no frames until allocAudioBuffers gives it some.
     */
    @Implementation
    protected long nativeConstruct() {
        return NativeMemory.register(new FrameQueue(0, 0));
    }

    @Implementation
    protected void nativeFinalize() {
        NativeMemory.release(real.getNativePointer());
    }

    /**
     * bufferSize samples of channelCount channels, 16 bits each, per frame.
     */
    @Implementation
    protected void allocAudioBuffers(int bufferCount, int bufferSize, int channelCount) {
        queue().allocAudioBuffers(bufferCount, bufferSize * channelCount * 2);
    }

    @Implementation
    protected TPAVFrame appendPos(int pos) {
        return queue().appendPos(pos);
    }

    @Implementation
    protected void append() {
        queue().append();
    }

    @Implementation
    protected void notifyConsumer() {
        queue().notifyConsumer();
    }

    @Implementation
    protected TPAVFrame firstReadyFrame() {
        return queue().firstReadyFrame();
    }

    @Implementation
    protected TPAVFrame lastReadyFrame() {
        return queue().lastReadyFrame();
    }

    @Implementation
    protected void advance() {
        queue().advance();
    }

    @Implementation
    protected void advanceAfter(TPAVFrame frame) {
        queue().advanceAfter(frame);
    }

    @Implementation
    protected void setCondMutex(long condMutexPointer) {
        FrameQueue queue = queue();
        synchronized (queue) {
            queue.mCondMutex = condMutexPointer;
        }
    }
}
