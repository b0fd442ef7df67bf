package com.jaltatia.applibs.util;

/**
 * A bounded queue of message copies. peek copies the first message into msg and keeps it, recv
 * copies and removes it; both return false when the queue is empty. send returns false when the
 * queue is full.
 */
public interface TPMessageQueue {

    boolean peek(TPMessage msg);

    /**
     * Finds the first message with the given id, copies it into msg and removes it if asked.
     */
    boolean peekForID(int msgID, TPMessage msg, boolean remove);

    boolean recv(TPMessage msg);

    boolean send(TPMessage msg);

    /**
     * Builds a message with no payload from the id, the two int parameters, the sequence number
     * and the long parameter, and sends it.
     */
    boolean send(int id, int param0, int param1, int seqNum, long paramL);

    /**
     * The two condition mutexes that a send signals, so a reader blocked on them wakes.
     */
    void setCondMutex(long blockingMutexPointer, long normalMutexPointer);
}
