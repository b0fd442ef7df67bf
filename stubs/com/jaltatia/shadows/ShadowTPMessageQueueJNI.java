// Stands in for the AppLibs native message queue: a bounded queue of message copies whose send wakes
// the condition mutexes the reader waits on.
package com.jaltatia.shadows;

import com.jaltatia.applibs.util.TPMessageQueueJNI;
import com.jaltatia.shadows.ShadowTPMessageJNI.Message;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayDeque;
import java.util.Iterator;

@Implements(TPMessageQueueJNI.class)
public class ShadowTPMessageQueueJNI {

    public static class Queue {
        private final int mMaxMsgNum;
        private final ArrayDeque<Message> mMessages = new ArrayDeque<>();
        private long mBlockingMutex;
        private long mNormalMutex;

        public Queue(int maxMsgNum) {
            mMaxMsgNum = maxMsgNum;
        }

        public synchronized boolean peek(Message into, boolean remove) {
            Message first = mMessages.peekFirst();
            if (first == null) {
                return false;
            }
            into.copyFrom(first);
            if (remove) {
                mMessages.removeFirst().free();
            }
            return true;
        }

        public synchronized boolean peekForID(Message into, int id, boolean remove) {
            for (Iterator<Message> it = mMessages.iterator(); it.hasNext(); ) {
                Message msg = it.next();
                if (msg.id == id) {
                    into.copyFrom(msg);
                    if (remove) {
                        it.remove();
                        msg.free();
                    }
                    return true;
                }
            }
            return false;
        }

        public boolean send(Message msg) {
            long[] mutexes;
            synchronized (this) {
                if (mMessages.size() >= mMaxMsgNum) {
                    return false;
                }
                Message copy = new Message();
                copy.copyFrom(msg);
                mMessages.addLast(copy);
                mutexes = new long[]{mBlockingMutex, mNormalMutex};
            }
            for (long mutex : mutexes) {
                ShadowTPCondMutexJNI.CondMutex condMutex = NativeMemory.get(mutex);
                if (condMutex != null) {
                    condMutex.safeSignal();
                }
            }
            return true;
        }
    }

    @RealObject
    private TPMessageQueueJNI real;

    private Queue queue() {
        return NativeMemory.get(real.getJniPointer());
    }

    @Implementation
    protected long nativeConstruct(boolean blockingSend, boolean blockingRecv, int maxMsgNum, int msgBufferSize) {
        return NativeMemory.register(new Queue(maxMsgNum));
    }

    @Implementation
    protected void nativeFinalize() {
        NativeMemory.release(real.getJniPointer());
    }

    @Implementation
    protected boolean nativePeek(long msg, boolean recv) {
        return queue().peek(NativeMemory.<Message>get(msg), recv);
    }

    @Implementation
    protected boolean nativePeekForID(long reply, int msgID, boolean remove) {
        return queue().peekForID(NativeMemory.<Message>get(reply), msgID, remove);
    }

    @Implementation
    protected boolean nativeSend(long msg) {
        return queue().send(NativeMemory.<Message>get(msg));
    }

    /**
     * Builds a message without payload: id, param0, param1, sequence number and paramL.
     */
    @Implementation
    protected boolean send(int i, int i2, int i3, int i4, long j) {
        Message msg = new Message();
        msg.id = i;
        msg.param0 = i2;
        msg.param1 = i3;
        msg.seqNum = i4;
        msg.paramL = j;
        boolean sent = queue().send(msg);
        msg.free();
        return sent;
    }

    @Implementation
    protected void nativeSetCondMutex(long blockingMutexPointer, long normalMutexPointer) {
        Queue queue = queue();
        synchronized (queue) {
            queue.mBlockingMutex = blockingMutexPointer;
            queue.mNormalMutex = normalMutexPointer;
        }
    }
}
